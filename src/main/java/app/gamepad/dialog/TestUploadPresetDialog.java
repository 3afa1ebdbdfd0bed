/*
 * Dialog for uploading a key preset through the API service. updateSelection sets whether the
 * device name is sent. showPresetPopup shows a dropdown built from either scanResults or
 * bondedList under one of two rows. Given the upload response body, uploadPreset deletes the local
 * file at filePath and posts an EngineModeUploadPresetEntity. The entity is built from gameId,
 * resolution, uploadType, hideDeviceName and the connected device's limits.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GetNoResolutionListBean;
import com.qx.shootingplus.bean.RecommendBean;
import com.qx.shootingplus.bean.UploadFileBean;
import com.qx.shootingplus.bean.entities.EngineModeUploadPresetEntity;
import com.qx.shootingplus.gamepad.adapters.TestUploadPresetAdapter;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogTestUploadPresetBinding;
import com.qx.shootingplusv5application.databinding.WindowTestUploadPresetBinding;

import java.io.File;
import java.util.ArrayList;

import app.ads.MultiCallback;
import app.activity.RecommendHolder;
import app.base.BaseDialog;
import app.base.RequestHelper;
import app.callbacks.CallbackDispatcher;
import app.dialog.ToastPopup;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.dispatch4.ActionDispatcher;
import app.keymap.NoResolutionItem;
import app.keymap.RecommendItem;
import app.tutorial2.RequestManager;

public final class TestUploadPresetDialog extends BaseDialog implements RecommendHolder {
    public int gameId;
    public int keyType;
    public String resolution;
    public int uploadType;
    public int selectedMode;
    public boolean hideDeviceName;
    /**
     * The local file that uploadPreset deletes. A null or empty path skips the delete.
     */
    public String filePath;
    public ArrayList presetList;

    public TestUploadPresetDialog(Context context) {
        super(context);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_test_upload_preset;
    }

    /**
     * The URL from body is sent as both url and eurl.
     */
    public final void uploadPreset(UploadFileBean body) {
        body.getUrl();
        // The local file is deleted before the request is made, so it is gone whether or not the
        // request succeeds.
        if (StringUtils.isNotEmpty(filePath)){
            File file = new File(filePath);
            file.delete();
        }

        RequestManager requestManager = new RequestManager();
        String url = body.getUrl();
        int type = uploadType;
        int gameId = this.gameId;
        String resolution = this.resolution;
        boolean hideDeviceName = this.hideDeviceName;
        DeviceInfos deviceBean = MyApplication.instance.gameDeviceBean.getDeviceInfo();

        EngineModeUploadPresetEntity uploadPresetEntity = new EngineModeUploadPresetEntity();
        EngineModeUploadPresetEntity.ParamsBean paramsBean = new EngineModeUploadPresetEntity.ParamsBean();
        paramsBean.setGameId(gameId);
        paramsBean.setEurl(url);
        paramsBean.setUrl(url);
        paramsBean.setMaxKey(deviceBean.getMaxKey());
        paramsBean.setMaxMacro(deviceBean.getMaxMacro());
        // Macro points are capped at 15. A device reporting 20 sends 15, and one reporting 12
        // sends 12.
        paramsBean.setMaxMacroPoint(deviceBean.getMaxMacroPoint() <= 15?deviceBean.getMaxMacroPoint():15);
        paramsBean.setResolution(resolution);
        paramsBean.setType(type);
        paramsBean.setPlatform(1);
        // When hideDeviceName is set, an empty device name is sent instead of the project name.
        paramsBean.setDevice(hideDeviceName?"":deviceBean.getProjectName());

        uploadPresetEntity.setParams(paramsBean);

        EngineModeUploadPresetEntity.AppInfoBean appInfoBean = new EngineModeUploadPresetEntity.AppInfoBean();
        appInfoBean.setImei(MyApplication.getPhone().getImei());
        appInfoBean.setResolution(resolution);
        uploadPresetEntity.setAppInfo(appInfoBean);
        uploadPresetEntity.setType(0);

        // The two handlers given to subscribe, MultiCallback 22 and ActionDispatcher 24, both
        // receive this dialog.
        requestManager.observeResponse(RequestHelper.getApiService().uploadEnginePreset(uploadPresetEntity))
                .subscribe(new MultiCallback(22, this), new ActionDispatcher(24, this));

    }

    /**
     * Mode 0 sends the device name on upload and any other mode hides it. For example, mode 1
     * makes uploadPreset send an empty device name. The two option images are set from the given
     * resource ids.
     */
    public final void updateSelection(int mode, int resId1, int resId2) {
        selectedMode = mode;
        DialogTestUploadPresetBinding dialogBinding = (DialogTestUploadPresetBinding)binding;
        dialogBinding.firstOptionImage.setImageResource(resId1);
        dialogBinding.secondOptionImage.setImageResource(resId2);
        hideDeviceName = mode != 0;
    }

    public final void showMessage(String message) {
        ToastPopup popup = new ToastPopup(context, message);
        // The overlay window type lets the toast appear above other windows. On Android, this type
        // needs the draw-over-other-apps permission.
        popup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        popup.showAtLocation(((DialogTestUploadPresetBinding)binding).rootLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * resId 32 selects scanResults and a height of 170dp. Any other value selects bondedList and
     * 150dp. The width is always 350dp.
     */
    public static void showPresetPopup(TestUploadPresetDialog dialog, int resId) {
        TestUploadPresetWindow popup = new TestUploadPresetWindow(dialog.context);
        popup.setWidth(DeviceUtils.dpToPx(dialog.context,350f));
        if (resId == 32){
            popup.setHeight(DeviceUtils.dpToPx(dialog.context,170f));
        }else {
            popup.setHeight(DeviceUtils.dpToPx(dialog.context,150f));
        }
        popup.setOutsideTouchable(true);

        TestUploadPresetAdapter adapter = new TestUploadPresetAdapter();
        popup.adapter = adapter;
        ((WindowTestUploadPresetBinding) popup.binding).recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ActionDispatcher(15, popup));

        if(32 == resId){
            ArrayList wifiList = MyApplication.instance.scanResults;
            // An empty source list leaves the adapter without a list. The elements are cast to
            // GetNoResolutionListBean.DataBean, so the list must hold only that type.
            if (!wifiList.isEmpty()) {
                ArrayList wifiItems = new ArrayList<>();
                for (GetNoResolutionListBean.DataBean bean : (ArrayList<GetNoResolutionListBean.DataBean>) wifiList) {
                    NoResolutionItem item = new NoResolutionItem();
                    item.data = bean;
                    wifiItems.add(item);
                }
                adapter.setList(wifiItems);
            }
        }else{
            ArrayList deviceList = MyApplication.instance.bondedList;
            // As above, an empty bondedList sets no list, and each element must be a
            // RecommendBean.DataBean.
            if (!deviceList.isEmpty()) {
                ArrayList deviceItems = new ArrayList<>();
                for (RecommendBean.DataBean bean : (ArrayList<RecommendBean.DataBean>) deviceList) {
                    RecommendItem item = new RecommendItem();
                    item.data = bean;
                    deviceItems.add(item);
                }
                adapter.setList(deviceItems);
            }
        }

        // Only resId 33 anchors to the game-name row; every other id, 32 included, anchors to
        // the phone-resolution row.
        ConstraintLayout resolution = resId == 33?((DialogTestUploadPresetBinding)dialog.binding).secondSection:(((DialogTestUploadPresetBinding)dialog.binding).thirdSection);
        // The dismiss listener is CallbackDispatcher 14 holding the dialog. The window opens below
        // the anchor with a 12 pixel vertical offset.
        popup.dismissListener = new CallbackDispatcher(14, dialog);
        popup.showAsDropDown(resolution, 0, 12, Gravity.BOTTOM);
    }
}
