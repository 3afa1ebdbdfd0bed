/*
 * Satisfies the ViewBinding interface with a getRoot that always returns null.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemDirectionAttributeBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
