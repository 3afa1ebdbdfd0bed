/*
 * Abstract binding for a dialog with two CustomSeekBarAddSub controls, each paired with a
 * TextView. The static inflate method creates the concrete binding through DataBindingUtil for the
 * bind sensor layout and returns it typed as this class. The constructor stores the four views in
 * final fields and registers zero observed fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;

public abstract class DialogBindSensorViewBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final CustomSeekBarAddSub usageBindSensorVerticalProgress;

  public final TextView usageBindSensorVerticalTv;

  public final CustomSeekBarAddSub usageBindSensorSpeedProgress;

  public final TextView usageBindSensorSpeedTv;

  static {
    // Zero observed fields; the constructor passes the same value as a literal.
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogBindSensorViewBinding(Object _bindingComponent, View _root,
      CustomSeekBarAddSub usageBindSensorVerticalProgress, TextView usageBindSensorVerticalTv,
      CustomSeekBarAddSub usageBindSensorSpeedProgress, TextView usageBindSensorSpeedTv) {
    super(_bindingComponent, _root, 0);
    this.usageBindSensorVerticalProgress = usageBindSensorVerticalProgress;
    this.usageBindSensorVerticalTv = usageBindSensorVerticalTv;
    this.usageBindSensorSpeedProgress = usageBindSensorSpeedProgress;
    this.usageBindSensorSpeedTv = usageBindSensorSpeedTv;
  }

  public static DialogBindSensorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The return type fixes DataBindingUtil's generic result to this class. Following
    // LayoutInflater rules, attachToRoot adds the inflated view to root only when root is
    // non-null.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_bind_sensor_view, root, attachToRoot);
  }
}
