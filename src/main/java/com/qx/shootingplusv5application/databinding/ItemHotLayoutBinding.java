/*
 * A ViewBinding with no fields; its getRoot returns null to every caller.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemHotLayoutBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
