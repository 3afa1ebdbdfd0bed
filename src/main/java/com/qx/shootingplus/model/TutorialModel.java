/*
 * Downloads a file without blocking the caller by submitting a TaskRunnable, built from the URL,
 * target name and callback, to the shared disk I/O executor.
 */
package com.qx.shootingplus.model;

import app.dispatch3.AppExecutors;

import app.video.TaskRunnable;

import download.DownloadCallback;

public class TutorialModel {

    public TutorialModel() {

    }

    public void downloadFile(final String url, final String saveFileName, final DownloadCallback callback) {
        AppExecutors.getInstance();
        AppExecutors.diskIO.submit(new TaskRunnable(url, saveFileName, callback));
    }

}
