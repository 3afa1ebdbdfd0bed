/*
 * Base binding exposing the included header as includeTitle and a RecyclerView as rvModeSwitch.
 * The 1 passed to ViewDataBinding declares one observed local field, which the subclass treats as
 * the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityModeSwitchSettingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicHeaderBinding includeTitle;

  @NonNull
  public final RecyclerView rvModeSwitch;

  public ActivityModeSwitchSettingBinding(View _root, RecyclerView rvModeSwitchSetting,
      LayoutPublicHeaderBinding header, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.includeTitle = header;
    this.rvModeSwitch = rvModeSwitchSetting;
  }
}
