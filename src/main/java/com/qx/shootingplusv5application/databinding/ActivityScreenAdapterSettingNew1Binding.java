/*
 * Holds a settings list and its included header, stored as commonHeaderBar. The constructor takes
 * the root first and the component last, then calls the base class with one observed field.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityScreenAdapterSettingNew1Binding extends ViewDataBinding {
	public final RecyclerView recyclerView;
	public final LayoutPublicHeaderBinding commonHeaderBar;
	public ActivityScreenAdapterSettingNew1Binding(View _root
		, RecyclerView recyclerView
		, LayoutPublicHeaderBinding publicHeader
		, Object _bindingComponent
	) {
		super(_bindingComponent, _root, 1);
		this.recyclerView = recyclerView;
		this.commonHeaderBar = publicHeader;
	}
}
