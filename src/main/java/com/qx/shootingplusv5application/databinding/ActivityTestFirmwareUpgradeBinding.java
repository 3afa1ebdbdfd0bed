/*
 * Holds the firmware-upgrade test screen's included header, status-bar view and update button as
 * final references, and passes the base class one observed field for the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestFirmwareUpgradeBinding extends ViewDataBinding {
	public final LayoutPublicHeaderBinding publicHeader;
	public final View statusBarView;
	public final Button updateButton;
	public ActivityTestFirmwareUpgradeBinding(Object _bindingComponent, View _root
		, LayoutPublicHeaderBinding publicHeader
		, View statusBarView
		, Button updateButton
	) {
		super(_bindingComponent, _root, 1);
		this.publicHeader = publicHeader;
		this.statusBarView = statusBarView;
		this.updateButton = updateButton;
	}
}
