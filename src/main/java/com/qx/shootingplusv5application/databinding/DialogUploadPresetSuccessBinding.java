/*
 * Holds a dialog's title, a text showing a code, and a copy TextView as public final fields that
 * are set once in the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUploadPresetSuccessBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView syncCodeText;
    public final TextView copyButton;

    public DialogUploadPresetSuccessBinding(Object _bindingComponent, View _root
        , TextView title
        , TextView syncCodeText
        , TextView copyButton
        ) {
        // A local field count of 0 tells ViewDataBinding that there are no observable fields to
        // watch.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.syncCodeText = syncCodeText;
        this.copyButton = copyButton;
    }

}
