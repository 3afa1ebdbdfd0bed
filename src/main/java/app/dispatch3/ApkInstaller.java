/*
 * Ties an APK install to the system download manager for as long as a screen is shown. The
 * constructor builds a content observer for the app's downloads and a ServiceRequest receiver in
 * mode 3. register() hooks both to the activity, but only while the weakly held activity still
 * exists. When the receiver hears a completed download it calls install, which reads the row from
 * DownloadManager and, only for a successful one, starts the viewer intent on the file.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qx.shootingplus.protocol.service.manager.ServiceRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Watches the app's downloads while its screen is shown (register() in onResume, the screen
 * unregisters both in onPause) and installs a downloaded APK when its download completes:
 * ServiceRequest (any mode but 0, 1 and 2) receives DOWNLOAD_COMPLETE and calls install.
 */
public final class ApkInstaller {
    /**
     * The app's own view of its DownloadManager rows; register() watches it together with all its
     * descendant URIs (the true flag).
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");

    public final Reference<Activity> activityRef;
    public final ContentObserver contentObserver;
    public final ServiceRequest receiver;

    public ApkInstaller(Activity activity) {
        // Held weakly so the installer does not keep a finished screen alive; register() quietly
        // does nothing once the activity is collected.
        activityRef = new WeakReference<>(activity);
        receiver = new ServiceRequest(3, this);
        contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Only logs; installing is driven by the broadcast, not by this observer.
                Log.d("ApkInstaller", "download changed: " + uri);
            }
        };
    }

    public void register() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, contentObserver);
        activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** Opens the package installer on the APK whose download the intent reports as complete. */
    public static void install(ApkInstaller installer, Context context, Intent intent) {
        // -1 is both the default for a missing extra and the value rejected next, so an intent
        // without an id installs nothing.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId == -1L || manager == null) {
            return;
        }
        String mimeType = null;
        // try-with-resources closes the cursor on every exit, including the early return inside.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            // A missing row, or any status other than successful (failed, paused, running), ends
            // here without installing.
            if (cursor == null || !cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                Log.e("ApkInstaller", "download " + downloadId + " did not succeed");
                return;
            }
            mimeType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE));
        }
        Uri apk = manager.getUriForDownloadedFile(downloadId);
        if (apk == null) {
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW);
        // When the row has no media type, the standard APK MIME type is used so the package
        // installer is still offered.
        view.setDataAndType(apk, mimeType != null ? mimeType : "application/vnd.android.package-archive");
        // NEW_TASK is needed because context may be a receiver's and not an activity; the read
        // grant lets the installer open the content URI.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(view);
    }
}
