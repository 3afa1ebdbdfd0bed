/*
 * Handles taps on three kinds of controls of a GamePadSetupPanel, with the kind chosen by the
 * selector index given at construction. Selector 0 builds and shows a preset-upload dialog filled
 * with the panel's selected key views, the phone's resolution and a device-type label, and fetches
 * upload options and the game list when the application's scanResults are empty. Selector 1 builds
 * a share-preset popup, stores it in the panel's sharePresetDialog field and shows it as an
 * overlay centred on the panel's preset layout; SetupDismissListener clears that field again on
 * dismiss. Any other selector flips the panel's comMode and refreshes its key list.
 */
package app.activity;

import app.callbacks.CallbackDispatcher;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.entities.GetGameListEntity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogTestUploadPresetBinding;
import com.qx.shootingplusv5application.databinding.LayoutGetSharePresetWindowBinding;

import app.base.RequestHelper;
import app.dispatch3.AppIconLoader;
import app.dispatch3.DeviceUtils;
import app.dispatch4.ActionDispatcher;
import app.gamepad.dialog.MessageHandler;
import app.gamepad.dialog.PresetOptionClickListener;
import app.gamepad.dialog.SharePresetDialog;
import app.gamepad.dialog.TestUploadPresetDialog;
import app.dispatch6.DialogDismissListener;
import app.api.ApiService;
import app.tutorial2.PermissionRequestPresenter;
import app.tutorial2.RequestManager;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the action onClick runs: 0 opens the upload dialog, 1 opens the share popup, and any
     * other value toggles comMode.
     */
    public final int selector;
    public final GamePadSetupPanel panel;

    public ActionClickListener(GamePadSetupPanel parentActivity, int row) {
        selector = row;
        panel = parentActivity;
    }

    @Override
    public final void onClick(View target) {
        switch (selector) {
            case 0:
                GamePadSetupPanel selfRef = panel;
                // getClass() throws NullPointerException when panel is null, so a missing panel
                // fails here before any dialog is built.
                selfRef.getClass();
                ArrayList board = selfRef.selectedKeyViews;
                Context ctx = selfRef.context;
                TestUploadPresetDialog dialog = new TestUploadPresetDialog(ctx);
                
                // Mode 0 makes the check below take its first branch, so the first preset-type
                // option shows the selected icon and the second shows the default icon.
                dialog.selectedMode = 0;
                dialog.hideDeviceName = false;
                
                dialog.hideSystemUi();
                dialog.applyWindowSettings();
                
                dialog.presetList = board;
                // Gravity 17 is Gravity.CENTER; the width is 400 dp converted to pixels for this
                // screen, and the height uses the 0.65 ratio passed to setHeightRatio.
                dialog.gravity = 17;
                dialog.width = DeviceUtils.dpToPx((dialog.context), 400.0f);
                dialog.setHeightRatio(0.65f);
                
                if (dialog.selectedMode == 0) {
                    dialog.updateSelection(0, R.mipmap.icon_cover_preset_select, R.mipmap.icon_cover_preset_default);
                } else {
                    dialog.updateSelection(1, R.mipmap.icon_cover_preset_default, R.mipmap.icon_cover_preset_select);
                }
                
                // The resolution is kept on the dialog as well as shown in its text view.
                String resText = MyApplication.getPhone().getResolution();
                dialog.resolution = resText;
                DialogTestUploadPresetBinding layout = (DialogTestUploadPresetBinding) dialog.binding;
                layout.resolutionText.setText(resText);
                
                DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                // uploadType follows the device: mode 0 gives 0, and any other mode gives 3 when
                // getDeviceMakeup() is 2 and 1 otherwise. For example, mode 1 with makeup 2 yields
                // 3.
                int devMode = info.getDeviceMode();
                TextView modeTag = layout.deviceTypeText;
                if (devMode == 0) {
                    dialog.uploadType = 0;
                    modeTag.setText("ShootingPlus");
                } else if (info.getDeviceMakeup() == 2) {
                    dialog.uploadType = 3;
                    modeTag.setText("GamepadPlus");
                } else {
                    dialog.uploadType = 1;
                    modeTag.setText("GamepadPlus");
                }
                
                // Option indices 0 to 5 tell PresetOptionClickListener which control of the dialog
                // was tapped: cancel, upload, the resolution row (list 32), the game row (list 33)
                // and the two preset-type options.
                layout.cancelButton.setOnClickListener(new PresetOptionClickListener(dialog, 0));
                layout.sureButton.setOnClickListener(new PresetOptionClickListener(dialog, 1));
                layout.thirdSection.setOnClickListener(new PresetOptionClickListener(dialog, 2));
                layout.secondSection.setOnClickListener(new PresetOptionClickListener(dialog, 3));
                // was tapped: 0 cancel, 1 sure (upload), 2 the resolution row, 3 the game row, 4 and
                // 5 the two preset types.
                layout.firstModeOption.setOnClickListener(new PresetOptionClickListener(dialog, 4));
                layout.secondModeOption.setOnClickListener(new PresetOptionClickListener(dialog, 5));
                layout.sureButton.setOnClickListener(new PresetOptionClickListener(dialog, 1));
                layout.cancelButton.setOnClickListener(new PresetOptionClickListener(dialog, 0));
                
                // Both lists are only requested while nothing has been loaded yet
                RequestHelper reqMgr = new RequestManager();
                if (MyApplication.instance.scanResults.isEmpty()) {
                    reqMgr.observeResponse(RequestHelper.getApiService().getUploadOptions())
                            .subscribe(new CallbackDispatcher(20, dialog), new AppIconLoader());
                    
                    ApiService api = RequestHelper.getApiService();
                    // The game-list request nests a params bean with type 0 inside an entity with
                    // type 1.
                    GetGameListEntity.ParamsBean paramsInner = new GetGameListEntity.ParamsBean();
                    paramsInner.setType(0);
                    
                    GetGameListEntity gameList = new GetGameListEntity();
                    gameList.setType(1);
                    gameList.setParams(paramsInner);
                    
                    reqMgr.observeResponse(api.getGameList(gameList))
                            .subscribe(new ActionDispatcher(22, dialog), new AppIconLoader());
                }
                
                layout.firstModeOption.setOnClickListener(new PresetOptionClickListener(dialog, 4));
                layout.secondModeOption.setOnClickListener(new PresetOptionClickListener(dialog, 5));
                layout.secondSection.setOnClickListener(new PresetOptionClickListener(dialog, 3));
                layout.thirdSection.setOnClickListener(new PresetOptionClickListener(dialog, 2));
                // All listeners are attached before show(), but the request responses may arrive
                // after the dialog is already visible.
                dialog.show();
                return;
                
            case 1:
                GamePadSetupPanel endGameRef = panel;
                endGameRef.getClass();
                Context context = endGameRef.context;
                
                SharePresetDialog shareDlg = new SharePresetDialog(context);
                // The share code and its length bounds start as null and zero, and pendingAction
                // starts at 0; the MessageHandler is bound to the main looper, so its messages are
                // handled on the UI thread.
                shareDlg.shareCode = null;
                shareDlg.codeLengthMin = 0;
                shareDlg.codeLengthMax = 0;
                shareDlg.pendingAction = 0;
                shareDlg.listener = new MessageHandler(shareDlg, Looper.getMainLooper(), 0);
                shareDlg.context2 = context;
                // Outside-touchable plus focusable lets the popup take focus and react to touches
                // outside its bounds.
                shareDlg.setOutsideTouchable(true);
                shareDlg.setFocusable(true);
                shareDlg.setWidth(DeviceUtils.dpToPx(context, 300.0f));
                shareDlg.setHeight(DeviceUtils.dpToPx(context, 200.0f));
                
                shareDlg.setBackgroundDrawable(
                        context.getResources().getDrawable(android.R.color.transparent, null));
                
                // The presenter and the popup point at each other: the popup is both the
                // presenter's view and its callback.
                PermissionRequestPresenter presenter = new PermissionRequestPresenter();
                presenter.view = shareDlg;
                presenter.setCallback(shareDlg);
                shareDlg.presenter = presenter;
                
                ((LayoutGetSharePresetWindowBinding) shareDlg.binding).cancelButton.setOnClickListener(shareDlg);
                ((LayoutGetSharePresetWindowBinding) shareDlg.binding).sureButton.setOnClickListener(shareDlg);
                
                // The panel keeps this popup until SetupDismissListener sets the field back to
                // null.
                endGameRef.sharePresetDialog = shareDlg;
                shareDlg.tipHelper = new DialogDismissListener(18, endGameRef);
                shareDlg.setOnDismissListener(new SetupDismissListener(endGameRef));
                
                // 2038: application overlay window type
                endGameRef.sharePresetDialog.setWindowLayoutType(2038);
                // Gravity 17 with zero offsets centres the popup in the window that holds
                // presetLayout.
                endGameRef.sharePresetDialog.showAtLocation(endGameRef.presetLayout,
                        17, 0, 0);
                return;
                
            default:
                GamePadSetupPanel comRef = panel;
                // Every selector other than 0 or 1 lands here: comMode is inverted and the key
                // list is rebuilt to match it.
                comRef.comMode = !comRef.comMode;
                comRef.refreshKeyList();
                return;
        }
    }
}
