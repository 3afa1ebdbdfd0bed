/*
 * Holds the three views of the model help screen, which are a back image, a mode list and a web
 * view, as final fields that the constructor sets once on top of the data binding base.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityModelHelpBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final RecyclerView rvMode;
    public final WebView webView;

    public ActivityModelHelpBinding(Object _bindingComponent, View _root, ImageView imageBack,
                                    RecyclerView ModelTitleRecycler, WebView ModelWeb) {
        // Passes zero as the local field count, so this binding observes no fields and never
        // receives field-change callbacks for them.
        super(_bindingComponent, _root, 0);
        this.ivBack = imageBack;
        this.rvMode = ModelTitleRecycler;
        this.webView = ModelWeb;
    }
}
