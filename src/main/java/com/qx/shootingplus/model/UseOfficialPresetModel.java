/*
 * Downloads from path to savePath by submitting a TaskRunnable to the shared disk-I/O executor;
 * the callback is handed to that task and the method returns at once.
 */
package com.qx.shootingplus.model;

import app.dispatch3.AppExecutors;

import app.video.TaskRunnable;

import download.DownloadCallback;

public class UseOfficialPresetModel {
    public void downloadFile(String path, String savePath, DownloadCallback downloadCallback) {
        AppExecutors.getInstance();
        TaskRunnable doTask = new TaskRunnable(path, savePath, downloadCallback);
        AppExecutors.diskIO.submit(doTask);

    }


}
