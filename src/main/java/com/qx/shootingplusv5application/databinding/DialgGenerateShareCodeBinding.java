/*
 * Abstract binding for a dialog with two ConstraintLayout panels, three buttons, an EditText and a
 * TextView showing a code. The constructor stores each view in a final public field and tells
 * ViewDataBinding that zero fields are observed.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialgGenerateShareCodeBinding extends ViewDataBinding {
  /**
   * Zero observed fields. It is assigned in the static block, and the constructor passes the same
   * value as a literal.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final Button btnShareCancel;

  public final Button btnEtShareCancel;

  public final Button btnEtShareSubmit;

  public final ConstraintLayout clCopyShareCode;

  public final ConstraintLayout clInputShareCode;

  public final EditText etShareCodeCopy;

  public final TextView tvShareCode;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialgGenerateShareCodeBinding(Object _bindingComponent, View _root,
      Button btnShareCancel, Button btnEtShareCancel, Button btnEtShareSubmit,
      ConstraintLayout clCopyShareCode, ConstraintLayout clInputShareCode, EditText etShareCodeCopy,
      TextView tvShareCode) {
    super(_bindingComponent, _root, 0);
    // Each field is final and assigned exactly once here, so it keeps the view it was constructed
    // with.
    this.btnShareCancel = btnShareCancel;
    this.btnEtShareCancel = btnEtShareCancel;
    this.btnEtShareSubmit = btnEtShareSubmit;
    this.clCopyShareCode = clCopyShareCode;
    this.clInputShareCode = clInputShareCode;
    this.etShareCodeCopy = etShareCodeCopy;
    this.tvShareCode = tvShareCode;
  }
}
