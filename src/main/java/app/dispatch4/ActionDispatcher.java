/*
 * Routes callbacks from many sources, including list taps, Bluetooth scans, firmware lookups and
 * upgrades, Rx streams, password dialogs, image loading and Retrofit calls, to the screen or
 * dialog that has to react to them. One class implements all of these listener interfaces, and
 * each instance holds a numeric kind and a target object. A caller builds an instance with the
 * matching kind and host and registers it as a listener. When the callback fires, the method
 * either switches on the kind or assumes one fixed host, then casts the target to that host and
 * works on its fields directly. Some paths also write app-wide state on MyApplication.instance
 * (firmwareInfo, bondedList, lastAddress) that other branches in this class read.
 */
package app.dispatch4;

import app.dispatch3.AppIconLoader;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.gamepad.dialog.GpSetupClickListener;
import keys.KeyActionCallback;
import app.gamepad.dialog.KeyBindClickListener;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.TestUploadPresetDialog;
import app.gamepad.dialog.TestUploadPresetWindow;
import app.tutorial2.CollectVideoConsumer;
import app.tutorial2.DialogConfirmListener;
import app.tutorial2.FirmwarePresenter;
import app.tutorial2.FirmwareRequestHolder;
import app.tutorial2.FirmwareUpgradeListener;
import app.tutorial2.LikeStatusConsumer;
import app.tutorial2.MainDeviceController;
import app.tutorial2.MapSaveListener;
import app.tutorial2.MyGameCallback;
import app.tutorial2.TutorialErrorConsumer;
import app.tutorial2.TutorialErrorConsumer2;
import app.tutorial2.EmptyPresenter;
import app.tutorial2.TutorialRequest;
import app.tutorial2.RequestManager;
import app.dialog.ChoiceDialog;
import app.dialog.DialogCallback;
import app.dialog.LoadingProgressDialog;
import app.dialog.PasswordCallback;
import app.dialog.ViewListener;
import app.base.Callback2;
import app.base.RequestHelper;
import app.video.DownloadCallback;
import app.video.IntroduceDialog;
import app.video.BluetoothState;
import app.callbacks.CallbackDispatcher;
import app.callbacks.DeferredTask;
import app.callback.ListCallback;
import app.callback.ResultCallback;
import app.resource.NameHolder;
import app.ui.listener.AnimationUpdater;
import app.activity.GamePadSetupPanel;
import app.activity.ProgressPopup;
import app.activity.RecommendHolder;
import app.keymap.NoResolutionItem;
import app.keymap.RecommendItem;
import ui.keymap.KeyMapController;
import keymap.KeyLayoutUtils;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.ota.BleHostManager;
import app.log.Logger;
import app.bluetooth.BluetoothDeviceCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import retrofit2.Call;
import retrofit2.CallAdapter;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.adapter.ModeHelpAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.RecommendBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.entities.CollectVideoEntity;
import com.qx.shootingplus.bean.entities.LikeVideoEntity;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.model.TutorialModel;
import com.qx.shootingplus.ota.OtaCallback;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.ui.AdapterActivity;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.ProblemTutorialSearchActivity;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;
import com.qx.shootingplus.ui.setting.ModelHelpActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.view.NewLoadingView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;
import com.qx.shootingplusv5application.databinding.DialogTestUploadPresetBinding;
import com.qx.shootingplusv5application.databinding.FragmentPresetTutorialBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.umeng.analytics.pro.AppHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every callback here casts target to the one host class it expects, so an instance must be
 * registered only for the callback that matches the host it was built with; any other pairing ends
 * in a ClassCastException at the first cast.
 */
public final class ActionDispatcher implements
        OnItemChildClickListener,
        OnItemClickListener,
        BluetoothDeviceCallback,
        OtaCallback,
        FirmwareUpgradeListener,
        ObservableOnSubscribe,
        DialogCallback,
        PasswordCallback,
        KeyActionCallback,
        ModelLoaderFactory,
        DownloadCallback,
        Consumer,
        CallAdapter,
        ViewListener {


    // Selects which of the shared callback behaviours this instance performs.
    public final int type;

    /**
     * The host that the callbacks change. Its runtime class must match the callback path taken:
     * for example a MainActivity for the default branch of onAction, a FirmwarePresenter for kind
     * 19 of accept, or a Resources object for build.
     */
    public final Object target;

    /**
     * General constructor. The pair decides which branch a switching callback takes and what the
     * target is cast to, so the two arguments have to agree with each other.
     */
    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds kind 24 with a new, empty ArrayList as the target. None of the switches in this class
     * names 24, so a switching callback on this instance takes its default branch.
     */
    public ActionDispatcher() {
        this.type = 24;
        this.target = new ArrayList();
    }

    /**
     * Kind 4 snapshots the dispatcher's map. A new HashMap copies the current entries, so later
     * changes to map.target are not seen here, and the unmodifiable wrapper rejects writes.
     * map.target must be a HashMap or the cast fails.
     */
    public ActionDispatcher(CallbackDispatcher map) {
        this.type = 4;
        this.target = Collections.unmodifiableMap(new HashMap((HashMap) map.target));
    }

    /**
     * Kind 11 starts the view's spinner during construction. It is a float animator from 0 to π
     * over 1000 ms with linear timing, and repeat count -1 (ValueAnimator.INFINITE) makes it loop
     * until something else stops it. Each frame goes to an AnimationUpdater of kind 1 that holds
     * this dispatcher.
     */
    public ActionDispatcher(NewLoadingView view) {
        this.type = 11;
        this.target = view;
        view.animator = ValueAnimator.ofFloat(0.0f, 3.1415927f);
        view.animator.setRepeatCount(-1);
        view.animator.setDuration(1000L);
        view.animator.setInterpolator(new LinearInterpolator());
        view.animator.addUpdateListener(new AnimationUpdater(1, this));
        view.animator.start();
    }

    @Override
    public final void onAction() {
        // Codes 13 and 14 rebuild the edited key inside a dialog's key list, code 9 closes the OTA
        // screen's restart notice; every other code is treated as a reconnect request on MainActivity.
        switch (this.type) {
            case 13:
                KeyBindClickListener l = (KeyBindClickListener) this.target;
                // The dialog's list is replaced by the result of removeKeyCodeMatches before the
                // dialog is read again, so the append further down goes into the filtered list and
                // not the old one.
                l.getDialog().allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(l.getDialog().allKeyViews, l.getDialog().keyView);
                KeySettingPopup dialog = l.getDialog();
                // When the press-gun widget has no current advanced key, "-1" is passed as the
                // linked key name. applyKeySelection also uses "-1" to mean no key name.
                CommonAdvancedKeyView v_key = KeyLayoutUtils.createCycleKeyView(
                        dialog.context, dialog.keyView.getKeyCode(), 
                        dialog.keyView.getName(), 
                        dialog.keyView.getX1(), dialog.keyView.getY1(), 
                        dialog.pressGunWidget.getProgressCycle(), 
                        dialog.pressGunWidget.getProgressStrength(), 
                        dialog.pressGunWidget.getCurCommonAdvancedKeyView() == null ? "-1" : dialog.pressGunWidget.getCurCommonAdvancedKeyView().getName(), 
                        dialog.pressGunWidget.getSpeed(), 
                        dialog.keyName, 
                        dialog.motorType, 
                        dialog.pressGunWidget.getExclusive());
                dialog.allKeyViews.add(v_key);
                

                // The display name is set only after createCycleKeyView has read the old name, so
                // the new view is built from the name the key had before this edit.
                dialog.keyView.setName(dialog.keyDisplayName);
                dialog.keyView.getX1();
                dialog.keyView.getY1();
                // The listener is called only after the rebuilt view is in allKeyViews, so it
                // receives the list with the new key and the edited key view itself.
                dialog.listener.showKeyList(dialog.allKeyViews, dialog.keyView.getKeyCode(), dialog.pressed, dialog.macroNum, dialog.keyView);
                break;
            case 14:
                GpSetupClickListener clickListener = (GpSetupClickListener) this.target;
                clickListener.dialog.keyList = KeyLayoutUtils.removeKeyCodeMatches(clickListener.dialog.keyList, clickListener.dialog.currentKey);
                KeyEditPopup dialog1 = clickListener.dialog;
                // This works like kind 13 but builds a sensor key, using the speed from
                // bindSensorWidgetB. The fixed byte 0 and the 1 go to createSensorKeyView
                // unchanged.
                CommonAdvancedKeyView v_sensorKey = KeyLayoutUtils.createSensorKeyView((byte) 0, dialog1.currentKey.getKeyCode(), dialog1.currentKey.getX1(), dialog1.currentKey.getY1(), dialog1.bindSensorWidgetB.getSpeed(), 1, dialog1.context, dialog1.currentKey.getName(), dialog1.keyName);
                dialog1.keyList.add(v_sensorKey);

                // The key's name is replaced with macroName only after createSensorKeyView has
                // read the current name.
                dialog1.currentKey.setName(dialog1.macroName);
                dialog1.currentKey.getX1();
                dialog1.currentKey.getY1();
                dialog1.editor.applyKeySelection(dialog1.keyList, dialog1.currentKey.getKeyCode(), dialog1.bindSensorFlag, dialog1.keyCount, dialog1.currentKey);
                break;
            case 9:
                // The restart notice of the OTA screen: confirming closes it and leaves the settings,
                // as its cancel button (CallbackDispatcher kind 8) does.
                new CallbackDispatcher(8, this.target).onAction();
                break;
            default:
                MainActivity activity = (MainActivity) this.target;
                Handler handler = activity.uiHandler;
                // Any pending 1001 message is cleared first, so only the copy posted again below
                // stays queued and repeated reconnect taps do not stack timeouts.
                handler.removeMessages(1001);
                MainDeviceController controller = activity.presenter2;
                // A scan starts only when the game device reports its BLE link as down. Otherwise
                // a toast is shown, but the scan-result handler is still set, the timeout is still
                // posted again and the dialog is still dismissed.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBleDisConnect()) {
                    controller.model.startScan(activity);
                } else {
                    MyApplication.showToast(activity.getString(R.string.not_disconnected_tips));
                }
                MainDeviceController presenter2 = activity.presenter2;
                // Setting the scan-result handler may throw. The exception is swallowed so that
                // posting the timeout and dismissing the old-device dialog still happen.
                try {
                    presenter2.model.setScanResult(new BluetoothState(25, presenter2, handler));
                } catch (Exception unused) {

                }
                // Message 1001 is queued again to arrive after activity.timeoutMillis
                // milliseconds, measured from this tap.
                handler.sendEmptyMessageDelayed(1001, activity.timeoutMillis);
                activity.oldDeviceDialog.dismiss();
                break;
        }
    }

    @Override public void accept(Object obj) {
        switch (this.type) {
            case 18:
                Throwable throwable = (Throwable) obj;
                Callback2 callback = ((EmptyPresenter) this.target).callback;
                if (callback != null && (callback instanceof AdapterActivity)) {
                    AdapterActivity activity = (AdapterActivity) callback;
                }
                break;
            case 19:
                ResultMsg resultMsg = (ResultMsg) obj;
                resultMsg.toString();
                int code = resultMsg.code;
                FirmwarePresenter firmwarePresenter = (FirmwarePresenter) this.target;
                // Code 1000 with data means success; data is a single FWInfo, and a reply with no
                // firmware is handled like a failure.
                if (code == 1000 && resultMsg.data != null) {
                    FWInfo info = (FWInfo) resultMsg.data;
                    MyApplication.instance.firmwareInfo = info;
                    // A found firmware is stored app-wide in firmwareInfo before the listener
                    // hears of it, together with the presenter's device. Without a listener, the
                    // info is still stored and nothing else happens.
                    FirmwareUpgradeListener listener = firmwarePresenter.listener;
                    if (listener != null) {
                        listener.onFirmwareFound(info, firmwarePresenter.device);
                        break;
                    }
                } else {
                    // A code other than 1000, or a reply without data, reaches the listener as
                    // onDismiss. In this class's own implementation that shows the fetch-failed
                    // toast and makes the progress button touchable again.
                    FirmwareUpgradeListener listener = firmwarePresenter.listener;
                    if (listener != null) {
                        listener.onDismiss();
                        break;
                    }
                }
                break;
            case 20:
                ((Throwable) obj).getMessage();
                // Kind 20 handles a failed firmware request: the holder's view is asked to
                // refresh, and the error message is read but not passed on.
                ListCallback requestListener = ((FirmwareRequestHolder) this.target).view;
                if (requestListener != null) {
                    requestListener.refresh();
                }
                break;
            case 21:
                Throwable error = (Throwable) obj;
                // Kind 21 logs the error with a fixed tag text and then refreshes the game list.
                // The callback must really be a MyGameFragment, because it is cast through
                // ResultCallback to reach refreshList.
                AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), error, "\u83b7\u53d6\u5b98\u65b9\u9884\u8bbe");
                MyGameCallback myGameCallback = (MyGameCallback) this.target;
                Callback2 gameCallback = myGameCallback.callback;
                if (gameCallback != null) {
                    ((MyGameFragment) ((ResultCallback) gameCallback)).refreshList();
                    break;
                }
                break;
            default:
                RecommendBean bean = (RecommendBean) obj;
                int resultCode = bean.getCode();
                RecommendHolder recommendHolder = (RecommendHolder) this.target;
                // When the code is 1000 and the list is non-empty, the app-wide bondedList is
                // cleared and refilled. onItemClick kind 15 then sees only the latest entries. An
                // empty or missing list leaves the old entries in place.
                if (resultCode == 1000) {
                    if (recommendHolder != null && bean.getData() != null && bean.getData().size() > 0) {
                        MyApplication application = MyApplication.instance;
                        List<RecommendBean.DataBean> data = bean.getData();
                        application.bondedList.clear();
                        application.bondedList.addAll(data);
                    }
                } else {
                    recommendHolder.getClass();
                }
                break;
        }
    }

    @Override
    public final void onDeviceFound(BluetoothDevice bluetoothDevice) {
        // Empty or null names are filtered out first, so equalsIgnoreCase never runs on null. Only
        // a device named OTA_BM766, compared without regard to case, reaches the activity's
        // handler as message 202107, with the device in obj.
        if (StringUtils.isNotEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().equalsIgnoreCase("OTA_BM766")) {
            Message message = new Message();
            message.what = 202107;
            message.obj = bluetoothDevice;
            ((FirmwareUpgradeActivity766) this.target).handler.sendMessage(message);
        }
    }

    @Override
    public final void onDeviceInfo(String str, String str2, String str3) {
    }

    @Override
    public final void onProgress(int i) {
        NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) this.target;
        // With two images to flash (updateNum 2) and host info present, each image's 0–100
        // progress is halved, and the second pass (updateCount 1) adds 50. The bar therefore runs
        // 0–100 once overall: i = 40 shows 20 on the first pass and 70 on the second.
        if (activity.updateNum == 2 && activity.hostFwInfo != null) {
            int progress = i / 2;
            if (activity.updateCount == 1) {
                progress += 50;
                activity.state = progress;
            } else {
                activity.state = progress;
            }
            activity.binding.progressButton.setProgress(activity.state);
            return;
        }
        // With a single image, or without host info, the raw percentage is stored in state and
        // shown.
        activity.state = i;
        activity.binding.progressButton.setProgress(i);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Clears the activity's filePath and hands the emitter to AppHelpers.emitError with a
        // fixed message. No image info is emitted on this path.
        BleHostManager.getInstance().getClass();
        Logger.i("try-->getCurrentImageInfo");
        OtaFirmwareUpgradeActivity766 activity = (OtaFirmwareUpgradeActivity766) this.target;
        activity.filePath = null;
        AppHelpers.emitError("\u83b7\u53d6Image\u4fe1\u606f\u5931\u8d25", emitter);
    }

    /**
     * The target must be a GpSetupDialog. The first refreshViews runs before keyViews is replaced,
     * so the redraw still uses the old list. The pressed branch selects a key, and the released
     * branch rebuilds the default key list.
     */
    public final void applyKeySelection(ArrayList arrayList, int keyCode, boolean pressed, int usageType, CommonAdvancedKeyView commonAdvancedKeyView) {
        GpSetupDialog dialog = (GpSetupDialog) this.target;
        dialog.selecting = false;
        dialog.refreshViews();
        dialog.keyViews = arrayList;
        String str = "-1";
        if (pressed) {
            dialog.lastUsageType = usageType;
            // Usage types 2 and 3 are the ones that remember the chosen key view and look up its
            // position in macroKeyList.
            if (usageType == 2 || usageType == 3) {
                dialog.selectedKeyView = commonAdvancedKeyView;
                if (commonAdvancedKeyView != null && dialog.macroKeyList != null && !dialog.macroKeyList.isEmpty()) {
                    // The loop does not stop at the first hit, so if several entries share a usage
                    // index, the last one wins. When nothing matches, selectedMacroIndex keeps its
                    // previous value.
                    for (int i4 = 0; i4 < dialog.macroKeyList.size(); i4++) {
                        if (dialog.selectedKeyView.getUsageIndex() == ((CommonAdvancedKeyView) dialog.macroKeyList.get(i4)).getUsageIndex()) {
                            dialog.selectedMacroIndex = i4;
                        }
                    }
                }
            }
            dialog.selectKey(keyCode);
            GpSetupDialog.updateSetupMargins(dialog);
            // Both paths let the macro seek bar take touches again. Types 2 and 3 also reset
            // lastKeyCode to "-1".
            if (usageType != 2 && usageType != 3) {
                dialog.macroSeekBar.setTouch(true);
            } else {
                dialog.lastKeyCode = "-1";
                dialog.macroSeekBar.setTouch(true);
            }
        } else {
            dialog.refreshViews();
            dialog.displayKeyList = KeyLayoutUtils.buildDefaultKeyList(dialog.context, dialog.keyViews, 0);
            // selectedKeyName falls back to "-1" when keyViews has no com key view. Otherwise it
            // is the name of the first one found.
            if (KeyLayoutUtils.findFirstComKeyView(dialog.keyViews) != null) {
                str = KeyLayoutUtils.findFirstComKeyView(dialog.keyViews).getName();
            }
            dialog.selectedKeyName = str;
            KeyMapController presenterController = KeyMapController.getInstance();
            String keyName = dialog.selectedKeyName;
            GamePadSetupPanel setupPanel = presenterController.presenter;
            // If a setup panel is attached to the shared KeyMapController, it is filtered to the
            // same key name and refreshed, so the panel and this dialog show the same key.
            if (setupPanel != null) {
                setupPanel.keyNameFilter = keyName;
                setupPanel.refreshKeyList();
            }
            dialog.showKeyName(dialog.selectedKeyName);
            dialog.refreshKeys();
            // On this released path commonAdvancedKeyView is dereferenced without a check, so
            // callers must pass a non-null view when pressed is false.
            if (commonAdvancedKeyView.getKeyAnimationView() != null) {
                commonAdvancedKeyView.getKeyAnimationView().setKeyVisibility(GpSetupDialog.keyContainer, 0);
            }
        }
        // The macro popup, if one is open, is dismissed on both paths, after all other state has
        // been updated.
        PopupWindow popupWindow = dialog.macroPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        // This is the failure path of a firmware lookup. The loading dialog is a static field
        // shared across instances, so it is closed if present whatever activity opened it.
        MyApplication.showToast("\u83b7\u53d6\u56fa\u4ef6\u4fe1\u606f\u5931\u8d25");
        LoadingProgressDialog loadingDialog = NewTestFirmwareUpgradeActivity769.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewTestFirmwareUpgradeActivity769 activity = (NewTestFirmwareUpgradeActivity769) this.target;
        // Resets the button's background and makes it touchable again, so another upgrade attempt
        // can be started from it.
        activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
        activity.binding.progressButton.setIsTouch(true);
    }

    @Override
    public final void onDownloaded(String str) {
        IntroduceDialog introduceDialog = (IntroduceDialog) this.target;
        introduceDialog.getClass();
        // An empty path means nothing was downloaded, so the player is left untouched.
        if (!TextUtils.isEmpty(str)) {
            ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.setBottomProgressBarDrawable(introduceDialog.context.getDrawable(R.drawable.tutorial_video_play_progress));
            ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.setBottomShowProgressBarDrawable(introduceDialog.context.getDrawable(R.drawable.tutorial_video_play_progress), introduceDialog.context.getDrawable(R.drawable.seekbar_thumb));
            ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.setUp(str, true, "");
            NameHolder halfTechnology = new NameHolder("enable-accurate-seek");
            ArrayList arrayList = new ArrayList();
            arrayList.add(halfTechnology);
            // These options are set on the shared GSYVideoManager and GSYVideoType, so the
            // accurate-seek option and the fixed show type apply to every player in the app, not
            // only this dialog.
            GSYVideoManager.instance().setOptionModelList(arrayList);
            GSYVideoType.setShowType(4);
            ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.setLooping(true);
            ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.startPlayLogic();
            ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).timeText.setText("00.00/00." + String.format("%02d", Integer.valueOf((int) ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.getDuration())));
        }
    }

    @Override
    public final void onError2(int i) {
        NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) this.target;
        if (i == 1) {
            // Error code 1 is handled on the UI thread by a DeferredTask of kind 12 that holds
            // this dispatcher. Every other code goes to downloadCallback as message 202101, with
            // the code in obj and the current progress in arg1.
            activity.runOnUiThread(new DeferredTask(12, this));
            return;
        }
        Message message = new Message();
        message.what = 202101;
        message.obj = Integer.valueOf(i);
        message.arg1 = activity.state;
        activity.downloadCallback.sendMessage(message);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory imageLoaderRegistry) {
        // Glide asks this factory for a loader. It takes the registry's Uri-to-InputStream loader
        // and wraps it in a ResourceLoader over the target Resources, which turns resource ids
        // into Uris before delegating to that loader.
        ModelLoader modelLoader = imageLoaderRegistry.build(Uri.class, InputStream.class);
        Resources resources = (Resources) this.target;
        return new ResourceLoader(resources, modelLoader);
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void onResult() {
        // The tips dialog's link asks the screen's presenter for the upgrade help entries.
        ((OtaFirmwareUpgradeActivity769) this.target).presenter.loadAppHelp();
    }

    @Override
    public final Type responseType() {
        // Retrofit reads the body type from the adapter, so the target must be a
        // java.lang.reflect.Type for this kind.
        return (Type) this.target;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        int tv_tutorial_item_play = R.id.tv_tutorial_item_play;
        int installed = 1;
        PresetTutorialFragment fragment = (PresetTutorialFragment) target;
        if (id == tv_tutorial_item_play) {
            // Playing first needs permission to draw overlays. Without it, a ChoiceDialog with a
            // kind-3 confirm listener is shown and nothing else happens on this tap.
            if (!DeviceUtils.canDrawOverlays(fragment.getContext())) {
                TutorialRequest presenter = fragment.presenter12;
                FragmentActivity activity = fragment.getActivity();
                presenter.getClass();
                ChoiceDialog dialog = new ChoiceDialog(activity, 0);
                dialog.callback = new DialogConfirmListener(activity, dialog, 3);
                dialog.show();
            } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                MyApplication.showToast(fragment.getString(R.string.connect_device_tips));
            } else {
                TutorialListBean.DataBean item = (TutorialListBean.DataBean) ((List) fragment.viewModel.items.getValue()).get(i);
                String pkgName = item.getPkgName();
                Context context = fragment.getContext();
                // The game counts as installed only if the package manager returns a launch intent
                // for it. A null intent or any exception sets installed to 0, which leads to a
                // toast and the app-market page for that package.
                try {
                    if (context.getPackageManager().getLaunchIntentForPackage(pkgName) == null) {
                        installed = 0;
                    }
                } catch (Exception e) {
                    installed = 0;
                }
                if (installed == 0) {
                    MyApplication.showToast(androidx.activity.StringConcat.builderOf(item.getName()).append(MyApplication.instance.getString(R.string.install_content)).toString());
                    StringUtils.openAppMarket(fragment.getActivity(), pkgName);
                } else {
                    // The progress popup is created and shown centred only on the first play,
                    // since gravity 17 is Gravity.CENTER. Later plays reuse the stored popup
                    // without showing it again.
                    if (fragment.tutorialCallback == null) {
                        fragment.tutorialCallback = new ProgressPopup(fragment.getActivity(), 0);
                        fragment.tutorialCallback.showAtLocation(fragment.binding.presetLayout, 17, 0, 0);
                    }
                    TutorialRequest presenter = fragment.presenter12;
                    presenter.getClass();
                    // Each play replaces the shared presenter's model with a fresh TutorialModel
                    // before anything is downloaded.
                    presenter.model = new TutorialModel();
                    int gameId = item.getGameId();
                    ArrayList arrayList = MyApplication.instance.menuItems;
                    OfficialGamePresetDataBean officialGamePreset = null;
                    // Looks up the official preset for the item's gameId in the app's menuItems.
                    // The first match wins. A miss, or a null list, leaves presetData null, and
                    // the key and macro limits keep their old values.
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            OfficialGamePresetDataBean preset = (OfficialGamePresetDataBean) it.next();
                            if (gameId == preset.getGameId()) {
                                officialGamePreset = preset;
                                break;
                            }
                        }
                    }
                    presenter.presetData = officialGamePreset;
                    if (officialGamePreset != null) {
                        presenter.index = officialGamePreset.getMaxKey();
                        presenter.page = presenter.presetData.getMaxMacro();
                        presenter.count = presenter.presetData.getMaxMacroPoint();
                    }
                    String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
                    String path;
                    String url = "";
                    OfficialGamePresetDataBean presetData = presenter.presetData;
                    // A non-empty eurl wins and is saved as <project>.txt; otherwise url is used
                    // and saved as <project>.ini. For example, project X with an eurl downloads
                    // into filesDir/X.txt.
                    if (presetData != null && !TextUtils.isEmpty(presetData.getEurl())) {
                        url = presenter.presetData.getEurl();
                        path = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".txt";
                    } else {
                        OfficialGamePresetDataBean fallbackPreset = presenter.presetData;
                        if (fallbackPreset != null) {
                            url = fallbackPreset.getUrl();
                        }
                        path = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".ini";
                    }
                    // No download starts when both URLs are empty. Otherwise any old file at the
                    // path is deleted first, and MapSaveListener receives the outcome of the
                    // download.
                    if (!TextUtils.isEmpty(url)) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        presenter.model.downloadFile(url, path, new MapSaveListener(presenter));
                    }
                }
            }
        } else if (id == R.id.cl_star) {
            // The pending flag blocks repeated star taps. It is set right after the request is
            // subscribed, and nothing in this method clears it.
            if (!fragment.pending) {
                TutorialListBean.DataBean item = (TutorialListBean.DataBean) ((List) fragment.viewModel.items.getValue()).get(i);
                TutorialRequest presenter = fragment.presenter12;
                presenter.getClass();
                int videoId = item.getVideoId();
                int is_collect_status = item.getIs_collect_status();
                // The request body carries the video id, the item's current collect status as it
                // stands, type 0, and the phone's resolution and identifier.
                CollectVideoEntity entity = new CollectVideoEntity();
                CollectVideoEntity.ParamsBean paramsBean = new CollectVideoEntity.ParamsBean();
                paramsBean.setVideoId(videoId);
                paramsBean.setIs_collect_status(is_collect_status);
                entity.setParams(paramsBean);
                entity.setType(0);
                CollectVideoEntity.AppInfoBean appInfoBean = new CollectVideoEntity.AppInfoBean();
                appInfoBean.setAppVersion("v3.2.93.439");
                appInfoBean.setResolution(MyApplication.getPhone().getResolution());
                appInfoBean.setImei(MyApplication.getPhone().getImei());
                entity.setAppInfo(appInfoBean);
                // A success goes to CollectVideoConsumer together with the row position i; an
                // error goes to TutorialErrorConsumer2.
                presenter.observeResponse(RequestHelper.getApiService().collectVideo(entity)).subscribe(new CollectVideoConsumer(presenter, i), new TutorialErrorConsumer2(presenter));
                fragment.pending = true;
            }
        } else if (id == R.id.cl_like) {
            // Like taps have no pending guard, so every tap sends its own likeVideo request with
            // the item's current like status.
            TutorialListBean.DataBean item = (TutorialListBean.DataBean) ((List) fragment.viewModel.items.getValue()).get(i);
            TutorialRequest presenter = fragment.presenter12;
            presenter.getClass();
            int videoId = item.getVideoId();
            int is_like_status = item.getIs_like_status();
            LikeVideoEntity entity = new LikeVideoEntity();
            LikeVideoEntity.ParamsBean paramsBean = new LikeVideoEntity.ParamsBean();
            paramsBean.setVideoId(videoId);
            paramsBean.setIs_like_status(is_like_status);
            entity.setParams(paramsBean);
            entity.setType(0);
            LikeVideoEntity.AppInfoBean appInfoBean = new LikeVideoEntity.AppInfoBean();
            appInfoBean.setAppVersion("v3.2.93.439");
            appInfoBean.setResolution(MyApplication.getPhone().getResolution());
            appInfoBean.setImei(MyApplication.getPhone().getImei());
            entity.setAppInfo(appInfoBean);
            presenter.observeResponse(RequestHelper.getApiService().likeVideo(entity)).subscribe(new LikeStatusConsumer(presenter, i), new TutorialErrorConsumer(presenter));
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj = this.target;
        switch (this.type) {
            case 3:
                ModelHelpActivity modelHelpActivity = (ModelHelpActivity) obj;
                // Tapping the mode that is already current changes nothing except assigning
                // currentMode again.
                if (modelHelpActivity.currentMode != i) {
                    ModeHelpAdapter modeHelpAdapter = modelHelpActivity.modeAdapter;
                    List<SettingItemBean> data = modeHelpAdapter.getData();
                    if (data != null && data.size() > 0) {
                        // Flips isNew on every entry whose msg equals the tapped entry's msg and
                        // clears it on all the others, then redraws once.
                        for (SettingItemBean settingItemBean : data) {
                            if (settingItemBean.msg.equals(data.get(i).msg)) {
                                settingItemBean.setNew(!settingItemBean.isNew);
                            } else {
                                settingItemBean.setNew(false);
                            }
                        }
                        modeHelpAdapter.notifyDataSetChanged();
                    }
                    // Loads the help page for the entry at i in the activity's list and records
                    // that name app-wide in lastAddress.
                    String name = modelHelpActivity.list.get(i).getName();
                    modelHelpActivity.loadHelpPage(name);
                    MyApplication.instance.lastAddress = name;
                } else {
                }
                modelHelpActivity.currentMode = i;
                break;
            case 15:
                TestUploadPresetWindow testUploadPresetWindow = (TestUploadPresetWindow) obj;
                MultiItemEntity multiItemEntity = testUploadPresetWindow.adapter.getData().get(i);
                String str = "";
                // Item type 32 supplies a resolution string. Any other item is read as a
                // RecommendItem, and its gameId is turned into a string, so gameId 57 gives "57".
                String resolution = multiItemEntity.getItemType() == 32 ? ((NoResolutionItem) multiItemEntity).data.getResolution() : str + ((RecommendItem) multiItemEntity).data.getGameId();
                CallbackDispatcher callbackDispatcher = testUploadPresetWindow.dismissListener;
                if (callbackDispatcher != null) {
                    TestUploadPresetDialog testUploadPresetDialog = (TestUploadPresetDialog) callbackDispatcher.target;
                    int index = 0;
                    // With keyType 33 the picked value is parsed back into a game id, so it must
                    // be numeric or parseInt throws. Each bondedList entry with that id sets the
                    // second text, so the last match is what shows.
                    if (testUploadPresetDialog.keyType == 33) {
                        testUploadPresetDialog.gameId = Integer.parseInt(resolution);
                        ArrayList arrayList = MyApplication.instance.bondedList;
                        if (arrayList != null && arrayList.size() > 0) {
                            while (index < arrayList.size()) {
                                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) arrayList.get(index);
                                if (dataBean.getGameId() == testUploadPresetDialog.gameId) {
                                    ((DialogTestUploadPresetBinding) testUploadPresetDialog.binding).secondText.setText(dataBean.getName());
                                }
                                index++;
                            }
                        }
                    } else {
                        // Any other keyType stores the picked string as the resolution and shows
                        // it directly.
                        testUploadPresetDialog.resolution = resolution;
                        ((DialogTestUploadPresetBinding) testUploadPresetDialog.binding).resolutionText.setText(resolution);
                    }
                }
                // The window is dismissed whether or not a dismiss listener is attached.
                testUploadPresetWindow.dismiss();
                break;
            default:
                ProblemTutorialSearchActivity problemTutorialSearchActivity = (ProblemTutorialSearchActivity) obj;
                // Every other kind, the default branch, opens IntelligentCustomerActivity from the
                // search activity.
                problemTutorialSearchActivity.startActivity(new Intent(problemTutorialSearchActivity, IntelligentCustomerActivity.class));
                break;
        }
    }

    @Override
    public final void onSuccess() {
        Message message = new Message();
        message.what = 202101;
        NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) this.target;
        // Sends the same message code 202101 as onError2. Here obj holds the success string
        // instead of an Integer, which is the only difference between the two messages.
        message.obj = activity.getResources().getString(R.string.upgrade_success);
        message.arg1 = activity.state;
        activity.downloadCallback.sendMessage(message);
    }

    @Override
    public final Object adapt(Call call) {
        // The call is queued asynchronously and the future is returned at once. A
        // CallbackDispatcher of kind 21 is given the future so it can be completed when the call
        // finishes.
        CompletableFuture future = new CompletableFuture();
        call.enqueue(new CallbackDispatcher(21, future));
        return future;
    }

    @Override
    public final void onInput(String password) {
        // Kind 2: the engineering-mode dialog; the backend's password decides (BluetoothState's
        // default answer, with the dialog as host and the typed password as payload).
        if (this.type == 2) {
            new RequestManager().observeResponse(RequestHelper.getApiService().getEpstpPwd())
                    .subscribe(new BluetoothState(2, this.target, password), new AppIconLoader());
            return;
        }
        // Any other kind compares the typed code with firmwareCode, ignoring case. A match starts
        // the upgrade; a mismatch or empty input only shows a toast.
        if (StringUtils.isNotEmpty(password)) {
            TestFirmwareUpgradeActivity766 activity = (TestFirmwareUpgradeActivity766) this.target;
            if (activity.firmwareCode.equalsIgnoreCase(password)) {
                activity.startUpgrade();
                return;
            }
            MyApplication.showToast(activity.getString(R.string.firmware_code));
            return;
        }
        MyApplication.showToast(((TestFirmwareUpgradeActivity766) this.target).getString(R.string.password_not_empty));
    }

    @Override
    public final void onFirmwareFound(FWInfo fwInfo, BluetoothDevice bluetoothDevice) {
        NewTestFirmwareUpgradeActivity769 activity = (NewTestFirmwareUpgradeActivity769) this.target;
        // The info is stored even when it is null or has no URL. The download starts only with a
        // non-empty URL while the device reports connection state 1.
        activity.fwHostInfo = fwInfo;
        if (fwInfo != null && !TextUtils.isEmpty(fwInfo.getUrl()) && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
            activity.fwHostInfo.getUrl();
            activity.bluetoothDevice = bluetoothDevice;
            FWInfo hostInfo = activity.fwHostInfo;
            if (hostInfo != null) {
                activity.firmwareUrl = hostInfo.getUrl();
                // Deletes any old file at firmwarePath before DeviceUtils starts the download
                // thread, which gets the message codes 202104 and 202105, updateCallback, and
                // tempFilePath as its destination.
                activity.deleteLocalFile(activity.firmwarePath);
                DeviceUtils.startThreadWithHandler(202104, 202105, activity.updateCallback, activity.firmwareUrl, activity.tempFilePath);
            }
        }
    }
}
