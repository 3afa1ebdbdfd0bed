/*
 * Uploads a preset file and its game icon for the upload screen. uploadPresetFile reads the path
 * and identifiers from either an AppListItem or an AddGameItem and sends the file through the
 * inherited uploadFile with a ResultCallback of kind 1. uploadIcon sends a JPEG icon as a
 * multipart part and subscribes a ResultCallback of kind 0. Both callbacks report to this
 * presenter's callback.
 */
package app.tutorial2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.base.RequestHelper;
import app.dispatch3.ActionDispatcher;
import app.list.item.AddGameItem;
import app.list.item.AppListItem;
import app.upload.UploadBody;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadPresetPresenter extends RequestHelper {
    public UploadPresetPresenter() {
    }

    public final void uploadPresetFile(MultiItemEntity multiItemEntity) {
        String packageName;
        long id;
        String appName;
        String presetPath;
        String reviseName;
        // Item type 17 is treated as an AppListItem and every other type as an AddGameItem. An
        // item of the wrong class throws ClassCastException on the cast.
        if (multiItemEntity.getItemType() == 17) {
            AppListBean appList = ((AppListItem) multiItemEntity).data;
            // The AppListBean's preset data and the preset bean's preset url are each used as a
            // local file path.
            presetPath = appList.getPresetData();
            id = appList.getId();
            reviseName = appList.getReviseName();
            appName = appList.getAppName();
            packageName = appList.getPackageName();
        } else {
            OfficialGamePresetDataBean presetBean = ((AddGameItem) multiItemEntity).presetBean;
            presetPath = presetBean.getPresetUrl();
            id = presetBean.getId();
            reviseName = presetBean.getReviseName();
            appName = presetBean.getName();
            packageName = presetBean.getPkgname();
        }
        File file = new File(presetPath);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody.create(mediaType, file);
        // The argument order maps reviseName to presetName and appName to game in the
        // ResultCallback.
        uploadFile(file, new ResultCallback(this, id, reviseName, appName, packageName, 1));
    }

    public final void uploadIcon(long id, String presetName, String game, String pkgName) {
        // Icon bytes are looked up by the game string passed in.
        byte[] iconBytes = ActionDispatcher.getInstance().getDrawableBytes(game);
        if (iconBytes == null) {
            // No stored icon: upload the bundled placeholder image instead
            Context context = MyApplication.instance;
            // The placeholder is decoded from the raw resource and re-encoded as JPEG at quality
            // 100, which matches the "image/jpg" type and the "icon.jpg" name used below.
            InputStream openRawResource = context.getResources().openRawResource(R.mipmap.icon_no_data);
            Bitmap decodeStream = BitmapFactory.decodeStream(openRawResource);
            try {
                // A failure to close either stream is printed and ignored. The bytes already
                // produced are still uploaded.
                openRawResource.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            iconBytes = byteArrayOutputStream.toByteArray();
            try {
                byteArrayOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        if (iconBytes != null) {
            ResultCallback resultCallback = new ResultCallback(this, id, presetName, game, pkgName, 0);
            UploadBody uploadBody = new UploadBody();
            uploadBody.requestBody = RequestBody.create(MediaType.parse("image/jpg"), iconBytes);
            // The same ResultCallback is attached to the UploadBody and subscribed to the
            // response, and its kind 0 selects the icon branch.
            uploadBody.callback = resultCallback;
            // The part is sent under the form field "file" with the file name "icon.jpg".
            MultipartBody.Part createFormData = MultipartBody.Part.createFormData("file", "icon.jpg", uploadBody);
            observeResponse(getApiService().uploadFile(createFormData)).subscribe(resultCallback);
        }
    }
}
