/*
 * A ViewBinding implementation with no fields, whose only member is the getRoot override the
 * interface requires.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FloatKeySettingLayoutContentBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
