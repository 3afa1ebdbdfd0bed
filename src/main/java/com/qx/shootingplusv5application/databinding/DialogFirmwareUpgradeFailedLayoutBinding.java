/*
 * Abstract base for a firmware-upgrade-failure dialog. It holds two text-view buttons and a
 * tutorial RecyclerView as final fields and passes a count of 0 observed fields to
 * ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFirmwareUpgradeFailedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final RecyclerView tutorialList;

    /**
     * Stores the views exactly as given. The order is cancel, confirm, list, and the two buttons
     * share a type, so swapping them would still compile.
     */
    public DialogFirmwareUpgradeFailedLayoutBinding(Object _bindingComponent, View _root
            ,TextView cancelButton, TextView confirmButton, RecyclerView tutorialList) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tutorialList = tutorialList;
    }
}
