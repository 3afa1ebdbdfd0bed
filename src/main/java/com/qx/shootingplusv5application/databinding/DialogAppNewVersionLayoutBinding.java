/*
 * Abstract binding for a version dialog: a closable container, version and content text, and an
 * update button.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppNewVersionLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout btnCancel;

  public final TextView tvVersion;

  public final TextView tvContent;

  public final TextView btnUpdate;

  public DialogAppNewVersionLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clCloseNewVersion, TextView tvNewVersion,
      TextView tvNewVersionContent, TextView tvUpdateNewVersion) {
    super(_bindingComponent, _root, 0);
    // The field names differ from the parameter names: clCloseNewVersion becomes btnCancel,
    // tvNewVersion becomes tvVersion, tvNewVersionContent becomes tvContent, and
    // tvUpdateNewVersion becomes btnUpdate.
    this.btnCancel = clCloseNewVersion;
    this.tvVersion = tvNewVersion;
    this.tvContent = tvNewVersionContent;
    this.btnUpdate = tvUpdateNewVersion;
  }
}
