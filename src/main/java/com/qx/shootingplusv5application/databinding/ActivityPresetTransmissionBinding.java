/*
 * Holds the preset transfer screen's root constraint layout, its upload and download background
 * images and the shared header binding as final fields, each assigned once in the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ActivityPresetTransmissionBinding extends ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public final ImageView uploadPresetBackground;
    public final ImageView downloadPresetBackground;
    /**
     * A nested binding for the included public header rather than a plain view.
     */
    public final LayoutPublicHeaderBinding commonHeaderBar;

    public ActivityPresetTransmissionBinding(Object bindingComponent, View root,
                                             ConstraintLayout constraint_root,
                                             ImageView upload_preset_bg,
                                             ImageView download_preset_bg,
                                             LayoutPublicHeaderBinding layoutPublicHeader) {
        // Reserves one observed local field; the subclass's onFieldChange treats slot 0 as the
        // header binding.
        super(bindingComponent, root, 1);

        this.constraintRoot = constraint_root;
        this.uploadPresetBackground = upload_preset_bg;
        this.downloadPresetBackground = download_preset_bg;
        this.commonHeaderBar = layoutPublicHeader;
    }
}
