package app.tutorial;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.qx.shootingplus.adapter.FAQAdapter;

public final class AdapterBitmapTarget extends CustomTarget<Bitmap> {
    public final FAQAdapter adapter;
    public final View view;

    public AdapterBitmapTarget(FAQAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    /**
     * Callback from the image load with the loaded bitmap.
     */
    @Override
    public final void onResourceReady(Bitmap bg, Transition<? super Bitmap> transition) {
        Bitmap bitmapBg = bg;
        // The adapter's resources let the drawable scale to the screen density.
        BitmapDrawable background = new BitmapDrawable(adapter.getContext().getResources(), bitmapBg);
        view.setBackground(background);
    }

    /**
     * When the load is cleared, the view keeps whatever background it already had.
     */
    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }
}
