package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the model help screen; exposes the back image, the title list and the web view as
 * public fields.
 */
public abstract class ActivityModelHelpBinding extends ViewDataBinding {

    public final ImageView imageBack;
    public final RecyclerView ModelTitleRecycler;
    public final WebView ModelWeb;

    public ActivityModelHelpBinding(Object _bindingComponent, View _root, ImageView imageBack,
                                    RecyclerView ModelTitleRecycler, WebView ModelWeb) {
        // The trailing 0 is the count of observable local fields, so this binding tracks no
        // observable objects.
        super(_bindingComponent, _root, 0);
        this.imageBack = imageBack;
        this.ModelTitleRecycler = ModelTitleRecycler;
        this.ModelWeb = ModelWeb;
    }
}
