/*
 * Holds a lazily created shared instance that turns an installed package's launcher icon into a
 * Bitmap, returning null when the package is missing. The same object also serves as an RxJava
 * error consumer that only logs.
 */
package app.dispatch3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The icon of a game installed on this phone, as a bitmap for the preset lists; as a request's
 * error side it logs why the upload options could not be fetched.
 */
public final class AppIconLoader implements Consumer<Throwable> {
    public static volatile AppIconLoader instance;

    /**
     * Double-checked creation under the class lock; every caller gets the same object.
     */
    public static AppIconLoader getInstance() {
        if (instance == null) {
            synchronized (AppIconLoader.class) {
                if (instance == null) {
                    instance = new AppIconLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Null when the package is not installed. A bitmap icon is returned as it is; any other icon
     * (an adaptive one, say) is drawn into a new bitmap of its size.
     */
    public Bitmap getAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            Drawable icon = info.loadIcon(pm);
            // The drawable's own bitmap is returned, not a copy.
            if (icon instanceof BitmapDrawable) {
                return ((BitmapDrawable) icon).getBitmap();
            }
            // Drawables without a fixed size report -1, and createBitmap rejects sizes below 1, so
            // each side is kept at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                    Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds fill the canvas, so the icon is drawn scaled to the whole bitmap.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void accept(Throwable throwable) {
        // A throwable without a message is logged with the text null.
        Log.e("AppIconLoader", "accept: throwable-" + throwable.getMessage());
    }
}
