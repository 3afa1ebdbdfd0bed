/*
 * Holds the parts used for thumbnail loading: a candidates list, a CursorProvider, a Glide
 * ArrayPool and a ContentResolver. The constructor only stores them.
 */
package app.thumb;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailPipeline {
   public final ArrayPool bitmapPool;
   public final List candidates;
   public final ContentResolver contentResolver;
   public final CursorProvider cursorProvider;

   public ThumbnailPipeline(ArrayList candidates, CursorProvider cursorProvider, ArrayPool bitmapPool, ContentResolver contentResolver) {
      this.cursorProvider = cursorProvider;
      this.bitmapPool = bitmapPool;
      this.contentResolver = contentResolver;
      // Keeps the caller's list by reference, so later changes to that list are seen here.
      this.candidates = candidates;
   }
}
