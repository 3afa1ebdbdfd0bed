/*
 * Abstract binding for the function introduction screen, holding its included all-read header
 * binding and the RecyclerView.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFunctionIntroductionBinding extends ViewDataBinding {

    public final LayoutAllReadPublicHeaderBinding allReadHeader;
    public final RecyclerView rvFunctionIntroduction;

    public ActivityFunctionIntroductionBinding(Object _bindingComponent, View _root, LayoutAllReadPublicHeaderBinding allReadHeader, RecyclerView rvFunctionIntroduction) {
        // The count of 1 reserves observed field 0 for the included header binding.
        super(_bindingComponent, _root, 1) ;
        this.allReadHeader = allReadHeader;
        this.rvFunctionIntroduction = rvFunctionIntroduction;
    }
}
