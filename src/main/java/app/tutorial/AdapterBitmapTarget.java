package app.tutorial;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qx.shootingplus.adapter.FAQAdapter;

public final class AdapterBitmapTarget extends w.c {
    public final FAQAdapter adapter;
    public final View view;

    public AdapterBitmapTarget(FAQAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    /**
     * Callback from the image load; the result must be a Bitmap or the cast throws.
     */
    @Override
    public final void b(Object bg) {
        Bitmap bitmapBg = (Bitmap) bg;
        // The adapter's resources let the drawable scale to the screen density.
        BitmapDrawable background = new BitmapDrawable(adapter.getContext().getResources(), bitmapBg);
        view.setBackground(background);
    }

    /**
     * On failure, the view keeps whatever background it already had.
     */
    @Override
    public final void h(Drawable errorDrawable) {
    }
}
