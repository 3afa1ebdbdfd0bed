/*
 * Keeps the IntelligentCustomerActivity given at construction; it is a ContentItemClickListener
 * but declares no methods.
 */
package app.listeners;

import app.tutorial.ContentItemClickListener;

import com.qx.shootingplus.ui.IntelligentCustomerActivity;

public final class HelpPresenter implements ContentItemClickListener {
    public final IntelligentCustomerActivity activity;

    public HelpPresenter(IntelligentCustomerActivity activity) {
        this.activity = activity;
    }
}
