/*
 * Glide target that takes a loaded bitmap, wraps it in a BitmapDrawable built with the resources
 * of the adapter's context, and sets it as the given view's background.
 */
package app.tutorial;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;

public final class ItemBitmapTarget extends CustomTarget<Bitmap> {
    public final IntelligentCustomerAdapter adapter;
    public final View view;

    public ItemBitmapTarget(IntelligentCustomerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap bg = bitmap;
        // Passing Resources lets the drawable take its target density from the display, so the
        // bitmap scales to match the screen.
        BitmapDrawable background = new BitmapDrawable(adapter.getContext().getResources(), bg);
        view.setBackground(background);
    }

    /**
     * When the load is cleared, the view keeps its existing background.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
