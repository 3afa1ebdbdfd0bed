/*
 * Holds the screen-adapter settings list and its included header, which is stored as
 * commonHeaderBar. The constructor takes the root first and the binding component last, and
 * reorders them for the base call, which observes one field.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityScreenAdapterSettingBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;
	public final LayoutPublicHeaderBinding commonHeaderBar;
	public ActivityScreenAdapterSettingBinding(View _root
		, RecyclerView recyclerView
		, LayoutPublicHeaderBinding publicHeader
		, Object _bindingComponent
	) {
		super(_bindingComponent, _root, 1);
		this.recyclerView = recyclerView;
		this.commonHeaderBar = publicHeader;
	}
}
