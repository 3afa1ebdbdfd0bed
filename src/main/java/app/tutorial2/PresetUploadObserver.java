/*
 * Receives the result of a game-preset upload. On success it reads the response body as a string,
 * parses it with Gson into an UploadFileBean and passes that to the TestUploadPresetDialog. A
 * failure, or an IOException while reading the body, shows the same failure message on that dialog
 * instead. The dialog is stored as a RecommendHolder and cast back before each use; when it is
 * null, neither path shows anything.
 */
package app.tutorial2;

import com.google.gson.Gson;
import com.qx.shootingplus.bean.UploadFileBean;

import java.io.IOException;

import app.activity.RecommendHolder;
import app.gamepad.dialog.TestUploadPresetDialog;
import app.upload.UploadCallback;
import okhttp3.ResponseBody;

public final class PresetUploadObserver extends UploadCallback {
    public final RecommendHolder callback;

    public PresetUploadObserver(final TestUploadPresetDialog callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onFailure(final Throwable t) {
        // The error message is read but not shown; the dialog gets a fixed text.
        t.getMessage();
        final RecommendHolder callback = this.callback;
        if (callback != null) {
            ((TestUploadPresetDialog) callback).showMessage("游戏预设上传失败!");
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        final ResponseBody body = (ResponseBody) o;
        final RecommendHolder callback = this.callback;
        try {
            // bytes() reads the whole body into memory and can be consumed only once. new String
            // uses the platform charset, which is UTF-8 on Android.
            final String s = new String(body.bytes());
            // An empty body makes Gson return null, and that null bean is still passed to the
            // dialog.
            final UploadFileBean uploadFileBean = new Gson().fromJson(s, UploadFileBean.class);
            if (callback != null) {
                ((TestUploadPresetDialog) callback).uploadPreset(uploadFileBean);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            ex.getMessage();
            if (callback != null) {
                ((TestUploadPresetDialog) callback).showMessage("游戏预设上传失败!");
            }
        }
    }
}
