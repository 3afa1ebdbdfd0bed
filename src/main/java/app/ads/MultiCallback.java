/*
 * Routes callbacks from many unrelated sources into one class: Rx consumers, Retrofit calls, a
 * Glide loader factory, video progress, adapter clicks, dialogs and firmware-upgrade listeners.
 * The int type fixed at construction picks the branch, and target holds the object that branch
 * acts on. Most methods cast target to the class they expect, so a callback built for one pairing
 * fails with ClassCastException elsewhere. With a ByteBuffer target (type 4), getUInt8, getUInt16,
 * read and skip act as a sequential reader. Type 5 sends erase and completion events to an Rx
 * emitter and percent progress to the updater's host screen.
 */
package app.ads;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import android.bluetooth.BluetoothDevice;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplus.bean.NetworkLineBean;
import com.qx.shootingplus.bean.entities.ResponseCommonEntity;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.model.SaveMapDataToDeviceModel;
import com.qx.shootingplus.ota.OtaCallback;
import com.qx.shootingplus.ota760.OtaListener;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplus.ui.setting.NetworkSettingActivity;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;
import com.umeng.analytics.pro.AppHelpers;

import app.callbacks.SwitchTask;
import app.base.BaseDialog;
import app.base.BasePopupWindow;
import app.callback.ResultCallback;
import ui.keymap.KeyMapController;
import app.dialog.DialogCallback;
import app.dialog.LoadingProgressDialog;
import app.dialog.Presenter;
import app.dialog.PromptDialog;
import app.dialog.SharePresetInputDialog;
import app.dialog.ViewListener;
import download.DownloadCallback;
import io.reactivex.functions.Consumer;
import app.ota.Callback2;
import keymap.KeyLayoutUtils;
import keys.KeyActionCallback;
import app.gamepad.dialog.KeyBindClickListener;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.SharePresetDialog2;
import app.gamepad.dialog.TestUploadPresetDialog;
import app.ui.listener.CommitCallback;
import app.ui.listener.SeekBarCallback;
import app.ui.listener.ValueListener;
import app.video.IntroduceDialog;
import app.video.BluetoothState;
import app.completion.CompletionCallback;
import app.tutorial2.FirmwarePresenter;
import app.tutorial2.FirmwareUpgradeListener;
import app.tutorial2.MyGameCallback;
import app.tutorial2.SettingPresenter;
import app.tutorial2.TaskRunnable;
import app.tutorial2.TutorialPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.ObservableEmitter;
import app.callbacks2.MultiTaskRunnable;
import app.callbacks2.SetTextRunnable;
import app.callbacks2.TaskDispatcher;
import app.dispatch3.DeviceUtils;
import app.activity.GamePadSetupPanel;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public final class MultiCallback
    implements CommitCallback, Presenter, OnItemChildClickListener,
    Callback2, OtaListener,
    FirmwareUpgradeListener, ViewListener, ValueListener,
    KeyActionCallback, SeekBarCallback,
    ModelLoaderFactory, GSYVideoProgressListener,
    Consumer, DownloadCallback,
    Callback, DialogCallback,
    OtaCallback, CompletionCallback {


    /**
     * Branch selector read by the multi-way methods; the same number can mean different things in
     * different methods, for example 18 in accept and in the video onProgress.
     */
    public final int type;
    public static volatile MultiCallback instance;


    /**
     * The object a callback acts on; its runtime class must match the cast made by the method and
     * type in use.
     */
    public Object target;

    /**
     * General form: the caller must pair the type with the target class the intended callback
     * methods cast to.
     */
    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only type 24 gets a target here, a fresh empty ArrayList; any other type leaves target null
     * until the public field is assigned.
     */
    public MultiCallback(int type) {
        this.type = type;
        switch (type) {
            case 24:
                this.target = new ArrayList<>();
                return;
            default:
                return;
        }
    }

    /**
     * Sets big-endian order on the caller's own buffer, since the same object is kept as target;
     * getUInt16 builds its value byte by byte and does not depend on this order.
     */
    public MultiCallback(ByteBuffer byteBuffer) {
        this.type = 4;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The emitter is the target and receives the erase messages; the updater is kept for the
     * screen (its host) that the upgrade progress goes to.
     */
    public MultiCallback(BluetoothState updater, ObservableEmitter emitter) {
        // Type 5 is the pairing that the erase, error, progress and completion callbacks below
        // expect.
        this.type = 5;
        this.target = emitter;
        this.updater = updater;
    }

    private final void handleSkip(int skipNanos) {
    }

    private final void handleRetry(int attempt) {
    }

    @Override
    public void onValueChange(int value) {
        // Type 9 drives OtaFirmwareUpgradeNewActivity769; any other type treats target as
        // TestFirmwareUpgradeActivity766. Both branches follow the same pattern: a flagged
        // firmware shows a warning first, otherwise the upgrade handler runs at once with value.
        switch (this.type) {
            case 9: {
                OtaFirmwareUpgradeNewActivity769 instance2 = (OtaFirmwareUpgradeNewActivity769) this.target;
                // Only is_pop_tip equal to 1 shows the warning; any other value goes straight to
                // onUpgradeClick.
                if (instance2.firmwareInfo.getIs_pop_tip() == 1) {
                    int titleRes = R.string.warning;
                    String string = instance2.getString(titleRes);
                    // The default locale string selects the tip text: "zh_CN" or "zh_CN_#Hans"
                    // both contain "zh_CN" and get the Chinese tip, while "zh_TW" or "en_US" get
                    // the English one.
                    String str = Locale.getDefault().toString().contains("zh_CN") ? instance2.firmwareInfo.getSpecial_tip() : instance2.firmwareInfo.getSpecial_tip_en();
                    PromptDialog promptDialog = new PromptDialog(instance2, string, str);
                    instance2.loadingDialog = promptDialog;
                    // The upgrade is not started on this path. The dialog's owner receives the
                    // chosen value, the code 10 (13 in the other branch) and this callback, so any
                    // continuation goes through that owner.
                    promptDialog.owner = new TaskDispatcher(value, 10, this);
                    promptDialog.show();
                    return;
                }
                // No warning is flagged, so the chosen value goes straight to the activity's
                // static upgrade handler.
                OtaFirmwareUpgradeNewActivity769.onUpgradeClick(instance2, value);
                return;
            }
            default: {
                TestFirmwareUpgradeActivity766 testFirmwareUpgradeActivity766 = (TestFirmwareUpgradeActivity766) this.target;
                if (((TestFirmwareUpgradeActivity766) this.target).firmwareInfo.getIs_pop_tip() == 1) {
                    int titleRes = R.string.warning;
                    String string = testFirmwareUpgradeActivity766.getString(titleRes);
                    String str = Locale.getDefault().toString().contains("zh_CN") ? testFirmwareUpgradeActivity766.firmwareInfo.getSpecial_tip() : testFirmwareUpgradeActivity766.firmwareInfo.getSpecial_tip_en();
                    PromptDialog promptDialog = new PromptDialog(testFirmwareUpgradeActivity766, string, str);
                    // Kept in confirmDialog here, whereas the type 9 branch stores its dialog in
                    // loadingDialog.
                    testFirmwareUpgradeActivity766.confirmDialog = promptDialog;
                    promptDialog.owner = new TaskDispatcher(value, 13, this);
                    promptDialog.show();
                    return;
                }
                TestFirmwareUpgradeActivity766.handleUpgradeState(testFirmwareUpgradeActivity766, value);
                return;
            }
        }
    }

    @Override
    public void onSeekStop(SeekBar seekBar) {
    }

    /**
     * Shows the value one-based. The int addition runs before the string concatenation, so a
     * slider value of 4 shows "5", not "41".
     */
    @Override
    public void onSeekValue(int value) {
        ((KeyEditPopup) target).sliderLabelText.setText(value + 1 + "");
    }

    /**
     * Cancel needs nothing beyond the dismissal that the dialog's own button does.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Runs when a prompt's action button is pressed. Type 2 and type 8 close the screen; every
     * other type rebuilds a key popup's list.
     */
    @Override
    public void onAction() {
        int mode = this.type;
        if (mode == 2) {
            // Asks for the battery-optimisation exemption before this dialog and activity go away.
            DeviceUtils.requestIgnoreBatteryOptimization((AdvancedSettingsActivity) this.target);
            ((AdvancedSettingsActivity) this.target).dialogBuilder.dismiss();
            ((AdvancedSettingsActivity) this.target).finish();
            return;
        }

        if (mode == 8) {
            ((OtaFirmwareUpgradeActivity767) this.target).promptDialog.dismiss();
            // The event is posted before this activity finishes.
            DeviceUtils.postEvent("FINISH_SETTING");
            ((OtaFirmwareUpgradeActivity767) this.target).finish();
            return;

        }

        // Remaining types: target supplies the KeySettingPopup whose edited key is turned into a
        // sensor key entry.
        KeyBindClickListener clickListener = (KeyBindClickListener) this.target;
        KeySettingPopup settingPopup = clickListener.getDialog();
        // Entries matching the edited key are removed before the sensor entry is added, so this
        // step does not list the key twice.
        settingPopup.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(settingPopup.allKeyViews, settingPopup.keyView);
        // The new entry takes the key's code, position, the left sensor widget's speed and the
        // key's current name. It must be built before the next line renames the view, or it would
        // get the display name instead.
        settingPopup.allKeyViews.add(KeyLayoutUtils.createSensorKeyView((byte)0, settingPopup.keyView.getKeyCode(), settingPopup.keyView.getX1(), settingPopup.keyView.getY1(), settingPopup.bindSensorWidgetLeft.getSpeed(), 0, settingPopup.context, settingPopup.keyView.getName(), settingPopup.keyName));
        settingPopup.keyView.setName(settingPopup.keyDisplayName);
        settingPopup.keyView.getX1();
        settingPopup.keyView.getY1();
        // Hands the rebuilt list, key code, pressed flag, macro number and the edited view to the
        // popup's listener.
        settingPopup.listener.showKeyList(settingPopup.allKeyViews, settingPopup.keyView.getKeyCode(), settingPopup.pressed, settingPopup.macroNum, settingPopup.keyView);

    }

    /**
     * Does nothing; the erase-start text is emitted only by onEraseStarted.
     */
    @Override
    public void onEraseStart() {
    }

    @Override
    public void accept(Object o) {

        // Rx Consumer entry; the type decides what o is: a ResponseCommonEntity for 18 and the
        // default, a Throwable for 19, and an AppHelpInfoHotBean for 20.
        switch (type) {

            case 18: {
                ResponseCommonEntity responseCommonEntity = (ResponseCommonEntity) o;
                responseCommonEntity.toString();
                SettingPresenter settingPresenter = (SettingPresenter) this.target;
                // A code of 1000 is treated as success, and any other code shows the server's
                // message. Each dialog class is checked on its own; a view of any other class gets
                // no feedback.
                if (responseCommonEntity.getCode() == 1000) {
                    if (settingPresenter.view instanceof SharePresetInputDialog) {
                        SharePresetInputDialog inputDialog = (SharePresetInputDialog) settingPresenter.view;
                        MyApplication.showToast(inputDialog.context.getString(R.string.share_preset_success));
                    }

                    if (settingPresenter.view instanceof SharePresetDialog2) {
                        SharePresetDialog2 presetDialog = (SharePresetDialog2) settingPresenter.view;
                        presetDialog.showMessage(presetDialog.context.getString(R.string.share_preset_success));
                    }
                } else {
                    if (settingPresenter.view instanceof SharePresetInputDialog) {
                        MyApplication.showToast(responseCommonEntity.getMessage());
                    }

                    if (settingPresenter.view instanceof SharePresetDialog2) {
                        SharePresetDialog2 presetDialog = (SharePresetDialog2) settingPresenter.view;
                        presetDialog.showMessage(responseCommonEntity.getMessage());
                    }
                }
                return;
            }
            case 19: {
                // Error path of a firmware request: the listener's dialog is dismissed if a
                // listener is set; with no listener the error is dropped.
                Throwable throwable = (Throwable) o;
                FirmwareUpgradeListener upgradeListener = ((FirmwarePresenter) this.target).listener;
                if (upgradeListener != null) {
                    upgradeListener.onDismiss();
                    throwable.getMessage();
                }
                return;
            }
            case 20: {
                AppHelpInfoHotBean mAppHelpInfoHotBean = (AppHelpInfoHotBean) o;
                // Only code 1000 refreshes the fragment; any other code leaves the list as it was,
                // and a null view also skips the update.
                if (mAppHelpInfoHotBean.getCode() == 1000) {
                    TutorialPresenter tutorialPresenter = (TutorialPresenter) this.target;
                    Object tutorialCallback = tutorialPresenter.view;
                    if (tutorialCallback != null) {
                        NewTutorialFragment fragment = ((NewTutorialFragment) tutorialCallback);
                        fragment.hotBean = (mAppHelpInfoHotBean);

                        // Clearing first makes each response replace the list rather than append
                        // to it.
                        if (!fragment.items.isEmpty()) {
                            fragment.items.clear();
                        }

                        // The list is filled from hotBean, which was set to this response just
                        // above, and then given to the adapter.
                        fragment.items.addAll(((NewTutorialFragment) tutorialCallback).hotBean.getData());
                        ((NewTutorialFragment) tutorialCallback).hotAdapter.setList(((NewTutorialFragment) tutorialCallback).items);
                    }
                } else {
                    TutorialPresenter tutorialPresenter = (TutorialPresenter) this.target;
                    Object tutorialCallback = tutorialPresenter.view;
                    mAppHelpInfoHotBean.getCode();
                }
                return;
            }
            default: {
                ResponseCommonEntity responseCommonEntity = (ResponseCommonEntity) o;
                if (responseCommonEntity.getCode() == 1000) {
                    responseCommonEntity.getMessage();
                    // A null target drops the upload result without showing anything.
                    if (this.target != null) {
                        ((TestUploadPresetDialog) this.target).showMessage("添加游戏预设成功!");
                    }
                } else {
                    responseCommonEntity.getMessage();
                    if (this.target != null) {
                        ((TestUploadPresetDialog) this.target).showMessage("添加游戏预设失败!");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void commitChange() {
        ((RockerDeadBandFragment) this.target).sendDeadZoneData();
    }

    /**
     * Only type 6 reacts. The progress is wrapped in a runnable posted to the activity's
     * downloadCallback handler, so the screen update runs on that handler's thread rather than the
     * caller's.
     */
    @Override
    public void onProgress(int progress) {
        int mode = this.type;
        if (mode == 6) {
            ((NewFirmwareUpgradeActivity769) this.target).downloadCallback.post(new MultiTaskRunnable(progress, 2, this));
        }
    }

    public int getUInt16() throws EOFException {
        // Java evaluates the left operand first, so the first byte is the high one: bytes 0x12
        // then 0x34 give 0x1234 (4660). With one byte left, the first read consumes it before the
        // second throws EOFException.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public void onEraseFail() {
        // Type 5 target: the Rx emitter that collects the upgrade log.
        ObservableEmitter observer = (ObservableEmitter) this.target;
        // 通知观察者输出错误信息
        observer.onNext("erase fail!\r\n");
        // The text is emitted before onError, because an Rx emitter delivers nothing further once
        // it has terminated.
        observer.onError(new Throwable("erase fail!"));
    }

    /**
     * A failed preset download closes the main popup the same way as onDismiss.
     */
    @Override
    public void onFailure() {
        onDismiss();
    }

    @Override
    public void onDismiss() {
        int mode = this.type;
        // Any type but 7 is a game-preset flow: the main popup closes only when the MyGameCallback
        // has a callback set. Type 7 reports a failed firmware-info fetch.
        if (mode != 7) {
            app.base.Callback2 keyMapCallback = ((MyGameCallback) this.target).callback;
            if (keyMapCallback != null) {
                ResultCallback resultCallback = (ResultCallback) keyMapCallback;
                // Dismisses through the static MainActivity instance, which must be set at this
                // point.
                MainActivity.instance.dismissPopup();
            }
        } else {
            MyApplication.showToast("获取固件信息失败");
            // The progress dialog is a static field of the activity and may already be null.
            LoadingProgressDialog progressDialog = NewTestFirmwareUpgradeActivityNew769.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            NewTestFirmwareUpgradeActivityNew769 activity = (NewTestFirmwareUpgradeActivityNew769) this.target;
            // Restores the button's colour and touch handling so the user can press it again.
            activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
            activity.binding.progressButton.setIsTouch(true);
        }
    }

    @Override
    public void onSuccess(String str) {
        // Throws NullPointerException on a null str before anything is saved.
        str.getClass();
        MyGameCallback gameCallback = (MyGameCallback) this.target;
        // Writes the mapping string to the device using the preset name, project name and key,
        // macro and macro-point limits held by the MyGameCallback.
        SaveMapDataToDeviceModel.getInstance().saveMapDataToDevice(str, gameCallback.preset.getName(), gameCallback.projectName, gameCallback.maxKey, gameCallback.maxMacro, gameCallback.maxMacroPoint);
        Handler handler = MyBluetoothService.handler;
        if (handler != null) {
            // The follow-up runs 1000 ms later on the service's static handler; with no handler it
            // is skipped entirely.
            handler.postDelayed(new TaskRunnable(2, gameCallback), 1000L);
        }
    }

    @Override
    public void onError2(int errorCode) {
        int mode = this.type;
        // Only type 6 handles errors; every other type ignores them.
        switch (mode) {
            case 6: {
                Message message = new Message();
                NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) this.target;
                // Codes 1003 to 1009 inclusive, seven values, are shown to the user. For example
                // 1005 sends message 202101 with the error-tips text followed by "1005", arg1 set
                // to the activity's state and arg2 set to 1005. Any other code, such as 1002 or
                // 1010, posts a SwitchTask with the still-empty message after 1000 ms.
                if (errorCode != 1003 && errorCode != 1004 && errorCode != 1005 && errorCode != 1006 && errorCode != 1007 && errorCode != 1008 && errorCode != 1009) {
                    activity.downloadCallback.postDelayed(new SwitchTask(5, this, message), 1000L);
                } else {
                    message.what = 202101;
                    message.obj = activity.getResources().getString(R.string.error_code_tips) + errorCode;
                    message.arg1 = activity.state;
                    message.arg2 = errorCode;
                    activity.downloadCallback.sendMessage(message);
                }
                return;
            }
            default:
                return;
        }

    }

    /**
     * The 760 OTA tool reports its error codes here; they are handled as onError2.
     */
    @Override
    public void onError(int errorCode) {
        onError2(errorCode);
    }

    /**
     * Glide factory; target must be a Resources. ResourceLoader maps a resource id to a resource
     * Uri, and UnitModelLoader passes that Uri on unchanged as the data.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory imageLoaderRegistry) {
        return new ResourceLoader((Resources) this.target, UnitModelLoader.getInstance());
    }

    /**
     * Each build creates a new loader from target, so there is nothing to release here.
     */
    @Override
    public void teardown() {
    }

    @Override
    public void onResult() {
        ((MainActivity) this.target).presenter2.run();
    }

    @Override
    public void onProgress(long percent, long currentTime, long totalTime) {
        BasePopupWindow dialog = (IntroduceDialog) this.target;
        // Type 18 drives the vertical popup; every other type the horizontal one.
        SeekBar progressBar = this.type == 18 ? ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).progressBar
                : ((WindowGameIntroduceLayoutNewBinding) dialog.binding).progressBar;
        TextView timeText = this.type == 18 ? ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).timeText
                : ((WindowGameIntroduceLayoutNewBinding) dialog.binding).timeText;
        // At 96 percent or more the bar snaps to 100 and the time reads total over total, so
        // playback ends visually full. For example, a total of 15400 ms shows "00.15/00.15".
        if (percent >= 96L) {
            progressBar.setProgress(100);
            // A one-element array passed as the varargs, equivalent to passing the Long directly.
            Object[] formatArgs = new Object[1];
            long totalSeconds = totalTime / 1000L;
            formatArgs[0] = totalSeconds;
            timeText.setText("00." + String.format("%02d", formatArgs) + "/00." + String.format("%02d", Long.valueOf(totalSeconds)));
        } else {
            // Below 96 the bar follows percent. Times are whole seconds padded to two digits: 7300
            // of 15400 ms shows "00.07/00.15", and 125 s would show three digits.
            progressBar.setProgress((int) percent);
            timeText.setText("00." + String.format("%02d", Long.valueOf(currentTime / 1000L)) + "/00."
                    + String.format("%02d", Long.valueOf(totalTime / 1000L)));
        }
    }

    @Override
    public void onDeviceInfo(String deviceName, String hardVersion, String softVersion) {
        // Builds a log line that is posted to the test screen's static main handler, so the text
        // view is changed on that handler's thread.
        String str = "------OTA device info:" + deviceName + "-" + hardVersion + "-" + softVersion;
        TestFirmwareUpgradeActivity.mainHandler.post(new SetTextRunnable(str, 1));
    }

    /**
     * Retrofit failure; the future waiting for this call completes exceptionally with the same
     * Throwable.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        ((CompletableFuture) this.target).completeExceptionally(th);
    }

    /**
     * Type 5: adds the erase-start line to the emitted log.
     */
    @Override
    public void onEraseStarted() {
        ((ObservableEmitter) this.target).onNext("erase start!\r\n");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Any type other than 29 is the network screen's server list.
        if (this.type == 29) {
            // Kind 29: a mode row of the gear dialog becomes its choice; confirm applies it.
            app.dialog.ModeSettingsDialog dialog = (app.dialog.ModeSettingsDialog) this.target;
            dialog.selectedItem = (com.qx.shootingplus.bean.SettingItemBean) dialog.items.get(position);
            dialog.adapter.updateSelection(dialog.items, position);
            dialog.loadHelpUrl(dialog.selectedItem.getName());
            return;
        }
        // The adapter's data must be an ArrayList of NetworkLineBean, or these casts fail.
        ArrayList data = (ArrayList) baseQuickAdapter.getData();
        String ipAddress = ((NetworkLineBean) data.get(position)).getIpAddress();
        NetworkSettingActivity activity = (NetworkSettingActivity) this.target;
        activity.selectedServer = ipAddress;
        RecyclerView.Adapter networkAdapter = activity.networkAdapter;
        // Exactly the clicked row ends up selected: with three rows and position 1 the flags
        // become false, true, false.
        for (int index = 0; index < data.size(); index++) {
            if (index == position) {
                ((NetworkLineBean) data.get(index)).setSelect(true);
            } else {
                ((NetworkLineBean) data.get(index)).setSelect(false);
            }
        }
        // The whole list is refreshed because up to two rows change state.
        networkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        int mode = this.type;
        switch (mode) {
            case 6: {
                NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) this.target;
                // Type 6 with two images: when updateCount is 1, this success starts the second
                // download instead of reporting. The count then becomes 2, so the next success
                // reports 100 percent.
                if (activity.updateNum == 2 && activity.updateCount == 1) {
                    activity.downloadFile(202601, activity.tempFilePath760a);
                } else {
                    activity.binding.progressButton.setProgress(100);
                    Message message = new Message();
                    message.what = 202101;
                    message.obj = activity.getResources().getString(R.string.upgrade_success);
                    message.arg1 = 100;
                    activity.downloadCallback.sendMessage(message);
                }

                // Incremented after either branch, so each success moves the two-image sequence
                // on.
                activity.updateCount++;
                return;
            }
            default: {

                // The elapsed milliseconds are cast to int before dividing, and integer division
                // truncates: 93500 ms reads as 93 seconds.
                String message = "------升级成功!,升级耗时:" + ((int) (System.currentTimeMillis() - ((TestFirmwareUpgradeActivity) this.target).startTime) / 1000) + " 秒";
                TestFirmwareUpgradeActivity.mainHandler.post(new SetTextRunnable(message, 1));
            }
        }
    }

    public short getUInt8() throws EOFException {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // An empty buffer throws EOFException without moving its position.
        if (buffer.remaining() < 1) {
            throw new EOFException();
        } else {
            // Masking with 255 gives an unsigned value from 0 to 255: byte 0xFF reads as 255, not
            // -1.
            return (short) (buffer.get() & 255);
        }
    }

    /**
     * 显示指定键值的按键列表
     */
    public void showKeyList(ArrayList list, int keyCode, boolean isEdit, int usageIndex, CommonAdvancedKeyView keyView) {
        ((GpSetupDialog) this.target).isRecording = false;
        ((GpSetupDialog)this.target).clearSelection();
        ((GpSetupDialog) this.target).keyViews = list;
        // "-1" is the name used when no com key is found and is stored as selectedName for usage 2
        // and 3.
        String defaultName = "-1";
        // Edit mode rebuilds macroKeyViews from the key views that share keyCode and switches the
        // layouts. Otherwise the dialog shows its default key list headed by the first com key's
        // name.
        if (isEdit) {
            ((GpSetupDialog) this.target).usageIndex = usageIndex;
            // For usage 2 or 3 the edited view's position is looked up in the previous
            // macroKeyViews, before that list is cleared below. The loop does not stop early, so
            // the last index with an equal usage index wins.
            if (usageIndex == 2 || usageIndex == 3) {
                ((GpSetupDialog) this.target).currentKeyView = keyView;
                if (keyView != null && ((GpSetupDialog) this.target).macroKeyViews != null && !((GpSetupDialog) this.target).macroKeyViews.isEmpty()) {
                    for (int index = 0; index < ((GpSetupDialog) this.target).macroKeyViews.size(); ++index) {
                        if (((GpSetupDialog) this.target).currentKeyView.getUsageIndex() == ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).macroKeyViews.get(index)).getUsageIndex()) {
                            ((GpSetupDialog) this.target).selectedIndex = index;
                        }
                    }
                }
            }

            ((GpSetupDialog) this.target).isEditMode = (true);
            ((GpSetupDialog) this.target).keyCode = (keyCode);
            ((GpSetupDialog) this.target).keyTypeLayout.setVisibility(View.GONE);
            ((GpSetupDialog) this.target).keyModeLayout.setVisibility(View.GONE);
            ((GpSetupDialog) this.target).keyTipLayout.setVisibility(View.GONE);
            ((GpSetupDialog) this.target).keyCount = 0;
            // The list is emptied here and refilled only from keyViews entries matching keyCode.
            if (!((GpSetupDialog) this.target).macroKeyViews.isEmpty()) {
                ((GpSetupDialog) this.target).macroKeyViews.clear();
            }

            // Macro layout: only property 13 entries with this keyCode and index 0 are taken,
            // renamed with the base name and a counter. For example, two entries whose base name
            // is A become "A-1" and "A-2".
            if (KeyLayoutUtils.hasUsageMacro(((GpSetupDialog) this.target).keyViews, keyCode)) {
                int macroNumber = 1;
                for (int index = 0; index < ((GpSetupDialog) this.target).keyViews.size(); ++index) {

                    String displayName = DeviceUtils.toDisplayKeyName(((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getName());
                    if (((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getProperty() == 13 && ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getKeyCode() == keyCode && ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getIndex() == 0) {
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setId(index);
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setSelect(false);
                        // The base name has its suffix stripped so the numbering does not stack on
                        // an old number.
                        String baseName = DeviceUtils.stripSuffix(displayName);

                        ((GpSetupDialog) this.target).attachKeyView((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index));

                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setTextViewName(baseName + "-" + macroNumber);
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setShowName(baseName + "-" + macroNumber);

                        ((GpSetupDialog) this.target).macroKeyViews.add((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index));
                        ++macroNumber;
                    } else {
                    }


                }
            } else {
                // Without macro usage, every property 13 entry with this keyCode is taken whatever
                // its index, and keyCount counts them.
                for (int index = 0; index < ((GpSetupDialog) this.target).keyViews.size(); ++index) {

                    String displayName = DeviceUtils.toDisplayKeyName(((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getName());
                    if (((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getProperty() == 13 && ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).getKeyCode() == keyCode) {
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setId(index);
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setSelect(false);
                        ++((GpSetupDialog) this.target).keyCount;
                        // "-1" is removed and written back to the view's name, but "-2" is removed
                        // only for display. "X-1" becomes name "X", while "X-2" shows "X" but
                        // keeps "X-2" as its name. String.replace removes every occurrence, not
                        // only a suffix.
                        if (!TextUtils.isEmpty(displayName) && displayName.contains("-1")) {
                            displayName = displayName.replace("-1", "");
                            ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setName(displayName);
                        }

                        if (!TextUtils.isEmpty(displayName) && displayName.contains("-2")) {
                            displayName = displayName.replace("-2", "");
                        }

                        ((GpSetupDialog) this.target).attachKeyView((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index));
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setTextViewName(displayName);
                        ((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index)).setShowName(displayName);

                        ((GpSetupDialog) this.target).macroKeyViews.add((CommonAdvancedKeyView) ((GpSetupDialog) this.target).keyViews.get(index));
                    } else {
                    }
                }
            }

            TextView countText = ((GpSetupDialog) this.target).countText;
            // The label reads the tip text, ": ", then keyCount, and the seek bar is set to the
            // same count.
            AppHelpers.showAppended(new StringBuilder().append(((GpSetupDialog) this.target).context.getString(R.string.gp_setup_dialog_tip20)).append(": "), ((GpSetupDialog) this.target).keyCount, countText);
            ((GpSetupDialog) this.target).countSeekBar.setProgress(((GpSetupDialog) this.target).keyCount);
            // Uses the dialog's usageIndex set above, so values 2 and 3 open the advanced layout
            // and values 0 or 1 the normal one.
            if (((GpSetupDialog) this.target).usageIndex > 1) {
                ((GpSetupDialog) this.target).advancedLayout.setVisibility(View.VISIBLE);
                ((GpSetupDialog) this.target).normalLayout.setVisibility(View.GONE);
                ((GpSetupDialog) this.target).advancedTip.setVisibility(View.VISIBLE);
                ((GpSetupDialog) this.target).normalTip.setVisibility(View.GONE);
                ((GpSetupDialog) this.target).updateAdvancedLayout();
            } else {
                ((GpSetupDialog) this.target).advancedLayout.setVisibility(View.GONE);
                ((GpSetupDialog) this.target).normalLayout.setVisibility(View.VISIBLE);
                ((GpSetupDialog) this.target).advancedTip.setVisibility(View.GONE);
                ((GpSetupDialog) this.target).normalTip.setVisibility(View.VISIBLE);
            }

            ((GpSetupDialog) this.target).updateKeyList();
            // Refreshes after the key list and layouts are final.
            GpSetupDialog.refreshDialog((GpSetupDialog) this.target);
            // Both cases re-enable touch on the count bar; usage 2 and 3 also reset selectedName
            // to "-1".
            if (usageIndex == 2 || usageIndex == 3) {
                ((GpSetupDialog) this.target).selectedName = defaultName;
                ((GpSetupDialog) this.target).countSeekBar.setTouch(true);
            } else {
                ((GpSetupDialog) this.target).countSeekBar.setTouch(true);
            }
        } else {
            ((GpSetupDialog) this.target).clearSelection();
            ((GpSetupDialog) this.target).defaultKeys = KeyLayoutUtils.buildDefaultKeyList(((GpSetupDialog) this.target).context, ((GpSetupDialog) this.target).keyViews, 0);
            ((GpSetupDialog) this.target).comKeyName = KeyLayoutUtils.findFirstComKeyView(((GpSetupDialog) this.target).keyViews) != null ? KeyLayoutUtils.findFirstComKeyView(((GpSetupDialog) this.target).keyViews).getName() : defaultName;
            // The setup panel, when one exists, filters its key list by the same com key name the
            // dialog shows.
            KeyMapController controller = KeyMapController.getInstance();
            String comKeyName = ((GpSetupDialog) this.target).comKeyName;
            GamePadSetupPanel setupPanel = controller.presenter;
            if (setupPanel != null) {
                setupPanel.keyNameFilter = comKeyName;
                setupPanel.refreshKeyList();
            }
            ((GpSetupDialog) this.target).showKeyName(((GpSetupDialog) this.target).comKeyName);
            ((GpSetupDialog) this.target).refreshKeys();
            // keyView must be non-null on this path, since it is dereferenced here.
            if (keyView.getKeyAnimationView() != null) {
                keyView.getKeyAnimationView().setKeyVisibility(GpSetupDialog.keyContainer, 0);
            }
        }

        // Runs after either branch, so any open popup closes once the list is shown.
        if (((GpSetupDialog) this.target).popupWindow != null) {
            ((GpSetupDialog) this.target).popupWindow.dismiss();
        }

    }

    /**
     * Copies up to length bytes to the start of bytes, which must hold at least that many. With 10
     * remaining and length 4 it returns 4; with 3 remaining and length 8 it returns 3. It returns
     * -1 when nothing remains and also when length is 0.
     */
    public int read(byte[] bytes, int length) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        int count = Math.min(length, buffer.remaining());
        if (count == 0) {
            return -1;
        }
        buffer.get(bytes, 0, count);
        return count;
    }

    @Override
    public void onFirmwareFound(FWInfo fwInfo, BluetoothDevice device) {
        NewTestFirmwareUpgradeActivityNew769 activity = (NewTestFirmwareUpgradeActivityNew769) this.target;
        // fwInfo is stored even when it is null or the checks below fail.
        activity.fwInfo = fwInfo;
        // Continues only with a non-empty URL while the connection state is 1; otherwise the
        // firmware is recorded but nothing starts.
        if (fwInfo != null && !TextUtils.isEmpty(fwInfo.getUrl()) && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
            activity.fwInfo.getUrl();
            activity.bluetoothDevice = device;
            FWInfo currentInfo = activity.fwInfo;
            if (currentInfo != null) {
                activity.currentUrl = currentInfo.getUrl();
                // The old firmware file is deleted before the worker fetches the URL into
                // tempPath, reporting to messageHandler with codes 202104 and 202105.
                activity.deleteIfExists(activity.firmwarePath);
                DeviceUtils.startThreadWithHandler(202104, 202105, activity.messageHandler, activity.currentUrl, activity.tempPath);
            }
        }
    }

    public long skip(long j) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // Clamped to what remains, so the int cast holds for non-negative j: 5 remaining and j of
        // 8 skips 5. A negative j moves the position back, and a position below zero throws
        // IllegalArgumentException.
        int skipped = (int) Math.min(buffer.remaining(), j);
        buffer.position(buffer.position() + skipped);
        return (long) skipped;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((CompletableFuture) this.target).complete(response);
    }

    @Override
    public String toString() {
        // Type 15 requires a String target and shows it in angle brackets, so "abc" gives "<abc>";
        // other types use Object's default text.
        return this.type != 15 ? super.toString() : "<" + ((String) this.target) + ">";
    }

    @Override
    public void onSeekStart(SeekBar seekBar) {
    }

    /** The firmware upgrade (type 5) whose host screen shows the progress. */
    public BluetoothState updater;

    @Override
    public void onError(String errorMsg) {
        ((ObservableEmitter) this.target).onError(new Throwable(errorMsg));
    }

    @Override
    public void onEraseFailed() {
        // Same result as onEraseFail: the failure text, then the error.
        onEraseFail();
    }

    /**
     * Whole percent of the image sent, shown on the screen that started the upgrade.
     */
    @Override
    public void onProgress(int current, int total) {
        // The updater must be set by the type 5 constructor; otherwise this throws
        // NullPointerException. Any host that is not FirmwareUpgradeActivity766 is cast to
        // TestFirmwareUpgradeActivity766.
        Object host = this.updater.host;
        if (host instanceof FirmwareUpgradeActivity766) {
            // Integer percent: current 512 of total 2048 gives 25. A total of 0 throws
            // ArithmeticException, and current * 100 exceeds int range once current passes
            // 21474836.
            FirmwareUpgradeActivity766.postButtonAction((FirmwareUpgradeActivity766) host, current * 100 / total);
        } else {
            TestFirmwareUpgradeActivity766.postStatus((TestFirmwareUpgradeActivity766) host, current * 100 / total);
        }
    }

    @Override
    public void onUpgradeSuccess() {
        ((ObservableEmitter) this.target).onComplete();
    }
}
