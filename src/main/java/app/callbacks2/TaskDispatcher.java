/*
 * Acts as several unrelated callbacks in one object and picks its behaviour from the kind fixed at
 * construction. The constructor also fixes an int and an Object payload whose meanings change with
 * kind. The dialog paths (onOk, which onAction reuses) either dismiss a firmware screen's dialog
 * and pass the int to that screen's handler, or, for any other kind, handle the main screen's
 * Bluetooth error dialog. accept applies collect-toggle and help-list responses. transcode ignores
 * kind and compresses a Bitmap, using the payload as the format and the int as the quality.
 */
package app.callbacks2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;

import com.bumptech.glide.load.engine.Resource;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.CollectVideoBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.NewProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.ProblemTutorialActivity;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.fragment.MoreConfigFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769;
import com.qx.shootingplusv5application.R;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch2.EventDispatcher;
import app.callbacks.ListenerDispatcher;
import app.ads.MultiCallback;
import app.base.Callback2;
import app.base.RequestHelper;
import app.dialog.OkCallback;
import app.dialog.Presenter;
import app.tutorial2.DialogLauncher;
import app.tutorial2.HelpListRequest;
import app.tutorial2.MyGameCallback;
import app.dispatch6.DialogDismissListener;
import app.list.item.MultiItemWrapper;
import com.bumptech.glide.load.Options;
import io.reactivex.functions.Consumer;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * TaskDispatcher：按 kind 分派的多用途回调
 * - kind 0~14：固件升级页弹窗确认
 * - 其他 kind 的 onOk：主页蓝牙提示弹窗按钮
 * - kind 15、16 及其他 kind 的 accept：收藏与帮助列表请求结果处理
 * - transform：按 payload 中的 Bitmap.CompressFormat 与 quality 将 Bitmap 压缩为字节
 */
public final class TaskDispatcher implements OkCallback, Consumer<Object>, Callback2, Presenter, ResourceTranscoder<Bitmap, byte[]> {
  /**
   * The runtime type depends on kind: a dispatcher holding a firmware screen for kinds 0–14, a
   * MainActivity for other onOk kinds, a request holder in accept, and a CompressFormat in
   * transcode. Every branch casts it without checking, so a payload of the wrong type throws
   * ClassCastException.
   */
  public final Object payload;
  /**
   * Selects the branch in onOk and accept. Kinds 0–14 and 15–16 match specific cases, and every
   * other value falls to the default branches.
   */
  public final int kind;
  /**
   * This int means something different in each branch: the value forwarded to a firmware handler,
   * the button code for the main-screen dialog, an adapter position or help type in accept, and
   * the compression quality in transcode.
   */
  public final int quality;

  public TaskDispatcher(int quality, int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
    this.quality = quality;
  }

  // 默认：JPEG、质量 100 压缩
  public TaskDispatcher() {
    // Kind 18 matches no case, so onOk and accept would take their default branches, which expect
    // a MainActivity or a MyGameCallback payload. This instance fits transcode, which compresses
    // to JPEG at quality 100.
    this.kind = 18;
    this.payload = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  // 弹窗逻辑
  @Override
  public void onOk() {
    // Each firmware case dismisses the tip dialog first and then hands this value to the
    // activity's upgrade-button handler (0 starts the upgrade).
    final int localQuality = this.quality;
    final Object p = this.payload;
    switch (kind) {
      case 0: {
        // Kinds 0–14 follow one pattern: take the screen from the payload's dispatcher, dismiss
        // that screen's dialog, then pass the int to a static handler on the screen class.
        ActionDispatcher listener = (ActionDispatcher) p;
        ((FirmwareUpgradeActivity) listener.target).tipDialog.dismiss();
        FirmwareUpgradeActivity.startUpgrade((com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity) listener.target, localQuality);
        break;
      }
      case 1: {
        ListenerDispatcher listener = (ListenerDispatcher) p;
        ((FirmwareUpgradeActivity763) listener.target).tipDialog.dismiss();
        FirmwareUpgradeActivity763.startUpgrade((com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763) listener.target, localQuality);
        break;
      }
      case 2: {
        DialogDismissListener listener = (DialogDismissListener) p;
        ((FirmwareUpgradeActivity766) listener.target).confirmDialog.dismiss();
        FirmwareUpgradeActivity766.handleButtonAction((com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766) listener.target, localQuality);
        break;
      }
      case 3: {
        EventDispatcher listener = (EventDispatcher) p;
        ((FirmwareUpgradeActivity769) listener.target).tipsDialog.dismiss();
        FirmwareUpgradeActivity769.handleButtonAction((com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769) listener.target, localQuality);
        break;
      }
      case 4: {
        app.callbacks.CallbackDispatcher listener = (app.callbacks.CallbackDispatcher) p;
        ((NewFirmwareUpgradeActivity769) listener.target).warningDialog.dismiss();
        NewFirmwareUpgradeActivity769.checkDeviceState((com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769) listener.target, localQuality);
        break;
      }
      case 5: {
        ActionDispatcher listener = (ActionDispatcher) p;
        ((NewOtaFirmwareUpgradeActivity769) listener.target).confirmDialog.dismiss();
        NewOtaFirmwareUpgradeActivity769.onStatusChanged((com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769) listener.target, localQuality);
        break;
      }
      case 6: {
        ListenerDispatcher listener = (ListenerDispatcher) p;
        ((NewTestFirmwareUpgradeActivity769) listener.target).tipDialog.dismiss();
        NewTestFirmwareUpgradeActivity769.handleUpgradeAction((com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769) listener.target, localQuality);
        break;
      }
      case 7: {
        app.dispatch5.ActionDispatcher listener = (app.dispatch5.ActionDispatcher) p;
        ((NewTestFirmwareUpgradeActivityNew769) listener.target).promptDialog.dismiss();
        NewTestFirmwareUpgradeActivityNew769.onUpgradeButtonClick((com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769) listener.target, localQuality);
        break;
      }
      case 8: {
        ListenerDispatcher listener = (ListenerDispatcher) p;
        ((OtaFirmwareUpgradeActivity766) listener.target).promptDialog.dismiss();
        OtaFirmwareUpgradeActivity766.handleUpdateState((com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766) listener.target, localQuality);
        break;
      }
      case 9: {
        // This dispatcher type holds the screen in host rather than target.
        CallbackDispatcher listener = (CallbackDispatcher) p;
        ((OtaFirmwareUpgradeActivity769) listener.host).noticeDialog.dismiss();
        OtaFirmwareUpgradeActivity769.onUpgradeClick((com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769) listener.host, localQuality);
        break;
      }
      case 10: {
        MultiCallback listener = (MultiCallback) p;
        ((OtaFirmwareUpgradeNewActivity769) listener.target).loadingDialog.dismiss();
        OtaFirmwareUpgradeNewActivity769.onUpgradeClick((com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769) listener.target, localQuality);
        break;
      }
      case 11: {
        // Here startUpgrade is an instance method that takes no argument, so the int is not passed
        // on.
        ActionDispatcher2 listener = (ActionDispatcher2) p;
        ((TestFirmwareUpgradeActivity) listener.target).confirmDialog.dismiss();
        ((TestFirmwareUpgradeActivity) listener.target).startUpgrade();
        break;
      }
      case 12: {
        DialogDismissListener listener = (DialogDismissListener) p;
        ((TestFirmwareUpgradeActivity763) listener.target).confirmDialog.dismiss();
        TestFirmwareUpgradeActivity763.handleConnectionState((com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763) listener.target, localQuality);
        break;
      }
      case 13: {
        MultiCallback listener = (MultiCallback) p;
        ((TestFirmwareUpgradeActivity766) listener.target).confirmDialog.dismiss();
        TestFirmwareUpgradeActivity766.handleUpgradeState((com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766) listener.target, localQuality);
        break;
      }
      case 14: {
        ActionDispatcher listener = (ActionDispatcher) p;
        ((TestFirmwareUpgradeActivity769) listener.target).confirmDialog.dismiss();
        TestFirmwareUpgradeActivity769.handleUpgradeState((com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769) listener.target, localQuality);
        break;
      }
      default: {
        // 主页蓝牙提示弹窗
        MainActivity activity = (MainActivity) p;
        // Value 1 always takes this branch. Value 2 takes it only while the device reports a BLE
        // connection. Value 0, and value 2 without a connection, go to the else branch.
        if (localQuality != 0 && (localQuality != 2 || MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection())) {
          // CMD_40 is sent only in the main process and only when the device's factory name
          // supports encryption verification. The dialog is dismissed and Bluetooth settings open
          // either way.
          if (MyApplication.isMainProcess(MyApplication.instance) && DeviceUtils.supportsEncryptionVerification(MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName())) {
            BleCommands.sendBytes(BleCommands.CMD_40);
          }
          activity.errorModeDialog.dismiss();
          Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
          // If a Bluetooth settings activity is already running in the task, this flag brings it
          // to the front instead of launching another.
          intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          activity.startActivity(intent);
        } else {
          // In this branch the dialog is dismissed only when the four-byte command is actually
          // sent. So with value 2, no BLE link and a device without encryption verification, the
          // dialog stays open.
          if (MyApplication.isMainProcess(MyApplication.instance) && DeviceUtils.supportsEncryptionVerification(MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName()) && BleCommands.sendBytes(new byte[]{16, 4, 1, 2})) {
            activity.errorModeDialog.dismiss();
          }
          // Value 0 also opens the tutorial details page, passing a fixed article url in the
          // bundle.
          if (localQuality == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://mp.weixin.qq.com/s/jQ3nyzBs7_cIndNXDGTxJw");
            activity.navigateTo(NewProblemTutorialDetailsActivity.class, bundle);
          }
        }
        break;
      }
    }
  }

  // 请求结果回调
  @Override
  public void accept(Object o) {
    // pos is the adapter row for collect responses and the help type for help-list responses.
    final int pos = this.quality;
    final Object ctx = this.payload;
    switch (kind) {
      case 15: {
        CollectVideoBean bean = (CollectVideoBean) o;
        bean.toString();
        RequestHelper request = (DialogLauncher) ctx;
        // 1000 means success. On success the fragment's row is patched in place. On any other code
        // only the loading flag is cleared.
        if (bean.getCode() == 1000) {
          if (request.callback != null) {
            // The position is stored on the response and read back, so adapterPos equals pos. For
            // example, pos 3 updates the collect status and count of the fourth item.
            bean.setCollectPosition(pos);
            MoreConfigFragment f = (MoreConfigFragment) request.callback;
            if (f.moreAdapter != null) {
              int adapterPos = bean.getCollectPosition();
              OfficialGamePresetDataBean data = f.moreAdapter.getData().get(adapterPos);
              data.setIs_collect_status(bean.getIs_collect_status());
              data.setCollect_counts(bean.getCollect_counts());
              // The star-count view id is sent as the change payload, which RecyclerView passes to
              // a payload-aware bind.
              f.moreAdapter.notifyItemChanged(adapterPos, R.id.tv_star_count);
              data.getIs_collect_status();
            }
            f.loadingPresetList = false;
            // Posts an event naming the other list. The default branch posts the opposite event,
            // so a collect change in either list signals the other.
            DeviceUtils.postEvent("updateMyGameList");
          }
        } else {
          Callback2 cb = request.callback;
          if (cb != null) {
            ((MoreConfigFragment) cb).loadingPresetList = false;
          }
        }
        break;
      }
      case 16: {
        AppHelpInfoListBean data = (AppHelpInfoListBean) o;
        RequestHelper request = (HelpListRequest) ctx;
        if (data.getCode() == 1000) {
          Callback2 cb = request.callback;
          if (cb != null && cb instanceof ProblemTutorialActivity) {
            ProblemTutorialActivity act = (ProblemTutorialActivity) cb;
            data.getCode();
            List<AppHelpInfoListBean.DataBean> list = data.getData();
            if (!list.isEmpty()) {
              // ProblemTutorialActivity replaces the shared history list with this response, while
              // DeviceFragment below appends to it without clearing.
              MyApplication.instance.historyList.clear();
              for (AppHelpInfoListBean.DataBean bean : list) {
                bean.setCurrentType(pos);
              }
              MyApplication.instance.historyList.addAll(list);
            }
            // The refresh runs only on the response that brings this counter to exactly 2, for
            // example from 1 to 2. Later responses push it past 2 and do not refresh again.
            act.unreadCount++;
            // helpList is replaced even when the response is empty, which leaves it cleared.
            act.helpList.clear(); act.helpList.addAll(list);
            if (act.unreadCount == 2) act.refreshReadState();
          }
          cb = request.callback;
          // The callback is tested against each type separately. A callback of neither type is
          // ignored.
          if (cb != null && cb instanceof DeviceFragment) {
            DeviceFragment f = (DeviceFragment) cb;
            List<AppHelpInfoListBean.DataBean> l = data.getData();
            if (!l.isEmpty()) {
              for (AppHelpInfoListBean.DataBean bean : l) {
                bean.setCurrentType(pos);
              }
              MyApplication.instance.historyList.addAll(l);
            }
            // version counts the fragment's responses under the same rule as unreadCount: the
            // refresh happens only when it reaches exactly 2.
            if (++f.version == 2) f.refreshHelpReadState();
          }
          data.getCode();
        } else {
          Callback2 cb = request.callback;
          if (cb != null && cb instanceof ProblemTutorialActivity) {
            ProblemTutorialActivity act = (ProblemTutorialActivity) cb;
            // Failed responses still advance the counter, so a failed request does not block the
            // read-state refresh.
            if (++act.unreadCount == 2) act.refreshReadState();
          }
          cb = request.callback;
          if (cb != null && cb instanceof DeviceFragment) {
            DeviceFragment f = (DeviceFragment) cb;
            if (++f.version == 2) f.refreshHelpReadState();
          }
          data.getCode();
        }
        break;
      }
      default: {
        // Kinds other than 15 and 16, including the default-constructed 18, land here and expect a
        // CollectVideoBean with a MyGameCallback context.
        CollectVideoBean bean = (CollectVideoBean) o;
        bean.toString();
        RequestHelper request = (MyGameCallback) ctx;
        if (bean.getCode() == 1000) {
          if (request.callback != null) {
            bean.setCollectPosition(pos);
            MyGameFragment f = (MyGameFragment) request.callback;
            if (f.gameAdapter != null) {
              int adapterPos = bean.getCollectPosition();
              // This adapter holds wrapped items, so the preset bean is unwrapped before it is
              // patched.
              OfficialGamePresetDataBean data = ((MultiItemWrapper) f.gameAdapter.getData().get(adapterPos)).bean;
              data.setIs_collect_status(bean.getIs_collect_status());
              data.setCollect_counts(bean.getCollect_counts());
              f.gameAdapter.notifyItemChanged(adapterPos, R.id.tv_star_count);
              data.getIs_collect_status();
            }
            f.loadingGameList = false;
            DeviceUtils.postEvent("updateMorePresetList");
          }
        } else {
          Callback2 cb = request.callback;
          if (cb != null) {
            ((MyGameFragment) cb).loadingGameList = false;
          }
        }
        break;
      }
    }
  }

  // 收尾
  @Override
  public void run() {}

  // The confirm button of a dialog that holds this as its Presenter runs the same branch as onOk.
  @Override
  public void onAction() {
    onOk();
  }

  /**
   * Cancel does nothing for any kind, so no dialog is dismissed from here.
   */
  @Override
  public void onCancel() {}

  // 图片编码
  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap bitmap = resource.get();
    // Bitmap.compress takes quality on a 0–100 scale and ignores it for lossless PNG. The bytes go
    // into an in-memory stream.
    bitmap.compress((Bitmap.CompressFormat) payload, quality, out);
    // The source is recycled only after compress has finished reading the bitmap. The copied bytes
    // then become the returned resource.
    resource.recycle();
    return new BytesResource(out.toByteArray());
  }
}
