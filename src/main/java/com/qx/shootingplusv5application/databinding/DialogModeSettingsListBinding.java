/*
 * References the mode list dialog's views, all assigned once: title, cancel and confirm text
 * views, a RecyclerView of modes, and a WebView.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the DialogModeSettingsList binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogModeSettingsListBinding extends ViewDataBinding {
  /**
   * tvCancel and tvConfirm are both TextView, so argument position alone keeps them apart.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RecyclerView rvModes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public DialogModeSettingsListBinding(Object _bindingComponent, View _root,
      TextView tvCancel,
      TextView tvConfirm,
      RecyclerView rvModes,
      TextView tvTitle,
      WebView webView) {
    // Zero local field slots, like the other bindings here that have no header binding.
    super(_bindingComponent, _root, 0);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.rvModes = rvModes;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
