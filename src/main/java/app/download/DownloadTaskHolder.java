/*
 * A plain pair of fields with no behaviour; both stay null until the owner fills them.
 */
package app.download;

import android.content.Context;

import com.lorradex.kt.Downloader;

/** A paused ad download and the context its downloader runs in; DeferredTask kind 21 resumes it. */
public final class DownloadTaskHolder {
    public Context context;
    public Downloader.Task task;
}
