/*
 * Routes many unrelated callback interfaces through one class. Each instance carries an integer
 * kind, fixed when it is built, and an untyped target. The interface method that fires casts
 * target to whatever that kind expects and acts on it. Some methods branch on kind, while others
 * ignore it and assume one target type, so an instance only works for the callbacks its
 * constructor prepared it for. Results from RxJava consumers, OkHttp and Retrofit callbacks, Glide
 * loader factories, firmware-upgrade listeners and dialog buttons mostly end in UI changes on
 * activities and fragments, reached through target or through static fields of MainActivity and
 * MyApplication.
 */
package app.dispatch5;

import app.callbacks.MainTabsController;

import app.callbacks.SwitchTask;

import app.player.VideoListener;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import app.callback.HelpInfoCallback;
import app.callback.MoreConfigCallback;

import app.callback2.ActionHandler;
import app.callback2.DirectionAttributeCallback;
import app.callback2.DirectionAttributeCancelListener;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.blelib.exception.BLELibException;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.bean.entities.AppHelpQAInfoEntity;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.MoreConfigFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment;
import com.qx.shootingplus.ui.setting.DirectionAttributeActivity;
import com.qx.shootingplus.ui.setting.DownloadPresetActivity;
import com.qx.shootingplus.ui.setting.PresetTransmissionActivity;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.umeng.analytics.pro.AppHelpers;

import app.ui.listener.ValueListener;
import app.ui.listener.SeekBarCallback;

import app.dispatch3.ProjectionManager;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ImageSendTask;
import app.dispatch3.PresetUtils;

import app.callbacks2.TaskDispatcher;

import app.gamepad.dialog.KeyBindClickListener;
import app.gamepad.dialog.KeyDialogListener;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.TestUploadPresetDialog;

import app.ble.DataListener;

import app.dialog.DialogCallback;
import app.dialog.PromptDialog;
import app.dialog.ItemListener;
import app.dialog.Presenter;
import app.dialog.ViewListener;

import app.ads.MultiCallback;

import app.tutorial2.AppHelpQASubmitter;
import app.callback.TutorialListener;
import app.tutorial2.MyGameCallback;
import app.tutorial2.MainDeviceController;
import app.tutorial2.DialogLauncher;
import app.tutorial2.FirmwarePresenter;

import app.video.IntroduceDialog;

import app.activity.RecommendHolder;

import com.qx.shootingplus.protocol.service.manager.ScanListener;

import app.bluetooth.ScanCallbackWrapper;

import com.bumptech.glide.load.Encoder;

import app.registry.LoaderEntry;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.Arrays;
import java.util.Locale;

import keymap.KeyLayoutUtils;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import io.reactivex.ObservableEmitter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.base.RequestHelper;

import ota.OtaCallback;

import io.reactivex.functions.Consumer;

import retrofit2.CallAdapter;

import app.upgrade.Callback2;

/**
 * Shared callback object; {@code kind} selects which behaviour runs for the held {@code target}.
 */
public final class ActionDispatcher implements DataListener, OnItemClickListener, Callback2, ViewListener, ValueListener, DialogCallback, ItemListener, OtaCallback, Callback, KeyDialogListener, SeekBarCallback, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, VideoListener, Consumer, CallAdapter, Presenter {
    /**
     * Filled lazily by getInstance with a kind-0 instance whose target is null.
     */
    public static ActionDispatcher instance;
    /**
     * Picks the branch in methods that switch on it; methods without a switch never read it, so
     * for them only the type of target matters.
     */
    public final int kind;
    /**
     * Untyped payload whose real type depends on kind and on which callback runs: an activity,
     * fragment, presenter, emitter, ByteBuffer, list, Type, AssetManager or Context. It is public
     * and mutable, and initScan overwrites it.
     */
    public Object target;

    /**
     * General constructor. The caller pairs a kind with the object that kind's callbacks will cast
     * target to; a mismatch shows up only as a ClassCastException when the callback runs.
     */
    public ActionDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * RxJava Consumer entry. Kinds 18, 19 and 22 treat obj as a response, and 20, 21, 23 and the
     * default treat it as a Throwable. In every response branch a code of 1000 marks success.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Preset-sync response. Here target is another dispatcher whose own target is the
            // PresetTransmissionActivity. On code 1000 the loading popup is closed before the
            // synced data is passed, as a Serializable under getSyncPresetSuccess, to
            // DownloadPresetActivity.
            case 18:
                ResultMsg resultMsg = (ResultMsg) obj;
                app.dispatch.ActionDispatcher dispatcher = (app.dispatch.ActionDispatcher) this.target;
                if (resultMsg != null && resultMsg.code == 1000) {
                    if (dispatcher != null) {
                        PresetTransmissionActivity presetTransmissionActivity = (PresetTransmissionActivity) dispatcher.target;
                        PopupWindow popupWindow2 = presetTransmissionActivity.popupWindow;
                        if (popupWindow2 != null) {
                            popupWindow2.dismiss();
                            // Setting the field to null after dismiss keeps the activity's popup
                            // field null whenever no popup is showing, so the null checks in the
                            // other branches stay correct.
                            presetTransmissionActivity.popupWindow = null;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("getSyncPresetSuccess", (Serializable) resultMsg.data);
                        presetTransmissionActivity.navigateTo(DownloadPresetActivity.class, bundle);
                    }
                } else if (dispatcher != null) {
                    int i = resultMsg.code;
                    PresetTransmissionActivity presetTransmissionActivity2 = (PresetTransmissionActivity) dispatcher.target;
                    if (i != 1001) {
                        MyApplication.showToast("获取数据失败");
                        PopupWindow popupWindow3 = presetTransmissionActivity2.popupWindow;
                        if (popupWindow3 != null) {
                            popupWindow3.dismiss();
                            presetTransmissionActivity2.popupWindow = null;
                        }
                    } else {
                        MyApplication.showToast(resultMsg.message);
                        PopupWindow popupWindow4 = presetTransmissionActivity2.popupWindow;
                        if (popupWindow4 != null) {
                            popupWindow4.dismiss();
                            presetTransmissionActivity2.popupWindow = null;
                        }
                    }
                }
                return;
            // Firmware-info response for FirmwarePresenter. Code 1000 hands the FWInfo payload to
            // the view and any other code resets the view; with a null view both do nothing.
            case 19:
                ResultMsg resultMsg2 = (ResultMsg) obj;
                Log.d("FirmwarePresenter", "accept:" + resultMsg2.toString());
                if (resultMsg2.code == 1000) {
                    HelpInfoCallback helpInfoCallback = ((FirmwarePresenter) this.target).view;
                    if (helpInfoCallback != null) {
                        helpInfoCallback.showFeedbackInfo((FWInfo) resultMsg2.data);
                        return;
                    }
                    return;
                }
                HelpInfoCallback helpInfoCallback2 = ((FirmwarePresenter) this.target).view;
                if (helpInfoCallback2 != null) {
                    helpInfoCallback2.reset();
                    return;
                }
                return;
            // Error path of the help-question request (AppHelpQASubmitter). It only reads the
            // message and has no visible effect.
            case 20:
                Throwable throwable = (Throwable) obj;
                TutorialListener deviceView = ((AppHelpQASubmitter) this.target).listener;
                throwable.getMessage();
                return;
            // Error path of the IC-name lookup. After logging, if MainDeviceController still has a
            // view, the app-wide pending list is set to the list DeviceUtils.buildIcInfoList
            // returns.
            case 21:
                AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), (Throwable) obj, "MainPresenter-getICName");
                if (((MainDeviceController) this.target).view != null) {
                    MyApplication.pendingList = DeviceUtils.buildIcInfoList();
                    return;
                }
                return;
            // Official-preset response for the more-config screen. Each non-success exit with a
            // MoreConfigCallback only dismisses MainActivity's popup. Only code 1000 with a
            // non-empty converted list updates the fragment's adapters and then starts a help-info
            // request.
            case 22:
                OfficialGamePresetBean officialGamePresetBean = (OfficialGamePresetBean) obj;
                Log.d("获取官方预设-更多配置", "accept:responseBody--code--" + officialGamePresetBean.getCode());
                Log.d("获取官方预设-更多配置", "accept:responseBody--" + officialGamePresetBean.toString());
                DialogLauncher dialogLauncher = (DialogLauncher) this.target;
                if (officialGamePresetBean.getCode() == 1000) {
                    if (dialogLauncher.callback != null) {
                        // Null or empty data counts as no presets: the popup is closed and nothing
                        // else changes.
                        if (officialGamePresetBean.getData() == null || officialGamePresetBean.getData().size() <= 0) {
                            app.base.Callback2 callback = dialogLauncher.callback;
                            if (callback instanceof MoreConfigCallback) {
                                MainActivity.instance.dismissPopup();
                                return;
                            }
                            return;
                        }
                        // Emptiness is checked again after conversion; an empty converted list
                        // falls through to the branch below, which only dismisses the popup.
                        ArrayList presets = PresetUtils.toGameList(officialGamePresetBean.getData());
                        if (presets.size() > 0) {
                            app.base.Callback2 callback2 = dialogLauncher.callback;
                            if (callback2 instanceof MoreConfigCallback) {
                                // The cast needs the callback to be a MoreConfigFragment; any
                                // other MoreConfigCallback would throw ClassCastException.
                                MoreConfigFragment moreConfigFragment = (MoreConfigFragment) ((MoreConfigCallback) callback2);
                                if (presets.size() > 0) {
                                    // The same list backs both adapters; the app-wide preset cache,
                                    // which the Recommend tab refills with its own games, is a copy.
                                    moreConfigFragment.gameList = presets;
                                    moreConfigFragment.moreAdapter.setNewInstance(presets);
                                    moreConfigFragment.squareAdapter.setNewInstance(moreConfigFragment.gameList);
                                    MyApplication.instance.presetList = new ArrayList(presets);
                                }
                                MainActivity.instance.dismissPopup();
                                ((MainActivity) moreConfigFragment.getActivity()).getClass();
                                // Tab 0 of the main pager must be the NewTutorialFragment, because
                                // its presenter sends the help-info request built below.
                                NewTutorialFragment newTutorialFragment = (NewTutorialFragment) MainActivity.tabPagerHelper.fragments.get(0);
                                RequestHelper requestHelper = newTutorialFragment.presenter;
                                // Request body: type 0, the phone's brand, model and IMEI from
                                // MyApplication.getPhone(), plus the connected device's project
                                // name and a language code.
                                AppHelpQAInfoEntity appHelpQAInfoEntity = new AppHelpQAInfoEntity();
                                appHelpQAInfoEntity.setType(0);
                                AppHelpQAInfoEntity.AppInfoBean appInfoBean = new AppHelpQAInfoEntity.AppInfoBean();
                                Phone phone = MyApplication.getPhone();
                                appInfoBean.setBrand(phone.getBrand());
                                appInfoBean.setModel(phone.getModel());
                                appInfoBean.setImei(phone.getImei());
                                appHelpQAInfoEntity.setAppInfo(appInfoBean);
                                AppHelpQAInfoEntity.ParamsBean paramsBean = new AppHelpQAInfoEntity.ParamsBean();
                                paramsBean.setDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
                                // A saved language overrides the app's default locale. zh_CN,
                                // zh_HK and zh_TW are split into language and country because new
                                // Locale("zh_CN") would treat the whole string as the language.
                                String savedLanguage = DeviceUtils.getSavedLanguage(MyApplication.instance);
                                Locale locale = MyApplication.defaultLocale;
                                if (savedLanguage != null && !"".equals(savedLanguage)) {
                                    if (savedLanguage.equalsIgnoreCase("zh_CN")) {
                                        locale = new Locale("zh", "CN");
                                    } else if (savedLanguage.equalsIgnoreCase("zh_HK")) {
                                        locale = new Locale("zh", "HK");
                                    } else if (savedLanguage.equalsIgnoreCase("zh_TW")) {
                                        locale = new Locale("zh", "TW");
                                    } else {
                                        locale = new Locale(savedLanguage);
                                    }
                                }
                                locale.toString();
                                locale.getLanguage();
                                // Example: a saved zh_TW gives "zh_TW", which contains zh but
                                // matches none of the simplified forms, so code 2 is sent; a saved
                                // zh_CN gives 0, and a saved "en" gives 1.
                                String locale2 = locale.toString();
                                // 0 = simplified Chinese, 2 = other Chinese, 1 = any other language
                                paramsBean.setLanguage((locale2.contains("zh") ? !(locale2.equalsIgnoreCase("zh-Hans") || locale2.equalsIgnoreCase("zh_CN") || locale2.equalsIgnoreCase("zh_CN_#Hans")) ? 2 : 0 : 1));
                                appHelpQAInfoEntity.setParams(paramsBean);
                                // Success goes to a kind-20 MultiCallback and errors go to this
                                // class's kind-20 branch, each given the tutorial presenter as
                                // target.
                                requestHelper.observeResponse(RequestHelper.getApiService().requestAppHelpInfo(appHelpQAInfoEntity)).subscribe(new MultiCallback(20, requestHelper), new ActionDispatcher(20, requestHelper));
                                return;
                            }
                            return;
                        }
                        app.base.Callback2 callback3 = dialogLauncher.callback;
                        if (callback3 instanceof MoreConfigCallback) {
                            MainActivity.instance.dismissPopup();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Any code other than 1000 only closes the popup, and only when the callback is a
                // MoreConfigCallback.
                app.base.Callback2 callback4 = dialogLauncher.callback;
                if (callback4 != null && (callback4 instanceof MoreConfigCallback)) {
                    MainActivity.instance.dismissPopup();
                    return;
                }
                return;
            // Error path of MyGameCallback's game-list load. When a fragment is attached, its
            // loadingGameList flag is set back to false.
            case 23:
                Throwable th = (Throwable) obj;
                th.getMessage();
                th.toString();
                MyGameFragment myGameFragment = (MyGameFragment) ((MyGameCallback) this.target).callback;
                if (myGameFragment != null) {
                    myGameFragment.loadingGameList = false;
                    return;
                }
                return;
            // Any other kind treats obj as a Throwable and shows a fixed failure message on the
            // TestUploadPresetDialog held as a RecommendHolder; a null holder skips the message.
            default:
                ((Throwable) obj).getMessage();
                RecommendHolder recommendHolder = (RecommendHolder) this.target;
                if (recommendHolder != null) {
                    ((TestUploadPresetDialog) recommendHolder).showMessage("添加游戏预设失败!");
                    return;
                }
                return;
        }
    }

    /**
     * Confirm button of a dialog. Kinds 6 and 9 close the restart dialog of a firmware-upgrade
     * screen, post FINISH_SETTING and finish that activity, and kind 13 rebinds a key to a sensor.
     */
    @Override
    public final void onAction() {
        switch (this.kind) {
            case 6:
                ((NewFirmwareUpgradeActivity769) this.target).restartDialog.dismiss();
                DeviceUtils.postEvent("FINISH_SETTING");
                ((NewFirmwareUpgradeActivity769) this.target).finish();
                return;
            case 9:
                ((OtaFirmwareUpgradeNewActivity769) this.target).restartDialog.dismiss();
                DeviceUtils.postEvent("FINISH_SETTING");
                ((OtaFirmwareUpgradeNewActivity769) this.target).finish();
                return;
            // Swaps the key being edited for a sensor key view. Views with a matching key code are
            // removed first, so the list ends with one view for that code. The new view is built
            // at the same position and takes the speed of the right sensor widget.
            case 13:
                final KeySettingPopup keySettingPopup = ((KeyBindClickListener) this.target).getDialog();
                keySettingPopup.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(keySettingPopup.allKeyViews, keySettingPopup.keyView);
                KeySettingPopup keySettingPopup2 = ((KeyBindClickListener) this.target).getDialog();
                keySettingPopup2.allKeyViews.add(KeyLayoutUtils.createSensorKeyView((byte) 0, keySettingPopup2.keyView.getKeyCode(), keySettingPopup2.keyView.getX1(), keySettingPopup2.keyView.getY1(), keySettingPopup2.bindSensorWidgetRight.getSpeed(), 1, keySettingPopup2.context, keySettingPopup2.keyView.getName(), keySettingPopup2.keyName));
                // The edited view is renamed to the display name before the listener redraws the
                // key list with the updated views and the popup's pressed and macro state.
                keySettingPopup2.keyView.setName(keySettingPopup2.keyDisplayName);
                keySettingPopup2.listener.showKeyList(keySettingPopup2.allKeyViews, keySettingPopup2.keyView.getKeyCode(), keySettingPopup2.pressed, keySettingPopup2.macroNum, keySettingPopup2.keyView);
                return;
            // Update now on the main screen's upgrade-mode dialog. When a firmware list exists,
            // membership in it picks mode 1, otherwise mode 0. Without a list, the upgrade-target
            // check decides the mode.
            default:
                MainTabsController tabs = MainActivity.tabPagerHelper;
                MainActivity mainActivity = (MainActivity) this.target;
                ArrayList arrayList = MainActivity.firmwareList;
                if (arrayList != null && !arrayList.isEmpty()) {
                    if (!MainActivity.isInFirmwareList(mainActivity)) {
                        MainActivity.openFirmwareUpgrade(mainActivity, 0);
                    } else {
                        MainActivity.openFirmwareUpgrade(mainActivity, 1);
                    }
                } else if (!MainActivity.isUpgradeTarget(mainActivity)) {
                    MainActivity.openFirmwareUpgrade(mainActivity, 0);
                } else {
                    MainActivity.openFirmwareUpgrade(mainActivity, 1);
                }
                // The upgrade-mode dialog is dismissed after the upgrade screen is opened.
                mainActivity.modeDialog.dismiss();
                return;
        }
    }

    /**
     * Only kind 9 acts: cancelling still posts FINISH_SETTING and finishes the OTA activity.
     */
    @Override
    public final void onCancelAction() {
        switch (this.kind) {
            case 9:
                DeviceUtils.postEvent("FINISH_SETTING");
                ((OtaFirmwareUpgradeNewActivity769) this.target).finish();
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing, so completion, cancel and event callbacks sent to this class have no effect.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onEvent(Object... objArr) {
    }

    /**
     * Direction-attribute list click; kind is ignored. Clicking the row already selected does
     * nothing. Otherwise the row is selected and its index stored before any dialog opens. Row 1
     * asks for confirmation only when the projection manager is in v31 mode 1 and otherwise opens
     * the advanced dialog at once; any other row asks to switch back to default.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        DirectionAttributeActivity directionAttributeActivity = (DirectionAttributeActivity) this.target;
        if (directionAttributeActivity.selectedIndex != i) {
            DirectionAttributeActivity.selectItem(directionAttributeActivity, i);
            directionAttributeActivity.selectedIndex = i;
            if (i == 1) {
                if (ProjectionManager.getInstance().v31Mode == 1) {
                    String string = directionAttributeActivity.getResources().getString(R.string.change_to_v3_properties);
                    // Type-7 prompt whose owner gets the confirm callback and whose cancel
                    // listener gets the cancel, both told that the chosen mode is 1.
                    PromptDialog promptDialog = new PromptDialog(directionAttributeActivity, directionAttributeActivity.getString(R.string.dialog_tips), string, 7);
                    promptDialog.owner = new DirectionAttributeCallback(directionAttributeActivity, promptDialog, 1);
                    promptDialog.show();
                    promptDialog.setOnCancelListener(new DirectionAttributeCancelListener(directionAttributeActivity, promptDialog, 1));
                    return;
                }
                directionAttributeActivity.showAdvancedDialog();
                return;
            }
            String string2 = directionAttributeActivity.getResources().getString(R.string.change_to_default);
            PromptDialog promptDialog2 = new PromptDialog(directionAttributeActivity, directionAttributeActivity.getString(R.string.dialog_tips), string2, 7);
            promptDialog2.owner = new DirectionAttributeCallback(directionAttributeActivity, promptDialog2, 0);
            promptDialog2.show();
            promptDialog2.setOnCancelListener(new DirectionAttributeCancelListener(directionAttributeActivity, promptDialog2, 0));
        }
    }

    /**
     * Linear first-match lookup over the LoaderEntry items in target; the kind-26 constructor
     * supplies the empty ArrayList. The isAssignableFrom test lets an entry for a supertype serve
     * its subclasses, for example an InputStream entry matches a FileInputStream class, so list
     * order decides which entry wins. Returns null when no entry fits. Synchronized on this
     * instance.
     */
    public final synchronized Encoder findConverter(Class cls) {
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            LoaderEntry entry = (LoaderEntry) ((ArrayList) this.target).get(i);
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.factory;
            }
        }
        return null;
    }

    /**
     * Forwards the erase start to the RxJava emitter held in target as a log line.
     */
    @Override
    public final void onEraseStart() {
        ((ObservableEmitter) this.target).onNext("erase start!\r\n");
    }

    /**
     * Posts what 202101 with the success string and arg1 100 to the activity's handler; the
     * failure report uses the same what with the fail string and arg1 1.
     */
    @Override
    public final void onUpgradeSuccess() {
        Message message = new Message();
        message.what = 202101;
        TestFirmwareUpgradeActivity766 testFirmwareUpgradeActivity766 = (TestFirmwareUpgradeActivity766) this.target;
        message.obj = testFirmwareUpgradeActivity766.getResources().getString(R.string.upgrade_success);
        message.arg1 = 100;
        testFirmwareUpgradeActivity766.handler.sendMessage(message);
    }

    @Override
    public final void onUpgradeFailed() {
        switch (this.kind) {
            // Kind 5, the emitter-backed constructor. The log line has to be emitted before
            // onError, because an RxJava emitter ignores onNext once it has signalled an error.
            case 5:
                ObservableEmitter observer = (ObservableEmitter) this.target;
                observer.onNext("erase fail!\r\n");
                observer.onError(new Throwable("erase fail!"));
                return;
            default:
                // Clears the chosen file path, then reports failure through the handler with arg1
                // 1.
                TestFirmwareUpgradeActivity766 testFirmwareUpgradeActivity766 = (TestFirmwareUpgradeActivity766) this.target;
                testFirmwareUpgradeActivity766.filePath = null;
                Message message = new Message();
                message.what = 202101;
                message.obj = testFirmwareUpgradeActivity766.getResources().getString(R.string.upgrade_fail);
                message.arg1 = 1;
                testFirmwareUpgradeActivity766.handler.sendMessage(message);
                return;
        }
    }

    /**
     * Turns done and total into a percentage with integer math, multiplying before dividing so
     * small ratios do not round to 0; for example 512 of 2048 gives 25. i2 must not be zero.
     */
    @Override
    public final void onProgress(int i, int i2) {
        TestFirmwareUpgradeActivity766.postStatus((TestFirmwareUpgradeActivity766) this.target, (i * 100) / i2);
    }

    /**
     * Hands the bytes to the fragment's handler as a kind-0 SwitchTask to run there; if the
     * handler is already null, the data is dropped.
     */
    @Override
    public final void onDataReceived(byte[] bArr) {
        RockerDeadBandFragment rockerDeadBandFragment = (RockerDeadBandFragment) this.target;
        Handler handler = rockerDeadBandFragment.handler;
        if (handler != null) {
            handler.post(new SwitchTask(0, rockerDeadBandFragment, bArr));
        }
    }

    /**
     * Moves the OTA activity into upgrade state 1 through its static handler.
     */
    @Override
    public final void onConfirm() {
        OtaFirmwareUpgradeActivity767.handleUpgradeState((OtaFirmwareUpgradeActivity767) this.target, 1);
    }

    /**
     * Retrofit CallAdapter: the response type is the Type stored as target.
     */
    @Override
    public final Type responseType() {
        return (Type) this.target;
    }

    /**
     * Reads a big-endian 16-bit value at absolute index i of the kind-4 buffer, or returns -1 when
     * fewer than 2 bytes are left. remaining() counts from the position, but getShort(i) is
     * absolute; with the position at 0 the test means i + 2 <= limit. Example: with limit 5, i = 3
     * reads bytes 3 and 4, and i = 4 gives -1. A stored 0xFFFF also reads as -1.
     */
    public final short readShortAt(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        return byteBuffer.remaining() - i >= 2 ? byteBuffer.getShort(i) : (short) -1;
    }

    private final void release() {
    }

    /**
     * Creates the shared kind-0 instance on the first call and returns the same object afterwards.
     */
    public static ActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (ActionDispatcher.class) {
                ActionDispatcher obj = new ActionDispatcher(0);
                new Handler(Looper.getMainLooper());
                instance = obj;
            }
        }
        return instance;
    }

    /**
     * Kind-only constructor. Only kind 26 gets a target, an empty ArrayList for findConverter's
     * entries; every other kind starts with a null target.
     */
    public ActionDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 26:
                this.target = new ArrayList();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 4: a big-endian view over the first i bytes of bArr for readShortAt. wrap shares the
     * array, so later writes to bArr show through, and an i larger than bArr.length throws
     * IllegalArgumentException.
     */
    public ActionDispatcher(byte[] bArr, int i) {
        this.kind = 4;
        this.target = ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN).limit(i);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void logMessage(String str, Object... objArr) {
    }

    /**
     * Play/pause for the intro video. When the player reports a pending position change, any state
     * other than 2 saves the seek position into the progress display and pauses, while state 2
     * toggles through toggleVideoNew. With no position change the dialog's own togglePlayPause
     * runs.
     */
    @Override
    public final void resumeOrPause() {
        IntroduceDialog introduceDialog = (IntroduceDialog) this.target;
        if (((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.getChangePosition()) {
            if (((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.getCurrentState() != 2) {
                IntroduceDialog.updateProgressNew(introduceDialog, ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.getSeekTimePosition());
                ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.onVideoPause();
                return;
            } else {
                IntroduceDialog.toggleVideoNew(introduceDialog);
                return;
            }
        }
        introduceDialog.togglePlayPause();
    }

    /**
     * Fetcher source for the AssetUriLoader built for kind 15: asset paths are opened as file
     * descriptors.
     */
    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new FileDescriptorAssetPathFetcher(assetManager, str);
    }

    /**
     * Glide factory. Kind 15 builds an asset-URI loader over the AssetManager in target, with this
     * object as its fetcher factory. Other kinds expect a Context and build a resource loader that
     * resolves resource ids through the registry's Uri-to-AssetFileDescriptor loader.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory imageLoaderRegistry) {
        switch (this.kind) {
            case 15:
                return new AssetUriLoader((AssetManager) this.target, this);
            default:
                return new ResourceLoader(((Context) this.target).getResources(), imageLoaderRegistry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void onResult() {
    }

    /**
     * Upgrade choice on the test upgrade screen. When upgradeInfo asks for a pop-up tip, a warning
     * dialog shows getSpecial_tip for locales containing zh_CN and getSpecial_tip_en otherwise.
     * Its owner is a TaskDispatcher given i, kind 7 and this. Without the tip the upgrade handler
     * runs at once with i.
     */
    @Override
    public final void onValueChange(int i) {
        NewTestFirmwareUpgradeActivityNew769 newTestFirmwareUpgradeActivityNew769 = (NewTestFirmwareUpgradeActivityNew769) this.target;
        if (newTestFirmwareUpgradeActivityNew769.upgradeInfo != null && newTestFirmwareUpgradeActivityNew769.upgradeInfo.getIs_pop_tip() == 1) {
            String string = newTestFirmwareUpgradeActivityNew769.getString(R.string.warning);
            String str = Locale.getDefault().toString().contains("zh_CN") ? newTestFirmwareUpgradeActivityNew769.upgradeInfo.getSpecial_tip() : newTestFirmwareUpgradeActivityNew769.upgradeInfo.getSpecial_tip_en();
            newTestFirmwareUpgradeActivityNew769.promptDialog = new PromptDialog(newTestFirmwareUpgradeActivityNew769, string, str);
            newTestFirmwareUpgradeActivityNew769.promptDialog.owner = new TaskDispatcher(i, 7, this);
            newTestFirmwareUpgradeActivityNew769.promptDialog.show();
            return;
        }
        NewTestFirmwareUpgradeActivityNew769.onUpgradeButtonClick(newTestFirmwareUpgradeActivityNew769, i);
    }

    @Override
    public final void onSeekStart(SeekBar seekBar) {
    }

    @Override
    public final void onSeekStop(SeekBar seekBar) {
    }

    /**
     * Mirrors the slider value into the popup's text label.
     */
    @Override
    public final void onSeekValue(int i) {
        ((KeyEditPopup) this.target).sliderValueText.setText(i + "");
    }

    /**
     * Kind 5: stores the emitter that onEraseStart and the kind-5 branch of onUpgradeFailed write
     * to.
     */
    public ActionDispatcher(ActionHandler actionHandler, ObservableEmitter emitter) {
        this.kind = 5;
        this.target = emitter;
    }

    /**
     * OkHttp network failure: posts the task's failure code to its handler.
     */
    @Override
    public final void onFailure(Call call, IOException iOException) {
        ImageSendTask imageSendTask = (ImageSendTask) this.target;
        imageSendTask.handler.sendEmptyMessage(imageSendTask.failureWhat);
    }

    /**
     * Streams the response body to the task's filePath and posts the success code only after
     * flush. Any exception while opening, reading or writing posts the failure code instead. Both
     * streams are closed in finally on either path.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        ImageSendTask imageSendTask = (ImageSendTask) this.target;
        FileOutputStream fileOutputStream = null;
        InputStream byteStream = null;
        try {
            byteStream = response.body().byteStream();
            fileOutputStream = new FileOutputStream(imageSendTask.filePath);
            // Copies in 2 KB chunks until read returns -1; each write uses the count actually
            // read, because the last chunk can be shorter than the buffer.
            byte[] bArr = new byte[2048];
            while (true) {
                int read = byteStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.flush();
            imageSendTask.handler.sendEmptyMessage(imageSendTask.successWhat);
        } catch (Exception unused) {
            imageSendTask.handler.sendEmptyMessage(imageSendTask.failureWhat);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (byteStream != null) {
                    byteStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps a Retrofit call in a CompletableFuture handed to a kind-23 MultiCallback. The call is
     * enqueued at once, so the request is already under way when the caller gets the future.
     */
    @Override
    public final Object adapt(retrofit2.Call call) {
        CompletableFuture callHolder = new CompletableFuture();
        call.enqueue(new MultiCallback(23, callHolder));
        return callHolder;
    }

    /**
     * Builds an empty ScanFilter, keeps it in target, and makes it the only entry of the shared
     * filter list held by the other dispatcher package's singleton. That holder is created with an
     * empty list on first use, and clearing before adding leaves this filter alone in the list.
     */
    public void initScan(ScanListener scanListener) {
        try {
            new ScanCallbackWrapper(1, scanListener);
            this.target = new ScanFilter.Builder().build();
            new ScanSettings.Builder().setScanMode(1).build();
            if (app.dispatch.ActionDispatcher.sharedInstance == null) {
                synchronized (app.dispatch.ActionDispatcher.class) {
                    app.dispatch.ActionDispatcher filterStore = new app.dispatch.ActionDispatcher(0);
                    filterStore.target = new ArrayList<>();
                    app.dispatch.ActionDispatcher.sharedInstance = filterStore;
                }
            }
            app.dispatch.ActionDispatcher filterHolder = app.dispatch.ActionDispatcher.sharedInstance;
            ScanFilter[] filters = {(ScanFilter) this.target};
            ArrayList filterList = (ArrayList) filterHolder.target;
            filterList.clear();
            filterList.addAll(Arrays.asList(filters));
            throw new BLELibException("Application is null, do you invoke method CH9143BluetoothManager$init() first?");
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts rethrowing any
     * throwable while the original object is thrown at run time. The return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
