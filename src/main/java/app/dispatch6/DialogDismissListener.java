/*
 * Routes events from many unrelated parts of the app through one object: the class implements many
 * listener interfaces, and the kind chosen at construction picks which branch a callback runs,
 * while target holds the screen, dialog, widget, controller or Rx emitter that branch acts on.
 * Nearly every method casts target to one expected type, so a kind and target that do not fit only
 * fail, with ClassCastException, when a callback first fires. Firmware upgrade screens, USB and
 * BLE data, seek bar buttons, tutorial lists and preset menus send their events here. Results go
 * back through Handler posts, dialogs, toasts or an emitter. A lazily created shared instance from
 * getInstance has its target replaced with the last preset picked in the game list.
 */
package app.dispatch6;

import app.activity.GamePadSetupPanel;
import app.activity.ProgressPopup;
import app.base.RequestHelper;
import app.ble.DataListener;
import app.bytes.ByteStreamListener;
import app.callback.EmptyCallback;
import app.callback.StateCallback;
import app.callbacks.ListenerDispatcher;
import app.callbacks.MultiListener;
import app.callbacks.PopupDismissListener;
import app.callbacks.PresetMenuClickListener;
import app.callbacks.SwitchTask;
import app.callbacks2.MultiTaskRunnable;
import app.callbacks2.TaskDispatcher;
import app.callbacks2.TimerCallbackTask;
import bluetooth.BluetoothConstants;
import app.completion.CompletionCallback;
import app.dialog.ChoiceDialog;
import app.dialog.MenuItem2;
import app.dialog.PopupMenu;
import app.dialog.Presenter;
import app.dialog.PromptDialog;
import app.dialog.ToastPopup;
import app.dialog.ViewListener;
import app.dispatch3.ChunkSender;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ScanCallback2;
import app.dispatch3.StringUtils;
import app.dispatch3.UsbServiceConnection;
import app.dispatch4.ActionDispatcher;
import app.gamepad.dialog.GpDialogCallback;
import app.gamepad.dialog.GpSetupClickListener;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.MessageHandler;
import app.gamepad.dialog.SharePresetDialog;
import app.gamepad.dialog.UnassociatedDialogClickListener;
import app.gamepad.dialog.UnassociatedPresetTutorialDialog;
import app.list.item.AddGameItem;
import app.list.item.AppListItem;
import app.list.item.MultiItemWrapper;
import app.log.Logger;
import app.ota.Callback2;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import app.tutorial2.CollectVideoCallback;
import app.tutorial2.DialogConfirmListener;
import app.tutorial2.FirmwarePresenter;
import app.tutorial2.FirmwareRequestHolder;
import app.tutorial2.FirmwareUpgradeListener;
import app.tutorial2.HelpInfoPresenter;
import app.tutorial2.LikeVideoConsumer;
import app.tutorial2.MainDeviceController;
import app.tutorial2.ModeSetTask;
import app.tutorial2.PermissionRequestPresenter;
import app.tutorial2.PresetErrorConsumer2;
import app.tutorial2.PresetErrorHandler;
import app.tutorial2.CountPresenter;
import app.tutorial2.MapSaveCallback;
import app.ui.listener.CommitCallback;
import app.ui.listener.ItemActionCallback;
import app.ui.listener.SeekBarCallback;
import app.ui.listener.ValueListener;
import app.video.BluetoothState;
import keymap.KeyLayoutUtils;

import com.qx.shootingplus.adapter.TutorialByTypeAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.GetSharePresetBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.entities.CollectVideoEntity;
import com.qx.shootingplus.bean.entities.LikeVideoEntity;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget;
import com.qx.shootingplus.model.TutorialModel;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.bean.ReceiveData;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.AddGameActivity;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplus.ui.ProblemTutorialSearchActivity;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.fragment.TriggerDeadBandFragment;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;
import com.qx.shootingplusv5application.databinding.ActivityPresetDownloadGuideBinding;
import com.qx.shootingplusv5application.databinding.DialogUnassociatedWithPresetTutorialLayoutBinding;
import com.umeng.analytics.pro.AppHelpers;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * One object can be handed to any of these interfaces. Methods that do not switch on kind, such as
 * onProgress, onEraseFail or onChunk, expect target to have their own fixed type whatever kind was
 * given.
 */
public final class DialogDismissListener implements OnItemClickListener, DataListener, ValueListener, FirmwareUpgradeListener, Presenter, Callback2, ScanCallback2, ItemActionCallback, SeekBarCallback, GpDialogCallback, Consumer, ByteStreamListener, ViewListener, OnItemChildClickListener, CompletionCallback {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile DialogDismissListener sInstance;
    // Selects which of the callback behaviours this instance provides
    public final int kind;
    /**
     * The object a callback acts on; its runtime type must match the cast in the branch the kind
     * selects. It is public and reassigned by onItemClick for the shared instance.
     */
    public Object target;

    /**
     * Stores kind and target as given, with no check that they fit together.
     */
    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 16 gets a fresh HashMap as target. Any other value leaves target null, which is
     * how getInstance builds the shared kind-0 instance before a preset is stored in it.
     */
    public DialogDismissListener(int flags) {
        this.kind = flags;
        switch (flags) {
            case 16:
                this.target = new HashMap<String, Object>();
                return;
            default:
                return;
        }
    }

    /**
     * The emitter becomes the target, and onEraseStart and onEraseFail write their progress lines
     * to it. The BluetoothState is kept as upgradeTask: its host is the screen the progress goes to.
     */
    public DialogDismissListener(BluetoothState t, ObservableEmitter listener) {
        this.kind = 8;
        this.target = listener;
        this.upgradeTask = t;
    }

    private final void onSeekTrackingStart(SeekBar seekBar) {
    }

    /**
     * Builds and shows the unassociated-preset tutorial dialog as a centred 320 by 320 dp window
     * and starts loading help list 4 into it. The message is tips5 followed by presetUrl, then
     * tips3 or tips4.
     */
    public static void showUnassociatedDialog(Context context, String presetUrl, int presetType) {
        UnassociatedPresetTutorialDialog unassociatedPresetTutorialDialog = new UnassociatedPresetTutorialDialog(context);
        unassociatedPresetTutorialDialog.items = new ArrayList<>();
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
        unassociatedPresetTutorialDialog.gravity = 17;
        unassociatedPresetTutorialDialog.width = DeviceUtils.dpToPx(unassociatedPresetTutorialDialog.context, 320.0f);
        unassociatedPresetTutorialDialog.height = DeviceUtils.dpToPx(unassociatedPresetTutorialDialog.context, 320.0f);
        // Applies the gravity and size just assigned, so those assignments must come before this
        // call.
        unassociatedPresetTutorialDialog.applyWindowSettings();
        unassociatedPresetTutorialDialog.refresh();
        // Starts loading help list 4 through a holder bound to this dialog.
        new FirmwareRequestHolder(unassociatedPresetTutorialDialog).loadAppHelpList(4);
        StringBuffer sb = new StringBuffer();
        Context dialogContext = unassociatedPresetTutorialDialog.context;
        sb.append(dialogContext.getString(R.string.is_associated_tips5));
        sb.append(presetUrl);
        // presetType 1 selects tips3; every other value, including 0 or negative ones, selects
        // tips4.
        if (presetType == 1) {
            sb.append(dialogContext.getString(R.string.is_associated_tips3));
        } else {
            sb.append(dialogContext.getString(R.string.is_associated_tips4));
        }
        ((DialogUnassociatedWithPresetTutorialLayoutBinding) unassociatedPresetTutorialDialog.binding).message.setText(sb);
        DialogUnassociatedWithPresetTutorialLayoutBinding binding2 = (DialogUnassociatedWithPresetTutorialLayoutBinding) unassociatedPresetTutorialDialog.binding;
        // Title and tutorial link share one listener class; the second argument, 0 or 1, picks
        // which action it runs.
        binding2.title.setOnClickListener(new UnassociatedDialogClickListener(unassociatedPresetTutorialDialog, 0));
        binding2.openTutorialsText.setOnClickListener(new UnassociatedDialogClickListener(unassociatedPresetTutorialDialog, 1));
        unassociatedPresetTutorialDialog.adapter = new TutorialByTypeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(unassociatedPresetTutorialDialog.context);
        binding2.tutorialList.setLayoutManager(linearLayoutManager);
        binding2.tutorialList.setAdapter(unassociatedPresetTutorialDialog.adapter);
        // List taps go to a kind-15 MultiListener bound to the dialog, the same kind-switch
        // pattern this class uses.
        unassociatedPresetTutorialDialog.adapter.setOnItemClickListener(new MultiListener(15, unassociatedPresetTutorialDialog));
        unassociatedPresetTutorialDialog.callback = new ConfirmCallback(unassociatedPresetTutorialDialog);
        unassociatedPresetTutorialDialog.show();
    }

    /**
     * The unsynchronized first check avoids the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance. The
     * result has kind 0 and a null target until onItemClick stores a preset.
     */
    public static DialogDismissListener getInstance() {
        if (sInstance == null) {
            synchronized (DialogDismissListener.class) {
                if (sInstance == null) {
                    sInstance = new DialogDismissListener(0);
                }
            }
        }
        return sInstance;
    }

    private final void onSeekProgressSettled(SeekBar seekBar) {
    }

    private final void onSeekValueCommitted(SeekBar seekBar) {
    }

    private final void onSeekProgressReset(SeekBar seekBar) {
    }

    @Override
    public void onValueChange(int value) {
        // kind 5 expects a FirmwareUpgradeActivity766 target; every other kind expects
        // TestFirmwareUpgradeActivity763. In both, is_pop_tip equal to 1 shows a warning dialog
        // first. Otherwise the screen's action runs at once with value.
        switch (kind) {
            case 5: {
                FirmwareUpgradeActivity766 firmwareController = (FirmwareUpgradeActivity766) target;
                if (firmwareController.firmwareInfo.getIs_pop_tip() == 1) {
                    String title = firmwareController.activityRef.getString(R.string.warning);
                    // A substring test: "zh_CN" and also "zh_CN_#Hans" get the special tip, while
                    // every other locale, zh_TW included, gets the English tip.
                    String prompt1 = Locale.getDefault().toString().contains("zh_CN") ? firmwareController.firmwareInfo.getSpecial_tip() : firmwareController.firmwareInfo.getSpecial_tip_en();
                    PromptDialog dialog2 = new PromptDialog(firmwareController, title, prompt1);
                    firmwareController.confirmDialog = dialog2;
                    // The dialog's owner is a kind-2 TaskDispatcher that holds value and this
                    // listener. The direct path below uses the same value without a dialog.
                    dialog2.owner = new TaskDispatcher(value, 2, this);
                    dialog2.show();
                } else {
                    FirmwareUpgradeActivity766.handleButtonAction(firmwareController, value);
                }
                return;
            }
            default: {
                TestFirmwareUpgradeActivity763 firmwareUpgradeActivity = (TestFirmwareUpgradeActivity763) target;
                if (firmwareUpgradeActivity.firmwareInfo.getIs_pop_tip() == 1) {
                    String title = firmwareUpgradeActivity.getString(R.string.warning);
                    String prompt = Locale.getDefault().toString().contains("zh_CN") ? firmwareUpgradeActivity.firmwareInfo.getSpecial_tip() : firmwareUpgradeActivity.firmwareInfo.getSpecial_tip_en();
                    PromptDialog dialog = new PromptDialog(firmwareUpgradeActivity, title, prompt);
                    firmwareUpgradeActivity.confirmDialog = dialog;
                    // Same deferral as kind 5 but through dispatcher kind 12.
                    dialog.owner = new TaskDispatcher(value, 12, this);
                    dialog.show();
                } else {
                    TestFirmwareUpgradeActivity763.handleConnectionState(firmwareUpgradeActivity, value);
                }
                return;
            }
        }
    }

    @Override
    public void onSeekStart(SeekBar seekBar) {
    }

    @Override
    public void onSeekValue(int seekValue) {
        // kind 13 updates a KeySettingPopup's turbo setting; any other kind updates a
        // SetupPressGunWidget's vertical speed.
        switch (kind) {
            case 13: {
                int turboLevel = StringUtils.toTurboLevel(seekValue);
                KeySettingPopup var1 = (KeySettingPopup) target;
                // The label is one-based, so seek position 0 shows "1" and 4 shows "5". The stored
                // turboLevel comes from StringUtils.toTurboLevel rather than from the label.
                var1.turboFrequencyText.setText("" + (seekValue + 1));
                var1.turboLevel = turboLevel;
                return;
            }
            default: {
                SetupPressGunWidget var3 = (SetupPressGunWidget) target;
                var3.verticalSpeed = seekValue;
                CharSequence title = var3.getResources().getText(R.string.usage_bind_sensor_vertical_title);
                // Label is the title, a space and the raw seek value, e.g. "<title> 12" for
                // seekValue 12.
                var3.binding.seventhLabel.setText(title + " " + var3.verticalSpeed);
                return;
            }
        }
    }

    @Override
    public void onAction() {
        // kind 7 closes the test upgrade screen, kind 14 stores an edited cycle key, and every
        // other kind handles MainActivity's old-device dialog.
        switch (kind) {
            case 7: {
                NewTestFirmwareUpgradeActivity769 newTestFirmwareUpgradeActivity = (NewTestFirmwareUpgradeActivity769) target;
                newTestFirmwareUpgradeActivity.confirmDialog.dismiss();
                // Broadcasts FINISH_SETTING, then closes the screen; onCancel does the same
                // without dismissing the dialog.
                DeviceUtils.postEvent("FINISH_SETTING");
                newTestFirmwareUpgradeActivity.finish();
                return;
            }
            case 14: {
                GpSetupClickListener gpSetupClickListener = (GpSetupClickListener) target;
                KeyEditPopup popup = gpSetupClickListener.dialog;
                // The old entry for the current key is removed before the rebuilt one is added, so
                // the list never holds two entries for the same key. removeKeyCodeMatches's result
                // replaces the list.
                popup.keyList = KeyLayoutUtils.removeKeyCodeMatches(popup.keyList, popup.currentKey);
                popup = gpSetupClickListener.dialog;
                // The rebuilt cycle key takes the current key's code, name and position plus the
                // press-gun widget's cycle, strength, speed and exclusive values. "-1" is passed
                // when the widget has no current advanced key view.
                popup.keyList.add(KeyLayoutUtils.createCycleKeyView(popup.context, popup.currentKey.getKeyCode(), popup.currentKey.getName(), popup.currentKey.getX1(), popup.currentKey.getY1(),
                        popup.pressGunWidget.getProgressCycle(), popup.pressGunWidget.getProgressStrength(),
                        popup.pressGunWidget.getCurCommonAdvancedKeyView() == null ? "-1"
                        : popup.pressGunWidget.getCurCommonAdvancedKeyView().getName(), popup.pressGunWidget.getSpeed(), popup.keyName, popup.keyTypeByte, popup.pressGunWidget.getExclusive()));
                // The current key is renamed to keyName only after its replacement entry has been
                // built from it.
                popup.currentKey.setName(popup.keyName);
                ActionDispatcher keyListener = popup.editor;
                ArrayList keyList = popup.keyList;
                int keyCode = popup.currentKey.getKeyCode();
                boolean isNewKey = popup.bindSensorHintFlag;
                int presetIndex = popup.keyCount;
                popup.currentKey.getX1();
                popup.currentKey.getY1();
                // Hands the updated list and current key to the popup's editor, with
                // bindSensorHintFlag as the new-key flag and keyCount as the preset index.
                keyListener.applyKeySelection(keyList, keyCode, isNewKey, presetIndex, popup.currentKey);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                // Connection state 1 is the connected state in every check in this class; the
                // other checks show connect_device_tips when it is not 1.
                int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
                if (connectionState == 1) {
                    // Resend the command a few times before asking the user to contact support
                    if (++mainActivity.counter < 4) {
                        byte[] command = BleCommands.CMD_31;
                        MyBluetoothService.sendCommand(new ComBean(command, BluetoothConstants.serviceUuid, BluetoothConstants.writeUuid));
                        // The app-wide isReconnecting flag is set only after the command has been
                        // handed to the service.
                        MyApplication.instance.isReconnecting = true;
                    } else {
                        mainActivity.presenter2.resetConnection();
                        mainActivity.counter = 0;
                        MyApplication.showToast(mainActivity.getString(R.string.contact_customer_tips));
                    }
                } else {
                    MainDeviceController f = mainActivity.presenter2;
                    // When not connected, a scan starts only if BLE reports disconnected;
                    // otherwise the user is told the device is not yet disconnected.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBleDisConnect()) {
                        f.model.startScan(mainActivity);
                    } else {
                        MyApplication.showToast(mainActivity.getString(R.string.not_disconnected_tips));
                    }
                    MainDeviceController scanController = mainActivity.presenter2;
                    MessageHandler uiHandler = mainActivity.uiHandler;
                    try {
                        // A kind-25 BluetoothState bound to the controller and UI handler is
                        // registered as the scan result receiver, even when no scan was started
                        // above.
                        scanController.model.setScanResult(new BluetoothState(25, scanController, uiHandler));
                    } catch (Exception e) {
                        // A failed scan callback registration is ignored
                    }
                }
                // Both connection branches end by dismissing the old-device dialog.
                mainActivity.oldDeviceDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public void accept(Object var1) {
        // The argument type depends on kind: 19 is a ResultMsg with test firmware, 20 a
        // share-preset response, 22 and 23 a Throwable. Any other kind shows a failure toast and
        // closes the prompt held by the target dialog's owner.
        switch (kind) {
            case 19: {
                ResultMsg msg = (ResultMsg) var1;
                msg.toString();
                int code = msg.code;
                FirmwarePresenter presenter = (FirmwarePresenter) target;
                // 1000 is the success code in both response branches here.
                if (code == 1000) {
                    // Only the first entry of the returned firmware list is shown; an empty or
                    // missing list is ignored. The result is only used while the presenter's
                    // activity is the New769 test screen.
                    Activity activity = presenter.activity;
                    // Order matters: the instanceof test comes before the cast, and the null and
                    // isEmpty tests come before get(0).
                    if (activity != null && activity instanceof NewTestFirmwareUpgradeActivityNew769 && msg.data != null && !((List) msg.data).isEmpty()) {
                        Logger.i("固件升级-getTestFirmwareData-获取测试环境固件信息-成功-");
                        ((NewTestFirmwareUpgradeActivityNew769) presenter.activity).showFeedbackInfo((FWInfo) ((List) msg.data).get(0));
                    }
                } else {
                    // Any code other than 1000 resets the New769 screen, but only if that screen
                    // is the presenter's activity.
                    Activity activity = presenter.activity;
                    if (activity != null && activity instanceof NewTestFirmwareUpgradeActivityNew769) {
                        ((NewTestFirmwareUpgradeActivityNew769) activity).reset();
                    }
                }
                return;
            }
            case 20: {
                GetSharePresetBean getSharePresetBean = (GetSharePresetBean) var1;
                getSharePresetBean.toString();
                int code = getSharePresetBean.getCode();
                PermissionRequestPresenter presenter = (PermissionRequestPresenter) target;
                if (code == 1000) {
                    SharePresetDialog sharePresetDialog = (SharePresetDialog) presenter.view;
                    // A response with code 1000 but an empty eurl changes nothing.
                    if (StringUtils.isNonEmpty(getSharePresetBean.getEurl())) {
                        // The response limits go into the dialog as given: maxKey into
                        // codeLengthMin, maxMacro into codeLengthMax and maxMacroPoint into
                        // pendingAction.
                        sharePresetDialog.codeLengthMin = getSharePresetBean.getMaxKey();
                        sharePresetDialog.codeLengthMax = getSharePresetBean.getMaxMacro();
                        sharePresetDialog.pendingAction = getSharePresetBean.getMaxMacroPoint();
                        sharePresetDialog.shareCode = null;
                        // The download path is <filesDir>/sharebledata.txt. Any existing file
                        // there is deleted first, so an old copy is not left in place.
                        sharePresetDialog.shareCode = androidx.activity.StringConcat.appendTwo(new StringBuilder().append(sharePresetDialog.context2.getFilesDir()),
                                File.separator, "sharebledata.txt");
                        File file = new File(sharePresetDialog.shareCode);
                        if (file.exists()) {
                            file.delete();
                        }
                        MessageHandler listener = sharePresetDialog.listener;
                        String eurl = getSharePresetBean.getEurl();
                        String shareCode = sharePresetDialog.shareCode;
                        // Starts the transfer of eurl into that path, with the dialog's
                        // MessageHandler as its listener.
                        new ChunkSender(eurl, shareCode, listener).start();
                    }
                } else {
                    SharePresetDialog sharePresetDialog = (SharePresetDialog) presenter.view;
                    getSharePresetBean.getMessage();
                    // Any code other than 1000 shows tip24 in the dialog; the server's message is
                    // read but not shown.
                    sharePresetDialog.showTip(sharePresetDialog.context2.getResources().getString(R.string.new_setup_dialog_tip24));
                }
                return;
            }
            case 22: {
                Throwable throwable = (Throwable) var1;
                // Logs the error under the SettingPresenter tag. The shared static firmware list
                // is cleared only while the controller still has a view.
                AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), throwable, "SettingPresenter");
                if (((MainDeviceController) target).view != null) {
                    MainActivity.firmwareList.clear();
                }
                return;
            }
            case 23: {
                Throwable throwable = (Throwable) var1;
                // The loading indicator is dismissed only when the presenter's view is still set;
                // with a null view the error is only read and dropped.
                StateCallback helpInfoView = ((HelpInfoPresenter) target).view;
                if (helpInfoView != null) {
                    ((ProblemTutorialSearchActivity) helpInfoView).dismissLoading();
                }
                throwable.getMessage();
                return;
            }
            default: {
                // This branch accepts a null target and a null owner. Otherwise the target must be
                // a PromptDialog whose owner is an ActionDispatcher whose own target is another
                // PromptDialog.
                EmptyCallback var2 = (EmptyCallback) target;
                if (var2 != null) {
                    ActionDispatcher var3 = (ActionDispatcher) ((PromptDialog) var2).owner;
                    if (var3 != null) {
                        MyApplication.showToast("打开工程模式失败!");
                        ((PromptDialog) var3.target).dismiss();
                        // Clears the app-wide isConnecting flag after the failure.
                        MyApplication.instance.isConnecting = false;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        // The same exit as onAction kind 7, without dismissing confirmDialog. Target must be a
        // NewTestFirmwareUpgradeActivity769 whatever the kind.
        DeviceUtils.postEvent("FINISH_SETTING");
        ((NewTestFirmwareUpgradeActivity769) target).finish();
    }

    @Override
    public void onProgress(int updateProgress) {
        // Every value is stored in updateState, but the button moves only for values up to 100.
        // onError later compares updateState with 100 to choose success or failure text.
        OtaFirmwareUpgradeActivity769 activity = (OtaFirmwareUpgradeActivity769) target;
        activity.updateState = updateProgress;
        if (updateProgress < 101) {
            activity.binding.progressButton.setProgress(updateProgress);
        }
    }

    public void onHoldRelease() {
        // Ends a long press that onHold began: the repeat timer is cancelled, long-press mode is
        // cleared and the value is committed once through saveDataListener if one is set.
        CustomSeekBarAddSub seekbar3 = (CustomSeekBarAddSub) target;
        seekbar3.repeatTimer.cancel();
        seekbar3.isLongPressing = false;
        CommitCallback var19 = seekbar3.saveDataListener;
        if (var19 != null) {
            var19.commitChange();
        }
    }

    @Override
    public void onEraseFail() {
        // The text line goes out first and onError then ends the stream. An Rx emitter ignores
        // onNext after onError, so the two calls cannot swap places.
        ObservableEmitter emitter = (ObservableEmitter) target;
        emitter.onNext("erase fail!\r\n");
        emitter.onError(new Throwable("erase fail!"));
    }

    /**
     * kind 11 is the add button of CustomSeekBarAddSub, whose press ends here; every other kind
     * reports that no device was found for the firmware upgrade.
     */
    @Override
    public void onDismiss() {
        if (kind == 11) {
            onHoldRelease();
            return;
        }
        // Target must be a NewFirmwareUpgradeActivity769 here. The progress button is recoloured
        // and made touchable again.
        NewFirmwareUpgradeActivity769 var1 = (NewFirmwareUpgradeActivity769) target;
        MyApplication.showToast(var1.getString(R.string.firmware_upgrade_no_device_found));
        var1.binding.progressButton.setBackgroundColor(var1.getColor(R.color.color_1a));
        var1.binding.progressButton.setIsTouch(true);
    }

    @Override
    public void onHold() {
        // Auto-repeat starts only if isRepeating is false. A non-daemon Timer runs a kind-3
        // TimerCallbackTask with this listener after 60 ms and then every 60 ms, so a one-second
        // hold gives about 16 ticks.
        CustomSeekBarAddSub var1 = (CustomSeekBarAddSub) target;
        if (!var1.isRepeating) {
            var1.isLongPressing = true;
            var1.repeatTimer = new Timer("add", false);
            var1.repeatTimer.schedule(new TimerCallbackTask(3, this), 60L, 60L);
        }
    }

    @Override
    public void onChunk(int flag, byte[] data) {
        // Flag-2 frames carry USB device identity: bytes 2-3 hold the VID low byte first, bytes
        // 4-5 the PID, and bytes 9-11 a three-byte parameter. Any other flag passes the frame on
        // as ReceiveData.
        if (flag == 2) {
            OtaDevice otaDevice = new OtaDevice();
            byte vidLow = data[2];
            byte vidHigh = data[3];
            // Masking with 0xff stops sign extension. Bytes 0x34 and 0x12 give 0x1234 = "4660",
            // and a byte of 0x80 adds 128 rather than -128.
            otaDevice.setDeviceVid(String.valueOf(vidLow & 0xff | (vidHigh & 0xff) << 8));
            otaDevice.setDevicePid(String.valueOf(data[4] & 0xff | (data[5] & 0xff) << 8));
            byte[] param = new byte[3];
            // Copies data[9] to data[11]; a frame shorter than 12 bytes throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(data, 9, param, 0, 3);
            otaDevice.setDeviceParam(StringUtils.toDeviceParam(param));
            otaDevice.setName("OTA_USB");
            otaDevice.getDevicePid();
            otaDevice.getDeviceVid();
            ((MainDeviceController) ((UsbServiceConnection) target).controller).reportOtaDevice(DeviceUtils.buildOtaParams(otaDevice), otaDevice);
        } else {
            MyBluetoothService.sendReceiveData(new ReceiveData(data));
            // When byte 2 of a forwarded frame is 2, a connection update is posted with the
            // current project name, "0" and true.
            if (data[2] == 2) {
                DeviceUtils.postEvent(new UpdateConnectMsgBean(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName(), "0", true));
            }
        }
    }
    public void onNoopK() {
    }

    /**
     * The USB stream's error code; 4 (a Backbone controller was found) becomes the device mode.
     */
    @Override
    public void onError(int mode) {
        // Posted to the Bluetooth service's handler, so the mode is set on that handler's thread.
        MyBluetoothService.handler.post(new ModeSetTask(mode, 0));
    }

    @Override
    public void onDataReceived(byte[] bytes) {
        TriggerDeadBandFragment fragment = (TriggerDeadBandFragment) target;
        // The raw bytes are posted to the fragment's handler, so kind-1 SwitchTask handles them on
        // that handler's thread rather than the caller's.
        fragment.handler.post(new SwitchTask(1, fragment, bytes));
    }

    @Override
    public void onEraseStart() {
        ((ObservableEmitter) target).onNext("erase start!\r\n");
    }

    @Override
    public void onClick() {
        // One step of the add button. While progress is below maxValue it grows by defaultSpeed.
        // The bar is set relative to minValue and the change is committed. E.g. min 10, progress
        // 40, speed 5 gives progress 45 and bar 35.
        CustomSeekBarAddSub var1 = (CustomSeekBarAddSub) target;
        int progress = var1.progress;
        if (progress < var1.maxValue) {
            int newProgress = var1.progress = progress + var1.defaultSpeed;
            var1.seekBar.setProgress(newProgress - var1.minValue);
            CommitCallback var2 = var1.saveDataListener;
            if (var2 != null) {
                var2.commitChange();
            }
        }
    }

    @Override
    public void onError(String error) {
        // Builds message 202101 for the screen's stateCallback. An updateState of exactly 100
        // still counts as success and any other value as failure, and arg1 carries the last
        // progress. The error text is not used.
        Message msg = new Message();
        msg.what = 202101;
        OtaFirmwareUpgradeActivity769 v1 = (OtaFirmwareUpgradeActivity769) target;
        msg.obj = (v1.updateState == 100) ? v1.getResources().getString(R.string.upgrade_success) : v1.getResources().getString(R.string.upgrade_fail);
        msg.arg1 = v1.updateState;
        v1.stateCallback.sendMessage(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int clickPosition) {
        // Handles three child views: play, star and like. Any other id does nothing.
        int viewId = view.getId();
        PresetDownloadGuideActivity activity = (PresetDownloadGuideActivity) target;
        if (viewId == R.id.tv_tutorial_item_play) {
            // Play checks run in order: overlay permission, then device connection, then whether
            // the app is installed. The first check that fails stops with a dialog, a toast or the
            // store page.
            if (!DeviceUtils.canDrawOverlays(activity)) {
                ChoiceDialog choiceDialog = new ChoiceDialog(activity, 0);
                choiceDialog.callback = new DialogConfirmListener(activity, choiceDialog, 1);
                choiceDialog.show();
            } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                MyApplication.showToast(activity.getString(R.string.connect_device_tips));
            } else {
                TutorialListBean.DataBean dataBean = (TutorialListBean.DataBean) ((List) activity.viewModel.items.getValue()).get(clickPosition);
                String pkgName = dataBean.getPkgName();
                boolean isInstalledApp = true;
                try {
                    // A missing launch intent or any exception from the lookup counts as not
                    // installed.
                    if (activity.getPackageManager().getLaunchIntentForPackage(pkgName) == null) {
                        isInstalledApp = false;
                    }
                } catch (Exception e) {
                    isInstalledApp = false;
                }
                if (!isInstalledApp) {
                    MyApplication.showToast(androidx.activity.StringConcat.builderOf(dataBean.getName())
                            .append(MyApplication.instance.getString(R.string.install_content)).toString());
                    StringUtils.openStorePage(activity, pkgName);
                } else {
                    // The ProgressPopup is created and shown centred only once; later taps reuse
                    // it.
                    if (activity.helper == null) {
                        activity.helper = new ProgressPopup(activity, 0);
                        activity.helper.showAtLocation(activity.binding.clRoot, 17, 0, 0);
                    }
                    CountPresenter presenter = activity.presenter;
                    presenter.tutorialModel = new TutorialModel();
                    int gameId = dataBean.getGameId();
                    ArrayList presetList = MyApplication.instance.presetList;
                    // Look up the official preset belonging to this game
                    OfficialGamePresetDataBean presetBean = null;
                    if (presetList != null) {
                        // Linear scan in which the first preset with the same gameId wins. With no
                        // match presetData becomes null and the max values keep their earlier
                        // values.
                        for (Object item : presetList) {
                            OfficialGamePresetDataBean candidate = (OfficialGamePresetDataBean) item;
                            if (gameId == candidate.getGameId()) {
                                presetBean = candidate;
                                break;
                            }
                        }
                    }
                    presenter.presetData = presetBean;
                    if (presetBean != null) {
                        presenter.maxKey = presetBean.getMaxKey();
                        presenter.maxMacro = presenter.presetData.getMaxMacro();
                        presenter.maxMacroPoint = presenter.presetData.getMaxMacroPoint();
                    }
                    String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
                    OfficialGamePresetDataBean selectedPreset = presenter.presetData;
                    String eurl;
                    String filePath;
                    // A non-empty eurl downloads to <projectName>.txt; otherwise the plain url
                    // goes to <projectName>.ini. Without a preset eurl is empty and nothing
                    // downloads.
                    if (selectedPreset != null && !TextUtils.isEmpty(selectedPreset.getEurl())) {
                        eurl = presenter.presetData.getEurl();
                        filePath = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".txt";
                    } else {
                        OfficialGamePresetDataBean fallbackPreset = presenter.presetData;
                        if (fallbackPreset != null) {
                            eurl = fallbackPreset.getUrl();
                        } else {
                            eurl = "";
                        }
                        filePath = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".ini";
                    }
                    if (!TextUtils.isEmpty(eurl)) {
                        File file = new File(filePath);
                        // A file already at the path is deleted before the download starts.
                        if (file.exists()) {
                            file.delete();
                        }
                        presenter.tutorialModel.downloadFile(eurl, filePath, new MapSaveCallback(presenter));
                    }
                }
            }
        } else if (viewId == R.id.cl_star) {
            // needsRefresh is set after the request goes out, so further star taps are ignored
            // while it stays true. Like taps have no such guard.
            if (!activity.needsRefresh) {
                TutorialListBean.DataBean dataBean2 = (TutorialListBean.DataBean) ((List) activity.viewModel.items.getValue()).get(clickPosition);
                CountPresenter presenter = activity.presenter;

                int videoId = dataBean2.getVideoId();
                int isCollectStatus = dataBean2.getIs_collect_status();

                CollectVideoEntity bean = new CollectVideoEntity();
                CollectVideoEntity.ParamsBean paramsBean = new CollectVideoEntity.ParamsBean();
                paramsBean.setVideoId(videoId);
                paramsBean.setIs_collect_status(isCollectStatus);
                bean.setParams(paramsBean);
                // The item's current collect status is sent unchanged with type 0.
                // CollectVideoCallback receives the response together with the tapped position.
                bean.setType(0);

                CollectVideoEntity.AppInfoBean appInfoBean = new CollectVideoEntity.AppInfoBean();
                appInfoBean.setAppVersion("v3.2.93.439");
                appInfoBean.setResolution(MyApplication.getPhone().getResolution());
                appInfoBean.setImei(MyApplication.getPhone().getImei());
                bean.setAppInfo(appInfoBean);
                presenter.observeResponse(RequestHelper.getApiService().collectVideo(bean)).subscribe(new CollectVideoCallback(presenter, clickPosition), new PresetErrorHandler(presenter));
                activity.needsRefresh = true;
            }
        } else if (viewId == R.id.cl_like) {
            TutorialListBean.DataBean dataBean3 = (TutorialListBean.DataBean) ((List) activity.viewModel.items.getValue()).get(clickPosition);
            CountPresenter presenter = activity.presenter;

            int videoId = dataBean3.getVideoId();
            int isLikeStatus = dataBean3.getIs_like_status();

            LikeVideoEntity bean = new LikeVideoEntity();
            LikeVideoEntity.ParamsBean paramsBean = new LikeVideoEntity.ParamsBean();
            paramsBean.setVideoId(videoId);
            paramsBean.setIs_like_status(isLikeStatus);
            bean.setParams(paramsBean);
            bean.setType(0);

            LikeVideoEntity.AppInfoBean appInfoBean = new LikeVideoEntity.AppInfoBean();
            appInfoBean.setAppVersion("v3.2.93.439");
            appInfoBean.setResolution(MyApplication.getPhone().getResolution());
            appInfoBean.setImei(MyApplication.getPhone().getImei());
            bean.setAppInfo(appInfoBean);

            // Same request shape as collect, but with the like status, its own endpoint and its
            // own callbacks.
            presenter.observeResponse(RequestHelper.getApiService().likeVideo(bean)).subscribe(new LikeVideoConsumer(presenter, clickPosition), new PresetErrorConsumer2(presenter));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Taps are ignored while StringUtils.isLocked() is true. Item type 16 is an official
        // preset, 18 an added-game preset, 19 the add-game entry, and any other type an app item.
        if (!StringUtils.isLocked()) {
            MyGameFragment myGameFragment = (MyGameFragment) target;
            MultiItemEntity entity = myGameFragment.squareAdapter.getData().get(position);
            int itemType = entity.getItemType();
            if (itemType == 16) {
                // Official presets need overlay permission and a connected device before they can
                // be selected.
                if (!DeviceUtils.canDrawOverlays(myGameFragment.getContext())) {
                    FragmentActivity var1 = myGameFragment.getActivity();
                    ChoiceDialog var2 = new ChoiceDialog(var1, 0);
                    var2.callback = new DialogConfirmListener(var1, var2, 2);
                    var2.show();
                    return;
                }
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                    MyApplication.showToast(myGameFragment.getString(R.string.connect_device_tips));
                    return;
                }
            }
            if (itemType == 16) {
                OfficialGamePresetDataBean presetBean = ((MultiItemWrapper) entity).bean;
                MyGameFragment.onPresetSelected(myGameFragment, presetBean);
                presetBean.setCustomAddGame(false);
                // Stores the picked preset as the target of the shared instance, where any code
                // can reach it through getInstance.
                DialogDismissListener instance = DialogDismissListener.getInstance();
                presetBean.getName();
                instance.target = presetBean;
            } else if (itemType == 18) {
                OfficialGamePresetDataBean var = ((AddGameItem) entity).presetBean;
                // bgColorId 1 is set while the menu is open; the dismiss listener receives the
                // same item and position.
                var.setBgColorId(1);
                myGameFragment.squareAdapter.notifyItemChanged(position);
                PopupMenu menu = new PopupMenu(myGameFragment.getContext());
                menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_connect), "related_games"));
                menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_revise), "edit_name"));
                menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_delete), "delete_preset"));
                // Presets get the share entry only when they have a preset URL; app items below
                // always get it.
                if (StringUtils.isNonEmpty(var.getPresetUrl())) {
                    menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_share), "share_preset"));
                }
                // Menu choices go to PresetMenuClickListener kind 0 for presets and kind 1 for
                // apps; dismissal goes to PopupDismissListener kinds 2 and 3.
                menu.setOnItemClickListener(new PresetMenuClickListener(this, menu, position, var, 0));
                menu.showAt(view);
                menu.setOnDismissListener(new PopupDismissListener(this, var, position, 2));
            } else if (itemType == 19) {
                ((MainActivity) myGameFragment.getActivity()).navigateTo(AddGameActivity.class);
            } else {
                AppListBean appData = ((AppListItem) entity).data;
                // Only custom-installed apps open a menu; tapping any other app item does nothing.
                if (appData.isCustomInstalledApp()) {
                    appData.setBgColorId(1);
                    myGameFragment.squareAdapter.notifyItemChanged(position);
                    PopupMenu menu = new PopupMenu(myGameFragment.getContext());
                    menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_connect), "related_games"));
                    menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_revise), "edit_name"));
                    menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_delete), "delete_preset"));
                    menu.addItem(new MenuItem2(myGameFragment.getString(R.string.item_share), "share_preset"));
                    menu.setOnItemClickListener(new PresetMenuClickListener(this, menu, position, appData, 1));
                    menu.showAt(view);
                    menu.setOnDismissListener(new PopupDismissListener(this, appData, position, 3));
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        // Sends the same message 202101 as onError(String) but always with the success text.
        Message msg = new Message();
        msg.what = 202101;
        OtaFirmwareUpgradeActivity769 v1 = (OtaFirmwareUpgradeActivity769) target;
        msg.obj = v1.getResources().getString(R.string.upgrade_success);
        msg.arg1 = v1.updateState;
        v1.stateCallback.sendMessage(msg);
    }

    public void onNoop() {
    }

    public void showGpSetupTip(byte[] byteStr) {
        // Null bytes or a panel without appListData do nothing. Otherwise the setup dialog loads
        // the bytes and a toast appears at the bottom (Gravity.BOTTOM, 80) as an overlay window
        // (type 2038, TYPE_APPLICATION_OVERLAY).
        if (byteStr != null) {
            GamePadSetupPanel var7 = (GamePadSetupPanel) target;
            ListenerDispatcher dispatcher = var7.appListData;
            if (dispatcher != null) {
                GpSetupDialog var4 = (GpSetupDialog) dispatcher.target;
                var4.loadPresetData(byteStr);
                String messageTxt = var7.context.getString(R.string.new_setup_dialog_tip23);
                ToastPopup toast = new ToastPopup(var7.context, messageTxt);
                toast.setWindowLayoutType(2038);
                toast.showAtLocation(var7.presetLayout, 80, 0, 0);
            }
        }
    }

    @Override
    public void onFirmwareFound(FWInfo firmwareUpgradeManager, BluetoothDevice bluetoothDevice) {
        NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) target;
        // hostFwInfo is stored even when it is null. The download starts only when there is a URL
        // and the device is connected.
        activity.hostFwInfo = firmwareUpgradeManager;
        if (firmwareUpgradeManager != null && !TextUtils.isEmpty(firmwareUpgradeManager.getUrl()) && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
            activity.hostFwInfo.getUrl();
            activity.bluetoothDevice = bluetoothDevice;
            FWInfo var3 = activity.hostFwInfo;
            if (var3 != null) {
                activity.downloadUrl = var3.getUrl();
                // The old OTA file is deleted first. The download then runs on a thread that
                // reports 202104 and 202105 to downloadCallback.
                activity.deleteFile(activity.otaFilePath);
                DeviceUtils.startThreadWithHandler(202104, 202105, activity.downloadCallback, activity.downloadUrl, activity.tempFilePath);
            }
        }
    }

    @Override
    public void onComplete(int state) {
        // Does nothing when the service handler is null; otherwise the state is handled on that
        // handler's thread.
        Handler handler = MyBluetoothService.handler;
        if (handler != null) {
            handler.post(new androidx.core.content.res.UsbLinkStateStep(state, 2, this));
        }
    }

    public void onNoopU() {
    }

    public void onNoopV() {
    }

    @Override
    public void onSeekStop(SeekBar seekBar) {
    }

    /** The hex upgrade of OtaFirmwareUpgradeActivity766 (kind 8) that reports through this listener. */
    public BluetoothState upgradeTask;

    @Override
    public void onEraseStarted() {
        // Forwards to onEraseStart, so the target must be the emitter that the kind-8 constructor
        // stored.
        onEraseStart();
    }

    @Override
    public void onEraseFailed() {
        onEraseFail();
    }

    /**
     * Whole percent of the image sent, posted to the upgrading screen's thread.
     */
    @Override
    public void onProgress(int current, int total) {
        // Multiplying before dividing keeps the precision: 37 of 50 gives 3700 / 50 = 74 rather
        // than 0. upgradeTask must have been set by the kind-8 constructor.
        OtaFirmwareUpgradeActivity766 activity = (OtaFirmwareUpgradeActivity766) upgradeTask.host;
        activity.handler.post(new MultiTaskRunnable(current * 100 / total, 7, activity));
    }

    @Override
    public void onUpgradeSuccess() {
        ((ObservableEmitter) target).onComplete();
    }
}
