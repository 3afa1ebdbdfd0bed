/*
 * Routes many unrelated listener, RxJava, Retrofit, Glide, video-player and dialog callbacks
 * through a single class: each instance holds an integer kind and an untyped target, and each
 * callback casts that target to the type it expects. Some methods branch on kind (onAction,
 * accept, onEraseFailed, onEraseStarted, onCancel), while the rest assume one fixed target type
 * whatever the kind. The caller must therefore pair kind and target with the interface the
 * instance is registered for, or a cast throws ClassCastException. Firmware-upgrade callbacks
 * report back by sending a Message with what 202101 to the activity's handler, carrying a text or
 * error code in obj and a progress value in arg1.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.GetNoResolutionListBean;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplus.bean.OfficialGamePresetBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.evnetbus.UpdateModeBean;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.gamepad.dialog.KeyAnimationView;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.BleOtaService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.setting.ModeSwitchSettingsActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.view.LoadingView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;
import com.qx.shootingplusv5application.databinding.FragmentRecommendBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import app.ads.MultiCallback;
import app.base.Callback2;
import app.callback.ResultCallback;
import app.callback2.ActionHandler;
import app.callbacks2.TaskDispatcher;
import app.completion.CompletionCallback;
import app.dialog.DialogActionCallback;
import app.dialog.DialogCallback;
import app.dialog.PasswordCallback;
import app.dialog.Presenter;
import app.dialog.PromptDialog;
import app.dialog.ViewListener;
import app.dispatch3.DeviceUtils;
import app.dispatch3.OfficialPresetUtils;
import app.dispatch3.ScanCallback2;
import app.dispatch3.StringUtils;
import app.events.Listener;
import app.gamepad.dialog.DialogListener;
import app.gamepad.dialog.GpSetupClickListener;
import app.gamepad.dialog.KeyBindClickListener;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.PresetSaveDialog;
import app.gamepad.dialog.SwitchSupplier;
import app.list.item.AddGameItem;
import app.list.item.AppListItem;
import app.list.item.PlaceholderItem;
import app.list.item.MultiItemWrapper;
import app.tutorial2.FirmwarePresenter;
import app.tutorial2.FirmwareRequestHolder;
import app.tutorial2.MyGameCallback;
import app.ui.listener.AnimationUpdater;
import app.ui.listener.ValueListener;
import keymap.KeyLayoutUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import org.litepal.LitePal;

public final class CallbackDispatcher implements Listener, Presenter, DialogActionCallback, OnItemClickListener, CompletionCallback, ValueListener, ScanCallback2, Callback2, ViewListener, PasswordCallback, DialogListener, ModelLoaderFactory<Integer, AssetFileDescriptor>, Consumer<Object>, Callback, DialogCallback, VideoAllCallBack, OnRefreshListener {
   // selects which callback behaviour this instance performs
   public final int kind;
   /**
    * The object every callback acts on; its runtime type must match whatever the invoked method
    * casts it to.
    */
   public final Object target;

   /**
    * General-purpose constructor; kind and target are stored unchecked, so any mismatch only shows
    * up when a callback fires.
    */
   public CallbackDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Constructing with a LoadingView starts its spinner at once: the animator is replaced, set to
    * repeat forever, and updates reach AnimationUpdater(0, this).
    */
   public CallbackDispatcher(LoadingView loadingView) {
      this.kind = 10;
      this.target = loadingView;
      // The value sweeps from 0 to π every 1000 ms, and the linear interpolator advances it at a
      // constant rate, so each frame moves the same angle.
      loadingView.animator = ValueAnimator.ofFloat(new float[]{0.0F, (float)Math.PI});
      loadingView.animator.setRepeatCount(-1);
      loadingView.animator.setDuration(1000L);
      loadingView.animator.setInterpolator(new LinearInterpolator());
      loadingView.animator.addUpdateListener(new AnimationUpdater(0, this));
      loadingView.animator.start();
   }

   /**
    * Kind 7 with the emitter as target; both erase callbacks then take their non-4 branch and push
    * text into this emitter.
    */
   public CallbackDispatcher(ActionHandler handler, ObservableEmitter<Object> emitter) {
      this.kind = 7;
      this.target = emitter;
   }

   @Override
   public void onValueChange(int value) {
      NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769)this.target;
      if (activity.latestFwInfo.getIs_pop_tip() == 1) {
         String title = activity.getString(R.string.warning);
         String tip;
         // Locale strings such as "zh_CN" or "zh_CN_#Hans" match and get the Chinese tip; "zh_TW"
         // or "en_US" get the English one.
         if (Locale.getDefault().toString().contains("zh_CN")) {
            tip = activity.latestFwInfo.getSpecial_tip();
         } else {
            tip = activity.latestFwInfo.getSpecial_tip_en();
         }

         PromptDialog dialog = new PromptDialog(activity, title, tip);
         // Stored on the activity so it keeps a handle on the open dialog.
         activity.warningDialog = dialog;
         dialog.owner = new TaskDispatcher(value, 4, this);
         dialog.show();
      } else {
         NewFirmwareUpgradeActivity769.checkDeviceState(activity, value);
      }

   }

   @Override
   public void onAction() {
      switch(this.kind) {
      case 1:
         ((PromptDialog)this.target).dismiss();
         break;
      case 28:
         // MainActivity's device-parameter warning: confirming closes it and runs its DialogCallback result.
         ((MainActivity)this.target).deviceParamDialog.dismiss();
         onResult();
         break;
      case 8: {
         OtaFirmwareUpgradeActivity769 activity = (OtaFirmwareUpgradeActivity769)this.target;
         // The restart dialog is dismissed and the FINISH_SETTING event posted before the activity
         // finishes.
         activity.restartDialog.dismiss();
         DeviceUtils.postEvent("FINISH_SETTING");
         activity.finish();
         break;
      }
      case 12: {
         // Replaces the popup's key with a cycle key built from the press-gun widget, then hands
         // the rebuilt key list to the popup's listener.
         KeyBindClickListener clickListener = (KeyBindClickListener)this.target;
         KeySettingPopup popup = clickListener.getDialog();
         // Every view sharing the key's code is dropped first, so adding the new cycle view leaves
         // exactly one entry for that code.
         popup.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(popup.allKeyViews, popup.keyView);
         popup = clickListener.getDialog();
         // Only when x1 is below half of location[0] (for example x1 = 900 with location[0] =
         // 2400, since 900 < 1200): any old animation view is hidden with visibility 8 (GONE) and
         // cleared, a new one is made at the key's coordinates, a button-less PresetSaveDialog
         // shows the bind hint, and the key is disabled.
         if (popup.keyView.getX1() < popup.location[0] / 2) {
            if (popup.keyView.getKeyAnimationView() != null) {
               popup.keyView.getKeyAnimationView().setKeyVisibility(GpSetupDialog.keyContainer, 8);
               popup.keyView.keyAnimationView = null;
            }

            popup.keyView.keyAnimationView = new KeyAnimationView(popup.context, popup.keyView.getX1(), popup.keyView.getY1());
            PresetSaveDialog saveDialog = new PresetSaveDialog(popup.context);
            saveDialog.hideButton();
            SwitchSupplier primaryAction = new SwitchSupplier(4);
            saveDialog.secondary = new SwitchSupplier(5);
            saveDialog.primary = primaryAction;
            saveDialog.showMessage(popup.context.getResources().getString(R.string.gp_gun_down_key_bind_desc));
            popup.keyView.keyEnabled = false;
         }

         ArrayList allKeyViews = popup.allKeyViews;
         // The cycle view takes the key's current name before it is renamed below; when the widget
         // has no advanced key selected, "-1" is passed in its place.
         CommonAdvancedKeyView cycleKeyView = KeyLayoutUtils.createCycleKeyView(popup.context, popup.keyView.getKeyCode(), popup.keyView.getName(), popup.keyView.getX1(), popup.keyView.getY1(), popup.pressGunWidget.getProgressCycle(), popup.pressGunWidget.getProgressStrength(), popup.pressGunWidget.getCurCommonAdvancedKeyView() == null ? "-1" : popup.pressGunWidget.getCurCommonAdvancedKeyView().getName(), popup.pressGunWidget.getSpeed(), popup.keyName, popup.motorType, popup.pressGunWidget.getExclusive());
         // The animation view and enabled flag set above carry over to the replacement view.
         cycleKeyView.keyAnimationView = popup.keyView.getKeyAnimationView();
         cycleKeyView.keyEnabled = popup.keyView.keyEnabled;
         allKeyViews.add(cycleKeyView);
         // Runs after the cycle view was built, so only the original key takes keyDisplayName.
         popup.keyView.setName(popup.keyDisplayName);
         MultiCallback listener = popup.listener;
         ArrayList keyViews = popup.allKeyViews;
         int keyCode = popup.keyView.getKeyCode();
         boolean pressed = popup.pressed;
         int macroNum = popup.macroNum;
         popup.keyView.getX1();
         popup.keyView.getY1();
         // The listener gets the list with the old entries removed and the new view appended.
         listener.showKeyList(keyViews, keyCode, pressed, macroNum, popup.keyView);
         break;
      }
      default: {
         // Sensor-binding variant of the same pattern: drop entries sharing the current key's
         // code, append a sensor key view using widget A's speed, rename the key to macroName,
         // then pass the list to the editor.
         GpSetupClickListener clickListener = (GpSetupClickListener)this.target;
         KeyEditPopup editPopup = clickListener.dialog;
         editPopup.keyList = KeyLayoutUtils.removeKeyCodeMatches(editPopup.keyList, editPopup.currentKey);
         editPopup = clickListener.dialog;
         ArrayList keyList = editPopup.keyList;
         Context context = editPopup.context;
         int keyCode = editPopup.currentKey.getKeyCode();
         // Captured before the rename, so the sensor view keeps the key's previous name.
         String name = editPopup.currentKey.getName();
         keyList.add(KeyLayoutUtils.createSensorKeyView((byte)0, keyCode, editPopup.currentKey.getX1(), editPopup.currentKey.getY1(), editPopup.bindSensorWidgetA.getSpeed(), 0, context, name, editPopup.keyName));
         editPopup.currentKey.setName(editPopup.macroName);
         ArrayList updatedKeyList = editPopup.keyList;
         int currentKeyCode = editPopup.currentKey.getKeyCode();
         boolean bindSensorFlag = editPopup.bindSensorFlag;
         int keyCount = editPopup.keyCount;
         editPopup.currentKey.getX1();
         editPopup.currentKey.getY1();
         editPopup.editor.applyKeySelection(updatedKeyList, currentKeyCode, bindSensorFlag, keyCount, editPopup.currentKey);
      }
      }

   }

   @Override
   public void accept(Object value) {
      Object target = this.target;
      switch(this.kind) {
      case 17: {
         ((Throwable)value).getMessage();
         Activity activity = ((FirmwarePresenter)target).activity;
         // Only the NewTestFirmwareUpgradeActivityNew769 variant of the presenter's activity is
         // reset; other activities are left as they are.
         if (activity != null && activity instanceof NewTestFirmwareUpgradeActivityNew769) {
            ((NewTestFirmwareUpgradeActivityNew769)activity).reset();
         }
         break;
      }
      case 18: {
         AppHelpInfoListBean bean = (AppHelpInfoListBean)value;
         bean.toString();
         FirmwareRequestHolder holder = (FirmwareRequestHolder)target;
         // Code 1000 hands the data to the view; any other code only asks the view to refresh. A
         // null view ignores both.
         if (bean.getCode() == 1000) {
            if (holder.view != null) {
               holder.view.setList(bean.getData());
            }
         } else {
            if (holder.view != null) {
               holder.view.refresh();
            }
         }
         break;
      }
      case 19: {
         OfficialGamePresetBean bean = (OfficialGamePresetBean)value;
         Log.d("获取官方预设", "accept:responseBody--code--" + bean.getCode());
         Log.d("获取官方预设", "accept:responseBody--" + bean.toString());
         MyGameCallback gameCallback = (MyGameCallback)target;
         // Code 1000 with non-empty data rebuilds the fragment's lists via showPresets; code 1000
         // with null or empty data, or any other code, makes the fragment call refreshList.
         if (bean.getCode() == 1000) {
            if (gameCallback.callback != null) {
               if (bean.getData() != null && bean.getData().size() > 0) {
                  if (gameCallback.callback != null && gameCallback.callback instanceof ResultCallback) {
                     showPresets((MyGameFragment)((ResultCallback)gameCallback.callback), bean.getData());
                  }
               } else {
                  Log.d("获取官方预设", "失败--code--" + bean.getCode());
                  if (gameCallback.callback != null && gameCallback.callback instanceof ResultCallback) {
                     ((MyGameFragment)((ResultCallback)gameCallback.callback)).refreshList();
                  }
               }
            }
         } else if (gameCallback.callback != null) {
            ((MyGameFragment)((ResultCallback)gameCallback.callback)).refreshList();
         }
         break;
      }
      default: {
         GetNoResolutionListBean bean = (GetNoResolutionListBean)value;
         // The shared scanResults list is replaced only on code 1000 with non-empty data;
         // otherwise the previous contents stay.
         if (bean.getCode() == 1000 && target != null && bean.getData() != null && bean.getData().size() > 0) {
            MyApplication application = MyApplication.instance;
            List<GetNoResolutionListBean.DataBean> data = bean.getData();
            ArrayList scanResults = application.scanResults;
            // Clearing before addAll leaves the list holding exactly the new response data.
            scanResults.clear();
            scanResults.addAll(data);
         }
      }
      }
   }

   // fills the game list of the fragment with the official, locally saved and installed-app entries
   private static void showPresets(MyGameFragment fragment, List<OfficialGamePresetDataBean> data) {
      // gameList holds the preset beans and itemList the adapter rows; both are emptied up front,
      // so every call rebuilds them from scratch.
      ArrayList officialPresets = fragment.gameList;
      officialPresets.clear();
      ArrayList gameItems = fragment.itemList;
      gameItems.clear();
      if (data != null && !data.isEmpty()) {
         ArrayList<OfficialGamePresetDataBean> presets = new ArrayList<>();
         if (data.size() > 0) {
            // Connection state 1 keeps only presets whose app is installed; any other state keeps
            // all and marks each one. With A installed and B not: state 1 gives [A], while other
            // states give [A (tips 1), B (tips 0)].
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
               for (OfficialGamePresetDataBean preset : data) {
                  Context context = MyApplication.instance;
                  String pkgname = preset.getPkgname();
                  try {
                     // A null launch intent, meaning no launchable activity for the package, and
                     // any exception both count as not installed.
                     if (context.getPackageManager().getLaunchIntentForPackage(pkgname) == null) {
                        continue;
                     }
                  } catch (Exception e) {
                     continue;
                  }
                  preset.setInstalledApp(true);
                  preset.setInstalledTips(1);
                  presets.add(preset);
               }
            } else if (data.size() > 0) {
               data.size();
               for (OfficialGamePresetDataBean preset : data) {
                  Context context = MyApplication.instance;
                  String pkgname = preset.getPkgname();
                  boolean installed;
                  try {
                     installed = context.getPackageManager().getLaunchIntentForPackage(pkgname) != null;
                  } catch (Exception e) {
                     installed = false;
                  }
                  if (installed) {
                     preset.setInstalledTips(1);
                     preset.setInstalledApp(true);
                  } else {
                     preset.setInstalledTips(0);
                     preset.setInstalledApp(false);
                  }
                  presets.add(preset);
               }
            }
         }

         // keeps only the first preset of each package
         HashSet<String> seenPackages = new HashSet<>();
         ArrayList<OfficialGamePresetDataBean> uniquePresets = new ArrayList<>();
         for (OfficialGamePresetDataBean preset : presets) {
            String pkgname = preset.getPkgname();
            if (!seenPackages.contains(pkgname)) {
               uniquePresets.add(preset);
               seenPackages.add(pkgname);
            }
         }
         officialPresets.addAll(uniquePresets);
         // The application's presetList is copied here, before local presets are appended to
         // gameList, so it never holds the local entries.
         ArrayList presetList = MyApplication.instance.presetList;
         presetList.clear();
         presetList.addAll(officialPresets);
      } else {
      }

      MainActivity.instance.dismissPopup();
      // The row order is official presets, then locally saved presets, then stored apps, and
      // finally a placeholder.
      if (!officialPresets.isEmpty()) {
         for (OfficialGamePresetDataBean preset : (ArrayList<OfficialGamePresetDataBean>)officialPresets) {
            MultiItemWrapper item = new MultiItemWrapper();
            item.bean = preset;
            gameItems.add(item);
         }
      }

      // LitePal returns every saved row of the table.
      List<OfficialGamePresetDataBean> localPresets = LitePal.findAll(OfficialGamePresetDataBean.class);
      localPresets.size();
      officialPresets.addAll(localPresets);
      if (!localPresets.isEmpty()) {
         for (OfficialGamePresetDataBean preset : localPresets) {
            AddGameItem item = new AddGameItem();
            item.presetBean = preset;
            gameItems.add(item);
         }
      }

      List<AppListBean> apps = LitePal.findAll(AppListBean.class);
      if (apps != null && !apps.isEmpty()) {
         for (AppListBean app : apps) {
            AppListItem item = new AppListItem();
            item.data = app;
            gameItems.add(item);
         }
      }

      // Fallback for when no row was built, for example state 1 with no preset app installed and
      // no saved rows: gameList is still empty here, so it is filled from
      // markInstalledAndSort(data) and presetList is copied again.
      if (gameItems.isEmpty()) {
         if (data != null && !data.isEmpty()) {
            officialPresets.addAll(OfficialPresetUtils.markInstalledAndSort(data));
            ArrayList presetList = MyApplication.instance.presetList;
            presetList.clear();
            presetList.addAll(officialPresets);
         } else {
         }

         if (!officialPresets.isEmpty()) {
            for (OfficialGamePresetDataBean preset : (ArrayList<OfficialGamePresetDataBean>)officialPresets) {
               MultiItemWrapper item = new MultiItemWrapper();
               item.bean = preset;
               gameItems.add(item);
            }
         }
      }

      gameItems.size();
      fragment.getString(R.string.custom_add_game);
      // The placeholder is always appended, so the adapters never receive an empty list.
      gameItems.add(new PlaceholderItem());
      // Both adapters get the same list object.
      fragment.gameAdapter.setList(gameItems);
      fragment.squareAdapter.setList(gameItems);
   }

   // A hint dialog's confirm button (HintClickListener) takes the same branch as onAction.
   @Override
   public void onConfirm() {
      onAction();
   }

   @Override
   public void onCancel() {
      // kind 28's target is MainActivity: its warning dialog has closed itself on cancel
      if (this.kind == 28) {
         return;
      }
      ((PromptDialog)this.target).dismiss();
   }

   @Override
   public void onProgress(int progress) {
      NewTestFirmwareUpgradeActivity769 activity = (NewTestFirmwareUpgradeActivity769)this.target;
      int updateNum = activity.updateNum;
      boolean secondPart = true;
      if (updateNum == 2 && activity.fwHostInfo != null) {
         int half = progress / 2;
         if (activity.updateCount != 1) {
            secondPart = false;
         }

         if (secondPart) {
            progress = half + 50;
            activity.pendingState = progress;
         } else {
            progress = half;
            activity.pendingState = half;
         }

         activity.binding.progressButton.setProgress(progress);
      } else {
         activity.pendingState = progress;
         activity.binding.progressButton.setProgress(progress);
      }

   }

   /**
    * Status 133 reconnects while retryCount is 0, 1 or 2, giving three retries; a fourth 133 or
    * any other status stops the service and reports.
    */
   public void onBleError(int status, String message) {
      BleOtaService service = (BleOtaService)this.target;
      String text;
      int logCode;
      if (status == 133 && service.retryCount < 3) {
         service.log("连接失败133异常！重新再连一次...");
         ++service.retryCount;
         BleOtaService.reconnect(service, service.device, service.address);
      } else {
         service.running = false;
         text = message + "!-- status = " + status;
         logCode = DeviceUtils.MODE_ZERO;
         Log.e("BleOtaService", text);
         service.log(text);
         // Sends message 67 with text such as "failed!-- status = 8" to the service's messenger.
         DeviceUtils.sendMessage(service.messenger, 67, text);
      }

   }

   @Override
   public void onEraseFailed() {
      Object target = this.target;
      switch(this.kind) {
      case 4:
         FirmwareUpgradeActivity766 activity = (FirmwareUpgradeActivity766)target;
         activity.otaFile = null;
         Message message = new Message();
         message.what = 202101;
         message.obj = activity.getResources().getString(R.string.upgrade_fail);
         message.arg1 = 1;
         activity.handler.sendMessage(message);
         break;
      default:
         ObservableEmitter<Object> emitter = (ObservableEmitter<Object>)target;
         // onNext must come before onError, because an RxJava emitter delivers nothing after it
         // has terminated.
         emitter.onNext("erase fail!\r\n");
         emitter.onError(new Throwable("erase fail!"));
      }

   }

   @Override
   public void onEvent(Object... args) {
   }

   @Override
   public void onProgress(int current, int total) {
      FirmwareUpgradeActivity766.postButtonAction((FirmwareUpgradeActivity766)this.target, current * 100 / total);
   }

   @Override
   public void onUpgradeSuccess() {
      Message message = new Message();
      message.what = 202101;
      FirmwareUpgradeActivity766 activity = (FirmwareUpgradeActivity766)this.target;
      message.obj = activity.getResources().getString(R.string.upgrade_success);
      message.arg1 = 100;
      activity.handler.sendMessage(message);
   }

   @Override
   public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
      ModelLoader<Uri, AssetFileDescriptor> decoder = registry.build(Uri.class, AssetFileDescriptor.class);
      Resources resources = (Resources)this.target;
      return new ResourceLoader<>(resources, decoder);
   }

   @Override
   public void teardown() {
   }

   @Override
   public void onResult() {
      ((MainActivity)this.target).presenter2.run();
   }

   @Override
   public void run() {
   }

   @Override
   public void onQuitFullscreen() {
      OrientationUtils orientationUtils = ((ProblemTutorialDetailsActivity)this.target).orientationUtils;
      if (orientationUtils != null) {
         orientationUtils.backToProtVideo();
      }

   }

   @Override
   public void onEraseStarted() {
      // kind 4's target is the firmware activity, which has no use for the erase start notice
      if (this.kind == 4) {
         return;
      }
      ((ObservableEmitter<Object>)this.target).onNext("erase start!\r\n");
   }

   @Override
   public void onError(String error) {
      NewTestFirmwareUpgradeActivity769 activity = (NewTestFirmwareUpgradeActivity769)this.target;
      if (activity.updateCount == 2 && activity.pendingState == 50) {
         (new Handler()).postDelayed(new DeferredTask(13, this), 1000L);
      } else {
         int errorCode = StringUtils.parseErrorCode(error);
         Message message = new Message();
         message.what = 202101;
         message.obj = errorCode;
         message.arg1 = activity.pendingState;
         // The error's parsed code is sent along with the progress last shown.
         activity.updateCallback.sendMessage(message);
      }

   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      ModeSwitchSettingsActivity activity = (ModeSwitchSettingsActivity)this.target;
      List data = activity.adapter.getData();
      if (data != null && data.size() > 0) {
         Iterator iterator = data.iterator();

         while(iterator.hasNext()) {
            ScreenAdapterSettingBean bean = (ScreenAdapterSettingBean)iterator.next();
            if (bean.getId() == ((ScreenAdapterSettingBean)data.get(position)).getId()) {
               bean.setSelected(!bean.isSelected());
            } else {
               bean.setSelected(false);
            }
         }

         activity.adapter.notifyDataSetChanged();

         // Records the last selected index in modeList; if nothing is selected, selectedPosition
         // keeps its earlier value and the posted mode follows that earlier choice.
         for(int i = 0; i < activity.modeList.size(); ++i) {
            if (activity.modeList.get(i).isSelected()) {
               activity.selectedPosition = i;
            }
         }

         int mode;
         // Position 0 maps to mode 3 and every other position to mode 4.
         if (activity.selectedPosition == 0) {
            mode = 3;
         } else {
            mode = 4;
         }

         DeviceUtils.postEvent(new UpdateModeBean(mode));
      }

   }

   @Override
   public void onPlayPause() {
   }

   @Override
   public void onInput(String password) {
      boolean nonEmpty = StringUtils.isNonEmpty(password);
      TestFirmwareUpgradeActivity763 activity = (TestFirmwareUpgradeActivity763)this.target;
      if (nonEmpty) {
         if (activity.firmwareInfo.getFirmwareCode().equalsIgnoreCase(password)) {
            TestFirmwareUpgradeActivity763.startUpgrade(activity, 0);
         } else {
            MyApplication.showToast(activity.getString(R.string.firmware_code));
         }
      } else {
         MyApplication.showToast(activity.getString(R.string.password_not_empty));
      }

   }

   @Override
   public void onRefresh(RefreshLayout layout) {
      MyGameFragment fragment = (MyGameFragment)this.target;
      SmartRefreshLayout refreshLayout = fragment.binding.refreshLayout;
      refreshLayout.finishRefresh(500);
      if (!MyApplication.instance.isMuted) {
         fragment.loadGameList();
      }

   }

   @Override
   public void onResponse(Call call, Response response) {
      if (response.isSuccessful()) {
         ((CompletableFuture)this.target).complete(response.body());
      } else {
         ((CompletableFuture)this.target).completeExceptionally(new HttpException(response));
      }

   }

   @Override
   public void onPlayStart(Object... args) {
   }

   @Override
   public void onClickStart() {
   }

   @Override
   public void onAutoComplete() {
   }

   @Override
   public void onPrepared(String url, Object... args) {
      ProblemTutorialDetailsActivity activity = (ProblemTutorialDetailsActivity)this.target;
      activity.orientationUtils.setEnable(activity.binding.videoPlayer.isRotateWithSystem());
      activity.videoPrepared = true;
   }

   @Override
   public void onCreateView() {
   }

   @Override
   public void onDestroyView() {
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      ((CompletableFuture)this.target).completeExceptionally(error);
   }

   @Override
   public void onSuccess() {
      Message message = new Message();
      message.what = 202101;
      NewTestFirmwareUpgradeActivity769 activity = (NewTestFirmwareUpgradeActivity769)this.target;
      message.obj = activity.getResources().getString(R.string.upgrade_success);
      message.arg1 = activity.pendingState;
      activity.updateCallback.sendMessage(message);
   }

   @Override
   public void onComplete() {
   }

   /**
    * Kind 3 with a fresh, empty HashMap as target.
    */
   public CallbackDispatcher() {
      this.kind = 3;
      this.target = new HashMap();
   }
}
