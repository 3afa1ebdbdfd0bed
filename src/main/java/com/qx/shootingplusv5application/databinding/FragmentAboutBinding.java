/*
 * An abstract data-binding base that keeps four view references from the layout: a header
 * container, a header image, a list and a text view. They are assigned once in the constructor and
 * are final afterwards.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    public final ConstraintLayout clAboutHeader;
    public final ImageView ivAboutHeader;
    public final RecyclerView recyclerView;
    public final TextView tvPhoneMsg;

    public FragmentAboutBinding(Object _bindingComponent, View _root, ConstraintLayout clAboutHeader, ImageView ivAboutHeader, RecyclerView recyclerView, TextView tvPhoneMsg) {
        // Passing 0 tells ViewDataBinding to observe no local fields.
        super(_bindingComponent, _root, 0);
        this.clAboutHeader = clAboutHeader;
        this.ivAboutHeader = ivAboutHeader;
        this.recyclerView = recyclerView;
        this.tvPhoneMsg = tvPhoneMsg;
    }
}
