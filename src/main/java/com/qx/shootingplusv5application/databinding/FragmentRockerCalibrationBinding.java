/*
 * Abstract binding for the rocker calibration layout, holding its button, device background image
 * and two text views as public final references assigned once.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRockerCalibrationBinding extends ViewDataBinding {

    public final Button btnRockerCalibration;

    public final ImageView ivDeviceBg;

    public final TextView tvReminder;

    public final TextView tvHint;

    public FragmentRockerCalibrationBinding(Object bindingComponent, View root,
                                               Button btnRockerCalibration, ImageView ivDeviceBg,
                                               TextView tvReminder, TextView tvHint) {
        // Passes zero observed local fields; the four views are assigned after super returns, so
        // they are still null while the parent constructor runs.
        super(bindingComponent, root, 0);
        this.btnRockerCalibration = btnRockerCalibration;
        this.ivDeviceBg = ivDeviceBg;
        this.tvReminder = tvReminder;
        this.tvHint = tvHint;
    }
}
