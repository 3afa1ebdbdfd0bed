/*
 * Abstraction that returns a thumbnail Cursor for a given media Uri.
 */
package app.thumb;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
   Cursor queryThumbnail(Uri uri);
}
