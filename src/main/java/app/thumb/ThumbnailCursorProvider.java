/*
 * Looks up the file path of a thumbnail in MediaStore for an image or video Uri. thumbnailKind
 * picks the table: 0 means images, and any other value means video.
 */
package app.thumb;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailCursorProvider implements CursorProvider {
    public static final String[] imageProjection = {"_data"};
    public static final String[] videoProjection = {"_data"};
    public final ContentResolver contentResolver;
    public final int thumbnailKind;

    public ThumbnailCursorProvider(ContentResolver contentResolver, int thumbnailKind) {
        this.thumbnailKind = thumbnailKind;
        this.contentResolver = contentResolver;
    }

    @Override // app.thumb.CursorProvider
    public final Cursor queryThumbnail(Uri uri) {
        switch (this.thumbnailKind) {
            case 0:
                // kind = 1 matches MediaStore's MINI_KIND thumbnails, and the id is the last
                // segment of the Uri, so ".../media/42" queries id 42. The cursor holds only the
                // _data column, and the caller must close it.
                return this.contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, imageProjection, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
            default:
                return this.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoProjection, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
        }
    }
}
