/*
 * Copies one asset from the APK into the app's external files directory under the same name, on an
 * AsyncTask background thread. The constructor fixes the target path. doInBackground clears that
 * path, streams the asset in 400 KB chunks and returns 1 whatever the outcome. The other overrides
 * only cast their arguments and call super.
 */
package com.qx.shootingplus.ota;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.dispatch3.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopyTask extends AsyncTask {
    public final Activity activity;
    public final String assetName;
    public final File targetFile;


    public AssetCopyTask(Activity activity, String assetName) {
        super();
        this.activity = activity;
        this.assetName = assetName;
        // The asset name is appended to the absolute path of getExternalFilesDir(null), so a name
        // containing '/' points into a subdirectory.
        this.targetFile = new File(this.activity.getExternalFilesDir(null).getAbsolutePath() + "/" + assetName);

    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Integer) result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Integer[]) values);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Object[] names = params;
        File file = this.targetFile;
        // Any existing entry is removed through StringUtils.deleteFile and a directory is created
        // at the path; the block below deletes that empty directory again before a regular file is
        // written there.
        if (!file.exists()) {
            file.mkdir();
        } else {
            StringUtils.deleteFile(file);
            file.mkdir();
        }
        Context context = this.activity;
        String name = this.assetName;
        String path = file.getAbsolutePath();
        byte[] bytes = StringUtils.byteTable;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File outputFile = new File(path);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            inputStream = context.getAssets().open(name);
            fileOutputStream = new FileOutputStream(path);
            byte[] buffer = new byte[400 * 1024];
            while (true) {
                int read;
                // Each pass writes only the count that read returned; -1 marks the end of the
                // asset.
                if ((read = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                    continue;
                }
                break;
            }
            fileOutputStream.flush();

            inputStream.close();
            fileOutputStream.close();
            fileOutputStream.toString();

            Log.i("my_tag", "Import:" + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.valueOf(1);

    }

}
