package app.tutorial2;

import android.widget.PopupWindow;

import app.base.Callback2;
import app.callback.SilentCallback;
import app.upload.UploadCallback;
import com.google.gson.Gson;
import com.qx.shootingplus.bean.UploadFileBean;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Handles the server response of an upload: kind 0 is the preset icon, any other kind the preset file.
 */
public final class ResultCallback extends UploadCallback {
    /**
     * Read by onError, onComplete and onNext to choose between the icon and file branches.
     */
    public final int kind;
    public final UploadPresetPresenter owner;
    /**
     * id, presetName, game and pkgName are copied onto the UploadFileBean parsed from the
     * response, so the activity receives them along with the server's fields.
     */
    public final long id;
    public final String presetName;
    public final String game;
    public final String pkgName;

    /**
     * kind is the last argument. UploadPresetPresenter passes 0 from uploadIcon and 1 from
     * uploadPresetFile.
     */
    public ResultCallback(UploadPresetPresenter owner, long id, String presetName, String game, String pkgName, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
        this.presetName = presetName;
        this.game = game;
        this.pkgName = pkgName;
    }

    /**
     * An icon failure changes nothing on screen. A preset failure clears isAllSelected and
     * dismisses the popup if one is showing. Nothing happens when the presenter's callback is not
     * an UploadPresetActivity.
     */
    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0: {
                error.getMessage();
                return;
            }
            default: {
                error.getMessage();
                Callback2 callback = this.owner.callback;
                if (!(callback instanceof UploadPresetActivity)) {
                    return;
                }
                UploadPresetActivity uploadPresetActivity = (UploadPresetActivity) ((SilentCallback) callback);
                uploadPresetActivity.isAllSelected = false;
                PopupWindow popupWindow = uploadPresetActivity.popup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Completion does nothing for either kind.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Reads the whole response body as a string, parses it with Gson into an UploadFileBean, adds
     * the stored identifiers and hands the bean to the activity behind the presenter's callback.
     */
    @Override
    public final void onNext(Object obj) {
        String pkgName = this.pkgName;
        String game = this.game;
        String presetName = this.presetName;
        long id = this.id;
        UploadPresetPresenter presenter = this.owner;
        switch (this.kind) {
            case 0:
                ResponseBody responseBody = (ResponseBody) obj;
                try {
                    // bytes reads the body in full and may throw IOException. new String decodes
                    // it with the platform default charset.
                    String json = new String(responseBody.bytes());
                    UploadFileBean uploadFileBean = new Gson().fromJson(json, UploadFileBean.class);
                    uploadFileBean.setId(id);
                    uploadFileBean.setPresetName(presetName);
                    uploadFileBean.setGame(game);
                    uploadFileBean.setPkgname(pkgName);
                    // For an icon upload, the url in the reply is also stored as the bean's game
                    // icon.
                    uploadFileBean.setGame_icon(uploadFileBean.getUrl());
                    Callback2 callback = presenter.callback;
                    // A null callback, or one that is not a SilentCallback, gets no result. If
                    // that callback is an UploadPresetActivity, its selection flag is cleared and
                    // any popup is dismissed instead.
                    if (callback == null || !(callback instanceof SilentCallback)) {
                        if (!(callback instanceof UploadPresetActivity)) {
                            return;
                        }
                        UploadPresetActivity uploadPresetActivity = (UploadPresetActivity) ((SilentCallback) callback);
                        uploadPresetActivity.isAllSelected = false;
                        PopupWindow popupWindow = uploadPresetActivity.popup;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            return;
                        }
                        return;
                    }
                    uploadFileBean.getUrl();
                    uploadFileBean.getPresetName();
                    ((UploadPresetActivity) ((SilentCallback) presenter.callback)).onPresetUploaded(uploadFileBean);
                    return;
                } catch (IOException ignored) {
                    return;
                }
            // The preset file branch matches the icon branch except that it sets no game icon and
            // reports through onFileUploaded.
            default:
                ResponseBody responseBody2 = (ResponseBody) obj;
                try {
                    String json = new String(responseBody2.bytes());
                    UploadFileBean uploadFileBean2 = new Gson().fromJson(json, UploadFileBean.class);
                    uploadFileBean2.setId(id);
                    uploadFileBean2.setPresetName(presetName);
                    uploadFileBean2.setGame(game);
                    uploadFileBean2.setPkgname(pkgName);
                    Callback2 callback2 = presenter.callback;
                    if (callback2 == null || !(callback2 instanceof SilentCallback)) {
                        if (!(callback2 instanceof UploadPresetActivity)) {
                            return;
                        }
                        UploadPresetActivity uploadPresetActivity2 = (UploadPresetActivity) ((SilentCallback) callback2);
                        uploadPresetActivity2.isAllSelected = false;
                        PopupWindow popupWindow2 = uploadPresetActivity2.popup;
                        if (popupWindow2 != null) {
                            popupWindow2.dismiss();
                            return;
                        }
                        return;
                    }
                    uploadFileBean2.getUrl();
                    uploadFileBean2.getPresetName();
                    ((UploadPresetActivity) ((SilentCallback) presenter.callback)).onFileUploaded(uploadFileBean2);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    e.getMessage();
                    Callback2 callback3 = presenter.callback;
                    if (!(callback3 instanceof UploadPresetActivity)) {
                        return;
                    }
                    UploadPresetActivity uploadPresetActivity3 = (UploadPresetActivity) ((SilentCallback) callback3);
                    uploadPresetActivity3.isAllSelected = false;
                    PopupWindow popupWindow3 = uploadPresetActivity3.popup;
                    if (popupWindow3 != null) {
                        popupWindow3.dismiss();
                        return;
                    }
                    return;
                }
        }
    }
}
