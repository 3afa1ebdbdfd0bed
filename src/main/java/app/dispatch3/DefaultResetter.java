/*
 * A singleton that implements Resetter and the RxJava Consumer with bodies that have no visible
 * effect. It also points media readers at a ParcelFileDescriptor's file descriptor.
 */
package app.dispatch3;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import io.reactivex.functions.Consumer;
import app.pool.Resetter;

import java.io.IOException;

public final class DefaultResetter implements Resetter, Consumer {
    public static ClipboardManager clipboardManager;
    public static DefaultResetter instance;

    /**
     * The context from the first call supplies the static clipboard manager, and later contexts
     * are ignored. Both the method and the inner block lock the class.
     */
    public static synchronized DefaultResetter getInstance(Context context) {
        DefaultResetter defaultResetter;
        synchronized (DefaultResetter.class) {
            if (instance == null) {
                DefaultResetter defaultResetter2 = new DefaultResetter();
                clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                instance = defaultResetter2;
            }
            defaultResetter = instance;
        }
        return defaultResetter;
    }

    @Override // app.pool.Resetter
    public final void reset(Object obj) {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Reads the message and text of the throwable and discards them. An argument that is not a
        // Throwable throws ClassCastException.
        Throwable th2 = (Throwable) obj;
        th2.getMessage();
        th2.toString();
    }

    // Sets the data source of a media reader from a ParcelFileDescriptor.
    public final void c(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    // Sets the data source of a media reader from a ParcelFileDescriptor.
    public final void e(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }
}
