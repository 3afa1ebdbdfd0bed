/*
 * Holds a dialog's title and message TextViews, a RecyclerView and one more TextView as public
 * final fields that the constructor sets once.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogUnassociatedWithPresetTutorialLayoutBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView message;
    public final RecyclerView tutorialList;
    public final TextView openTutorialsText;

    public DialogUnassociatedWithPresetTutorialLayoutBinding(Object _bindingComponent, View _root
        , TextView title
        , TextView message
        , RecyclerView tutorialList
        , TextView openTutorialsText
        ) {
        // A local field count of 0 means ViewDataBinding tracks no observable fields for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.message = message;
        this.tutorialList = tutorialList;
        this.openTutorialsText = openTutorialsText;
    }

}
