/*
 * Routes Android Handler messages to a screen or to a background service. The branch is chosen
 * first by the kind passed at construction and then by message.what. Each kind casts target to one
 * fixed type: 0 SharePresetDialog, 1 GpIndicatorDialog, 2 GpSetupDialog, 3 SharePresetDialog2, 4
 * MyBluetoothService, 5 MainActivity, 7 SharePresetInputDialog, and any other kind dismisses a
 * FloatingMessageDialog on code 0. The branches coordinate through static state on MyApplication,
 * MyBluetoothService and GpSetupDialog, such as setupDialog, indicatorDialog, isEditing and
 * screenMode, which they both read and reset. In kind 4, code 202302 stores a preset in
 * MyBluetoothService.pendingData and sends its first block, and each 202303 acknowledgement sends
 * the next block until onSendFinished is called.
 */
package app.gamepad.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.bean.ScreenProjectionBean;
import com.qx.shootingplus.bean.entities.AddGamePresetEntity;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.LayoutGetSharePresetWindowBinding;
import com.qx.shootingplusv5application.databinding.WindowShareMyPresetBinding;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.activity.ProgressPopup;
import app.callback2.PollingThread;
import app.ble.ReceiveThread;
import app.common.MultiAction;
import app.dialog.ChoiceDialog;
import app.dialog.SharePresetInputDialog;
import app.dialog.ToastPopup;
import app.dispatch3.DeviceUtils;
import app.dispatch3.FloatingMessageDialog;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;
import keymap.KeyLayoutUtils;
import ui.keymap.KeyMapController;

public final class MessageHandler extends Handler {
    /**
     * Picks which branch of handleMessage runs, and so which concrete type target is cast to. A
     * kind that does not match the object held in target fails with ClassCastException when a
     * message arrives.
     */
    public final int kind;
    /**
     * Object the message acts on. It is cast at every use rather than stored with a type, so one
     * handler class serves every kind.
     */
    public final Object target;

    /**
     * Messages are delivered on the given looper's thread. Kinds that change views need a looper
     * on the thread that owns those views, since Android views may only be changed from that
     * thread.
     */
    public MessageHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always bound to the main looper, so its view work runs on the UI thread whichever thread
     * builds the handler.
     */
    public MessageHandler(GpIndicatorDialog indicator) {
        super(Looper.getMainLooper());
        kind = 1;
        target = indicator;
    }

    /**
     * Uses Handler's no-argument constructor, so messages run on the looper of the thread that
     * builds this object. That thread must have a looper, or Handler throws.
     */
    public MessageHandler(FloatingMessageDialog dialog) {
        kind = 8;
        target = dialog;
    }

    /**
     * Handles results for the share-code input dialog (kind 7). Code 20232601 carries a JSONObject
     * whose "url" becomes both url and eurl of a new preset entity, which is filled with the
     * connected device's key and macro limits. Code 20232602 only shows a failure toast.
     */
    private void handleSharePresetMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 20232601: {
                try {
                    JSONObject jsonObject = (JSONObject) message.obj;
                    String id = jsonObject.getString("url");
                    AddGamePresetEntity addGamePresetEntity = new AddGamePresetEntity();
                    DeviceInfos value = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                    // pwd is cleared here and then overwritten a few lines below with the typed
                    // share code, so this null never reaches savePreset.
                    addGamePresetEntity.setPwd(null);
                    addGamePresetEntity.setMaxMacroPoint(value.getMaxMacroPoint());
                    addGamePresetEntity.setMaxMacro(value.getMaxMacro());
                    addGamePresetEntity.setMaxKey(value.getMaxKey());
                    addGamePresetEntity.setEurl(id);
                    addGamePresetEntity.setUrl(id);
                    addGamePresetEntity.setPwd(((SharePresetInputDialog) target).binding.etShareCodeCopy.getText().toString());
                    // The share code must be exactly 8 characters. Otherwise a prompt toast is
                    // shown and the method returns with the dialog still open and nothing saved.
                    // For example, "1234567" (7 characters) stops here.
                    if (TextUtils.isEmpty(((SharePresetInputDialog) target).binding.etShareCodeCopy.getText()) || ((SharePresetInputDialog) target).binding.etShareCodeCopy.getText().length() != 8) {
                        MyApplication.showToast(((SharePresetInputDialog) target).context.getString(R.string.text_share_code_input));
                        return;
                    }
                    ((SharePresetInputDialog) target).presenter.savePreset(addGamePresetEntity);
                    ((SharePresetInputDialog) target).dismiss();
                } catch (JSONException ignored) {
                }
            }
                break;
            case 20232602:
                MyApplication.showToast(((SharePresetInputDialog) target).context.getString(R.string.share_preset_fail));
                break;
        }
    }

    /**
     * Dispatches by kind first, then by message.what. A code that a kind does not list has no
     * effect beyond Handler's own handleMessage, where that kind calls it.
     */
    @Override
    public void handleMessage(Message message) {
        // Kind 7 goes to its own method; kind 8 and all other kinds use the switch below.
        if (kind != 8) {
            if (kind == 7) {
                handleSharePresetMessage(message);
                return;
            }
        }
        switch (kind) {
            // Kind 0 loads a shared preset file whose path is kept in shareCode and shows it
            // through tipHelper. Failures are reported by posting 2023016 to the dialog's own
            // listener handler.
            case 0:
                super.handleMessage(message);
                switch (message.what) {
                    case 2023015: {
                        if (StringUtils.isNotEmpty(((SharePresetDialog) target).shareCode)) {
                            File file = new File(((SharePresetDialog) target).shareCode);
                            if (file.exists()) {
                                // readFile returning null is handled the same way as an empty path
                                // or a missing file.
                                byte[] bytes = app.collections.KeyMapUtils.readFile(((SharePresetDialog) target).shareCode);
                                if (bytes == null) {
                                    ((SharePresetDialog) target).listener.sendEmptyMessage(2023016);
                                    return;
                                }
                                // With no tipHelper the branch still breaks out without posting
                                // 2023016, so nothing is shown either way.
                                if (((SharePresetDialog) target).tipHelper != null) {
                                    // Only a BLE connection in V31 mode may skip conversion, and
                                    // only when byte 4 of the file is 0x08 or 0x09. The break then
                                    // leaves the switch, so the converted path below is not also
                                    // taken.
                                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()
                                            && app.collections.KeyMapUtils.isV31Mode()) {
                                        byte command = bytes[4];
                                        if (command == 0x08 || command == 0x09) {
                                            ((SharePresetDialog) target).tipHelper.showGpSetupTip(bytes);
                                            break;
                                        }
                                    }
                                    // Every other file, including any on a non-BLE connection, is
                                    // rebuilt by DeviceUtils.buildKeyViews with the dialog's code
                                    // length range and pending action before it is shown.
                                    byte[] converted = DeviceUtils.buildKeyViews(bytes, ((SharePresetDialog) target).context,
                                            ((SharePresetDialog) target).codeLengthMin, ((SharePresetDialog) target).codeLengthMax,
                                            ((SharePresetDialog) target).pendingAction);
                                    ((SharePresetDialog) target).tipHelper.showGpSetupTip(converted);
                                }
                                break;
                            }
                        }
                        ((SharePresetDialog) target).listener.sendEmptyMessage(2023016);
                    }
                    break;
                    case 2023016: {
                        // The failure notice is a ToastPopup anchored at the bottom of the dialog
                        // binding's root view.
                        String text = ((SharePresetDialog) target).context.getResources().getString(R.string.new_setup_dialog_tip24);
                        new ToastPopup(((SharePresetDialog) target).context, text).showAtLocation(((LayoutGetSharePresetWindowBinding) ((SharePresetDialog) target).binding).getRoot(), Gravity.BOTTOM, 0, 0);
                    }
                    break;
                }
                // Kind 0 calls Handler's default method before its own switch and returns here, so
                // no other kind's code runs.
                return;
            // Kind 1 handles the indicator overlay. Code 201804 builds and shows the key layout,
            // 201859 asks the device for its map and starts a ReceiveThread, and 201858 shows a
            // notice.
            case 1:
                switch (message.what) {
                    case 201804: {
                        // Redraws the key map stored in gameDeviceBean. If no map bytes are
                        // stored, the view list is left as it is and only initialized is set.
                        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
                        DeviceInfos deviceInfo = gameDeviceBean.getDeviceInfo();
                        byte[] fullData = gameDeviceBean.getGpDatapro();
                        if (fullData != null) {
                            String model = MyApplication.getPhone().getModel();
                            byte deviceType;
                            // Byte 4 of the map is used as the device type. A phone whose model
                            // reports "tablePc" forces it to 0x09, and the value is written back
                            // into the same array before parsing.
                            if (model.equalsIgnoreCase("tablePc"))
                                deviceType = (byte) 0x09;
                            else
                                deviceType = fullData[4];
                            fullData[4] = deviceType;
                            MyApplication.instance.isConnected = false;
                            // Only types 0x03 and 0x01 count as connected. That flag later decides
                            // which screen dimension is used as width when scaling.
                            if (deviceType == 0x03 || deviceType == 0x01) {
                                MyApplication.instance.isConnected = true;
                            } else {
                                MyApplication.instance.isConnected = false;
                            }
                            ((GpIndicatorDialog) target).items.clear();
                            byte mapFlag = fullData[(deviceInfo.getMapVersion() < 5) ? 23 : 9];
                            byte[] buffer = StringUtils.byteTable;
                            ProjectionManager.getInstance();
                            ScreenProjectionBean projection = ProjectionManager.screenProjectionInfo;
                            // When the KeyMapUtils.isSmartProjection() check passes, the map is rescaled to the projection
                            // size; width takes the larger side and height the smaller, e.g.
                            // 1080x2400 becomes 2400x1080.
                            if (app.collections.KeyMapUtils.isSmartProjection()) {
                                int screenProjectionWidth = projection.getScreenProjectionWidth();
                                int screenProjectionHeight = projection.getScreenProjectionHeight();
                                int width = Math.max(screenProjectionHeight, screenProjectionWidth);
                                int height = Math.min(screenProjectionHeight, screenProjectionWidth);
                                fullData = app.collections.KeyMapUtils.rescaleMap(((GpIndicatorDialog) target).context, fullData,
                                        StringUtils.getScreenSize(1)[1],
                                        StringUtils.getScreenSize(1)[0], width, height);
                            } else {
                            }
                            boolean connected = MyApplication.instance.isConnected;
                            Context context = ((GpIndicatorDialog) target).context;
                            // When connected, width comes from index 1 and height from index 0 of
                            // getScreenSize(1); otherwise the two are swapped. For example, if
                            // getScreenSize(1) returns {1080, 2400}, a connected type scales to
                            // 2400x1080 and any other type to 1080x2400.
                            float scaleWidth = connected ? StringUtils.getScreenSize(1)[1] : StringUtils.getScreenSize(1)[0];
                            float scaleHeight = MyApplication.instance.isConnected ? StringUtils.getScreenSize(1)[0] : StringUtils.getScreenSize(1)[1];
                            ((GpIndicatorDialog) target).items = KeyLayoutUtils.parseKeyLayout(context, 1002, fullData,
                                    scaleWidth, scaleHeight,
                                    deviceInfo.getMaxMacro(), deviceInfo.getMaxMacroPoint(), deviceInfo.getMapVersion(), deviceInfo.getMaxKey());
                            // Adds each parsed key view except those with property 0x0D and an
                            // index above 0, and those with property 0x0F. Each kept view is first
                            // detached from any previous parent, because Android refuses to add a
                            // view that already has one. It is then shown at half scale and
                            // unselected.
                            for (int i = 0; i < ((GpIndicatorDialog) target).items.size(); i++) {
                                if ((((GpIndicatorDialog)target).items.get(i).getProperty() != 0x0D ||
                                        ((GpIndicatorDialog)target).items.get(i).getIndex() <= 0) && (((GpIndicatorDialog)target).items.get(i).getProperty() != 0x0F)) {
                                    ViewGroup parent = (ViewGroup) ((GpIndicatorDialog)target).items.get(i).getParent();
                                    if (parent != null) {
                                        parent.removeView(((GpIndicatorDialog)target).items.get(i));
                                    }
                                    ((GpIndicatorDialog)target).items.get(i).setScaleX(0.5f);
                                    ((GpIndicatorDialog)target).items.get(i).setScaleY(0.5f);
                                    ((GpIndicatorDialog)target).items.get(i).setSelect(false);
                                    ((GpIndicatorDialog)target).layout.addView(((GpIndicatorDialog)target).items.get(i));
                                }
                            }
                        }
                        // Set even when no map data exists, so a later 20016 treats the indicator
                        // as ready and may close it.
                        GpIndicatorDialog.initialized = true;
                    }
                    break;
                    case 201859: {
                        // Cleared at the start of a reload, so 20016 will not close the indicator
                        // until 201804 has drawn it again.
                        GpIndicatorDialog.initialized = false;
                        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
                        DeviceInfos deviceInfo = gameDeviceBean.getDeviceInfo();
                        if (deviceInfo.isSupportLargeSaveMap()) {
                            // The value sent is the bean's MTU size less 6 on BLE, or the app-wide
                            // mtuSize less 5 otherwise. Devices without large map support are sent
                            // a fixed pair of zero bytes instead.
                            int mtuNum;
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection())
                                mtuNum = gameDeviceBean.getMtuNumSize() - 6;
                            else
                                mtuNum = MyApplication.mtuSize - 5;
                            BleCommands.sendIndexedValue(0, mtuNum);
                        } else {
                            BleCommands.sendBytePair((byte) 0x00, (byte) 0x00);
                        }
                        // The ReceiveThread is started after the request on both paths.
                        new ReceiveThread(deviceInfo, gameDeviceBean).start();
                    }
                    break;
                    case 201858: {
                        // The notice is shown only while the service's indicator dialog is on
                        // screen, anchored to the indicator layout.
                        Dialog indicatorDialog = MyBluetoothService.indicatorDialog;
                        if (indicatorDialog != null && indicatorDialog.isShowing()) {
                            Context context = ((GpIndicatorDialog) target).context;
                            String text = context.getResources().getString(R.string.first_page_tip6);
                            new ToastPopup(context, text).showAtLocation(((GpIndicatorDialog) target).layout, Gravity.BOTTOM, 0, 0);
                        }
                    }
                    break;
                }
                // Unlike kinds 0, 3 and 4, kinds 1 and 2 call Handler's default method after their
                // own handling.
                super.handleMessage(message);
                return;
            // Kind 2 handles setup dialog results: preset loaded (201803), write accepted
            // (201801), write timeout and retry (201802), progress shown (201818), and
            // lost-connection notice (201817).
            case 2:
                switch (message.what) {
                    case 201803: {
                        if (((GpSetupDialog) target).progressPopup != null) {
                            ((GpSetupDialog) target).progressPopup.dismiss();
                        }
                        ((GpSetupDialog) target).mainMenuLayout.setVisibility(View.VISIBLE);
                        ((GpSetupDialog) target).menuArrowIcon.setVisibility(View.VISIBLE);
                        // The loaded preset is kept in the static currentPreset and also passed to
                        // loadPresetData. isEditing is set so the service-side branches treat the
                        // dialog as being edited.
                        byte[] gpDatapro = MyApplication.instance.gameDeviceBean.getGpDatapro();
                        GpSetupDialog.currentPreset = gpDatapro;
                        ((GpSetupDialog) target).loadPresetData(gpDatapro);
                        GpSetupDialog.isEditing = true;
                    }
                    break;
                    case 201801: {
                        PopupWindow progressPopup = ((GpSetupDialog) target).progressPopup;
                        if (progressPopup != null) {
                            progressPopup.dismiss();
                        }
                        // Resets the retry counter used by 201802 and drops its waiting retry, so
                        // the map is not sent again and the next failed write gets a new retry.
                        GpSetupDialog.screenMode = 0;
                        GpSetupDialog.uiHandler.removeMessages(201802);
                        GpSetupDialog.isFirstShow = false;
                        // The dialog's presetData becomes the bean's current map only after the
                        // device has accepted the write.
                        MyApplication.instance.gameDeviceBean.setGpDatapro(((GpSetupDialog) target).presetData);
                        boolean saveMode = ((GpSetupDialog) target).isSaveMode;
                        // In save mode, a successful write closes the service's setup dialog, sets
                        // fwIndex to 2 and marks the app as running, and closeAfterSave also
                        // dismisses this dialog. Otherwise the preset is applied: editing stops, a
                        // PollingThread(5) starts, and official presets are reloaded when fwIndex
                        // is already 2.
                        if (saveMode) {
                            GpSetupDialog.refreshAfterBluetooth(R.string.save_success, (GpSetupDialog) target);
                            ((GpSetupDialog) target).isSaveMode = false;
                            if (MyBluetoothService.setupDialog != null) {
                                MyApplication.instance.fwIndex = 2;
                                MyApplication.instance.isRunning = true;
                                MyBluetoothService.setupDialog.cancel();
                                MyBluetoothService.setupDialog.dismiss();
                                GpSetupDialog.isFirstShow = true;
                                MyBluetoothService.setupDialog = null;
                            }
                            if (((GpSetupDialog) target).closeAfterSave) {
                                ((GpSetupDialog) target).closeAfterSave = false;
                                ((GpSetupDialog) target).dismiss();
                                GpSetupDialog.isEditing = true;
                                ((GpSetupDialog) target).cancel();
                            }
                        } else {
                            MyApplication.instance.isRunning = false;
                            GpSetupDialog.isEditing = false;
                            new PollingThread(5).start();
                            GpSetupDialog.isFirstShow = true;
                            if (MyApplication.instance.fwIndex == 2) {
                                KeyMapController.getInstance().loadOfficialPresets();
                            }
                            GpSetupDialog.refreshAfterBluetooth(R.string.use_success, (GpSetupDialog) target);
                        }
                    }
                    break;
                    case 201802: {
                        // First attempt sends the preset and retries later; the second gives up.
                        GpSetupDialog.screenMode++;
                        // The first timeout moves screenMode from 0 to 1, sends presetData again
                        // through code 202302 to the service handler, and schedules another 201802
                        // in 2500 ms. If no 201801 clears that first, the next timeout raises
                        // screenMode to 2, falls through, resets it to 0 and shows the failure
                        // tip.
                        if (GpSetupDialog.screenMode == 1 && ((GpSetupDialog) target).presetData != null) {
                            // When the service handler is missing, nothing is sent but the retry
                            // is still scheduled.
                            if (MyBluetoothService.handler != null) {
                                Message msg = new Message();
                                msg.what = 202302;
                                msg.obj = ((GpSetupDialog) target).presetData;
                                MyBluetoothService.handler.sendMessage(msg);
                                MyApplication.instance.gameDeviceBean.setSaveData(((GpSetupDialog) target).presetData);
                            }
                            GpSetupDialog.uiHandler.sendEmptyMessageDelayed(201802, 2500L);
                            break;
                        }
                        // Also reached on the first timeout when presetData is null, which gives
                        // up without any retry.
                        GpSetupDialog.screenMode = 0;
                        // The failure tip and the isEditing change happen only if a progress popup
                        // exists.
                        if (((GpSetupDialog) target).progressPopup != null) {
                            ((GpSetupDialog) target).progressPopup.dismiss();
                            ((GpSetupDialog) target).showTip(R.string.gp_setup_dialog_tip7);
                            GpSetupDialog.isEditing = true;
                        }
                    }
                    break;
                    case 201818: {
                        MessageHandler uiHandler = GpSetupDialog.uiHandler;
                        GpSetupDialog.isEditing = false;
                        // The progress popup is created on first use, only when both the context
                        // and the static mainLayout exist, and later calls reuse it. Both paths
                        // use TYPE_APPLICATION_OVERLAY, so it can be shown from a non-activity
                        // context above other apps, which Android allows only with the overlay
                        // permission.
                        if (((GpSetupDialog) target).progressPopup == null) {
                            Context context = ((GpSetupDialog) target).context;
                            if (context != null && GpSetupDialog.mainLayout != null) {
                                ((GpSetupDialog) target).progressPopup = new ProgressPopup(context, 0);
                                ((GpSetupDialog) target).progressPopup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                ((GpSetupDialog) target).progressPopup.showAtLocation(GpSetupDialog.mainLayout,
                                        Gravity.CENTER, 0, 0);
                            }
                        } else {
                            ((GpSetupDialog) target).progressPopup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                            ((GpSetupDialog) target).progressPopup.showAtLocation(GpSetupDialog.mainLayout,
                                    Gravity.CENTER, 0, 0);
                        }
                        // A PollingThread(5) is started on every 201818, whether or not the popup
                        // was shown.
                        new PollingThread(5).start();
                    }
                    break;
                    case 201817: {
                        // Acts only while the service's setup dialog is showing: it shows the tip,
                        // marks editing, hides the menu and panel, and dismisses the service
                        // dialog. The progress popup is closed in every case.
                        if (MyBluetoothService.setupDialog != null && MyBluetoothService.setupDialog.isShowing()) {
                            ((GpSetupDialog) target).showTip(R.string.first_page_tip6);
                            GpSetupDialog.isEditing = true;
                            ((GpSetupDialog) target).mainMenuLayout.setVisibility(View.GONE);
                            ((GpSetupDialog) target).menuArrowIcon.setVisibility(View.GONE);
                            ((GpSetupDialog) target).setupPanel.setVisibility(View.GONE);
                            MyBluetoothService.setupDialog.dismiss();
                        }
                        if (((GpSetupDialog) target).progressPopup != null) {
                            ((GpSetupDialog) target).progressPopup.dismiss();
                        }
                    }
                    break;
                }
                super.handleMessage(message);
                return;
            // Kind 3 runs the same share-code flow as kind 7, but for SharePresetDialog2. It
            // reports through showMessage, saves through dataManager, and never sets pwd to null
            // first.
            case 3:
                super.handleMessage(message);
                switch (message.what) {
                    case 20232601: {
                        try {
                            JSONObject jsonObject = (JSONObject) message.obj;
                            String id = jsonObject.getString("url");
                            AddGamePresetEntity addGamePresetEntity = new AddGamePresetEntity();
                            DeviceInfos value = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                            addGamePresetEntity.setMaxMacroPoint(value.getMaxMacroPoint());
                            addGamePresetEntity.setMaxMacro(value.getMaxMacro());
                            addGamePresetEntity.setMaxKey(value.getMaxKey());
                            addGamePresetEntity.setEurl(id);
                            addGamePresetEntity.setUrl(id);
                            addGamePresetEntity.setPwd(((WindowShareMyPresetBinding) ((SharePresetDialog2) target).binding).shareCodeEdit.getText().toString());
                            // The same exact-8-character rule as kind 7 applies. A failing code
                            // returns before dataManager.savePreset and leaves the dialog open.
                            if (TextUtils.isEmpty(((WindowShareMyPresetBinding) ((SharePresetDialog2) target).binding).shareCodeEdit.getText()) || ((WindowShareMyPresetBinding) ((SharePresetDialog2) target).binding).shareCodeEdit.getText().length() != 8) {
                                ((SharePresetDialog2) target).showMessage(((SharePresetDialog2) target).context.getString(R.string.text_share_code_input));
                                return;
                            }
                            ((SharePresetDialog2) target).dataManager.savePreset(addGamePresetEntity);
                            ((SharePresetDialog2) target).dismiss();
                        } catch (JSONException ignored) {
                        }
                    }
                    break;
                    case 20232602:
                        ((SharePresetDialog2) target).showMessage(((SharePresetDialog2) target).context.getString(R.string.share_preset_fail));
                        break;
                }
                return;
            // Kind 4 handles service-side messages: switching between the setup and indicator
            // dialogs, uploading presets, and keeping the connection going.
            case 4:
                super.handleMessage(message);
                switch (message.what) {
                    case 202301: {
                        // Acts only when the connection state is 0x01 and the app is not in its
                        // main process. Otherwise the message is ignored and appBoundsWidth is not
                        // updated.
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0x01) {
                            return;
                        }
                        if (MyApplication.isMainProcess(MyApplication.instance)) {
                            return;
                        }
                        MessageHandler serviceHandler = MyBluetoothService.handler;
                        MessageHandler uiHandler = GpSetupDialog.uiHandler;
                        // appBoundsWidth holds the orientation recorded by the previous 202301 or
                        // 20012, so comparing it with the current orientation detects a rotation
                        // since then.
                        int lastOrientation = MyApplication.instance.appBoundsWidth;
                        // While a setup dialog is being edited, the indicator is torn down and the
                        // same dialog is shown again. If scanning is on or the orientation
                        // changed, a new GpSetupDialog replaces it instead.
                        if (MyBluetoothService.setupDialog != null && GpSetupDialog.isEditing) {
                            if (MyBluetoothService.indicatorDialog != null) {
                                if (MyBluetoothService.indicatorDialog.isShowing()) {
                                    MyBluetoothService.indicatorDialog.dismiss();
                                }
                                MyBluetoothService.indicatorDialog.cancel();
                                MyBluetoothService.indicatorDialog = null;
                            }
                            if (!MyApplication.instance.isScanning && MyApplication.instance.orientation == lastOrientation) {
                                GpSetupDialog.isFirstShow = true;
                                MyBluetoothService.setupDialog.show();
                            } else {
                                MyBluetoothService.setupDialog.cancel();
                                MyBluetoothService.setupDialog = null;
                                MyApplication.instance.isRunning = false;
                                GpSetupDialog.isFirstShow = true;
                                MyBluetoothService.setupDialog = new GpSetupDialog(MyApplication.instance);
                                MyBluetoothService.setupDialog.show();
                            }
                        } else if (MyBluetoothService.setupDialog == null) {
                            if (MyBluetoothService.indicatorDialog != null) {
                                if (MyBluetoothService.indicatorDialog.isShowing()) {
                                    MyBluetoothService.indicatorDialog.dismiss();
                                }
                                MyBluetoothService.indicatorDialog.cancel();
                                MyBluetoothService.indicatorDialog = null;
                            }
                            boolean isBle = MyBluetoothService.isBleConnected((MyBluetoothService) target);
                            MyApplication.isMainProcess(MyApplication.instance);
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion();
                            if (!isBle || (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 7
                                    && !MyApplication.isMainProcess(MyApplication.instance))) {
                                if (MyBluetoothService.setupDialog == null) {
                                    MyBluetoothService.setupDialog = new GpSetupDialog(MyApplication.instance);
                                }
                                GpSetupDialog.isFirstShow = true;
                                MyBluetoothService.setupDialog.show();
                            }
                        }
                        // Records the current orientation for the next comparison.
                        MyApplication.instance.appBoundsWidth = MyApplication.instance.orientation;
                    }
                    break;
                    case 20012: {
                        int appWidth = MyApplication.instance.orientation;
                        // On a double screen the message is ignored entirely, and the orientation
                        // record is left unchanged.
                        if (StringUtils.isDoubleScreen()) {
                            return;
                        }
                        int orientation = MyApplication.instance.appBoundsWidth;
                        // Scanning, or a rotation since the last record, rebuilds the setup dialog
                        // from scratch and discards the old one.
                        if (MyApplication.instance.isScanning || orientation != MyApplication.instance.orientation) {
                            if (MyBluetoothService.setupDialog != null) {
                                MyBluetoothService.setupDialog.cancel();
                                MyBluetoothService.setupDialog = null;
                            }
                            MyApplication.instance.isRunning = false;
                            GpSetupDialog.isFirstShow = true;
                            MyBluetoothService.setupDialog = new GpSetupDialog(MyApplication.instance);
                            MyBluetoothService.setupDialog.show();
                        } else if (MyBluetoothService.setupDialog != null && GpSetupDialog.isEditing) {
                            if (MyBluetoothService.indicatorDialog != null) {
                                if (MyBluetoothService.indicatorDialog.isShowing()) {
                                    MyBluetoothService.indicatorDialog.dismiss();
                                }
                                MyBluetoothService.indicatorDialog.cancel();
                                MyBluetoothService.indicatorDialog = null;
                            }
                            if (MyBluetoothService.setupDialog.isShowing()) {
                                BleCommands.sendSingleByte((byte) 0x00);
                                MyBluetoothService.setupDialog.cancel();
                            } else {
                                GpSetupDialog.isFirstShow = true;
                                MyBluetoothService.setupDialog.show();
                            }
                        } else if (MyBluetoothService.setupDialog == null) {
                            if (MyBluetoothService.indicatorDialog != null) {
                                if (MyBluetoothService.indicatorDialog.isShowing()) {
                                    MyBluetoothService.indicatorDialog.dismiss();
                                }
                                MyBluetoothService.indicatorDialog.cancel();
                                MyBluetoothService.indicatorDialog = null;
                            }
                            boolean isBle = MyBluetoothService.isBleConnected((MyBluetoothService) target);
                            // A new dialog is created under the same BLE and map-version rule as
                            // in 202301, but without the main-process check.
                            if (!isBle || (isBle && MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 7)) {
                                GpSetupDialog.isFirstShow = true;
                                if (MyBluetoothService.setupDialog == null) {
                                    MyBluetoothService.setupDialog = new GpSetupDialog(MyApplication.instance);
                                }
                                MyBluetoothService.setupDialog.show();
                            }
                        }
                        MyApplication.instance.appBoundsWidth = MyApplication.instance.orientation;
                    }
                    break;
                    // Toggles the indicator overlay. An initialized indicator is closed and
                    // released. With no indicator, the setup dialog is closed, with a zero byte
                    // sent first if it was showing, and a new indicator is created when the link
                    // is not BLE or the map version is at least 7. An indicator that exists but is
                    // not yet initialized is left untouched.
                    case 20016: {
                        int appWidth = MyApplication.instance.orientation;
                        if (MyBluetoothService.indicatorDialog != null && GpIndicatorDialog.initialized) {
                            if (MyBluetoothService.indicatorDialog.isShowing()) {
                                MyBluetoothService.indicatorDialog.dismiss();
                            }
                            if (MyBluetoothService.indicatorDialog != null) {
                                MyBluetoothService.indicatorDialog.cancel();
                                MyBluetoothService.indicatorDialog = null;
                            }
                        } else if (MyBluetoothService.indicatorDialog == null) {
                            if (MyBluetoothService.setupDialog != null) {
                                if (MyBluetoothService.setupDialog.isShowing()) {
                                    GpSetupDialog.isFirstShow = false;
                                    BleCommands.sendSingleByte((byte) 0x00);
                                    MyBluetoothService.setupDialog.dismiss();
                                }
                                MyBluetoothService.setupDialog.cancel();
                            }
                            boolean result = MyBluetoothService.isBleConnected((MyBluetoothService) target);
                            if (!result || (result && MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 7)) {
                                MyBluetoothService.indicatorDialog = new GpIndicatorDialog((MyBluetoothService) target);
                                MyBluetoothService.indicatorDialog.show();
                            }
                        }
                    }
                    break;
                    // These two codes only reset the service's send and receive counters to zero.
                    case 202305: {
                        ((MyBluetoothService) target).sendCounter = 0;
                    }
                    break;
                    case 202306: {
                        ((MyBluetoothService) target).receiveCounter = 0;
                    }
                    break;
                    // Looks up the GATT client for the current device by its address in gattMap
                    // and starts service discovery again. Nothing happens when no device or no
                    // client is stored.
                    case 202201: {
                        BluetoothDevice device = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
                        if (device != null) {
                            BluetoothGatt gatt = MyBluetoothService.gattMap.get(device.getAddress());
                            Objects.toString(gatt);
                            if (gatt != null) {
                                gatt.discoverServices();
                            }
                        }
                    }
                    break;
                    case 202302: {
                        try {
                            // A null payload falls back to the stored map, so a 202302 sent
                            // without obj uploads the current preset.
                            byte[] bytes = (byte[]) message.obj;
                            if (bytes == null) {
                                bytes = MyApplication.instance.gameDeviceBean.getGpDatapro();
                            }
                            // Kept in pendingData because the acknowledgement handler for 202303
                            // reads the following blocks from it.
                            MyBluetoothService.pendingData = bytes;
                            // There are three upload paths. BLE with large map support sends
                            // chunks starting at position 0. Other links with large map support
                            // hand the whole array to sendLargeData. Devices without it send only
                            // the first 15-byte packet, numbered 0, and acknowledgements drive the
                            // rest.
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportLargeSaveMap()) {
                                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()) {
                                    BleCommands.sendChunkedPayload(0, MyBluetoothService.pendingData);
                                } else {
                                    BleCommands.sendLargeData(MyBluetoothService.pendingData);
                                }
                            } else {
                                bytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                                byte[] pending = MyBluetoothService.pendingData;
                                // Data shorter than 15 bytes is not sent at all on the packet
                                // path.
                                if (pending != null && pending.length >= 15) {
                                    System.arraycopy(pending, 0, bytes, 0, 15);
                                    BleCommands.sendCommandWithData(bytes, 15, (byte) 0);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, such as obj not being a byte array, is printed and
                            // the upload does not start.
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 202303: {
                        // The device acknowledged a chunk; send the next one or finish.
                        byte[] bytes = (byte[]) message.obj;
                        // Only acknowledgements whose byte 2 is 0x04 or 0x35 are handled, and the
                        // packet paths further down act only on 0x04.
                        if (bytes[2] == (byte) 0x04 || bytes[2] == (byte) 0x35) {
                            StringUtils.logBytes(bytes);
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportLargeSaveMap()) {
                                if (!MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()) {
                                    // Non-BLE large uploads were sent whole, so any
                                    // acknowledgement finishes them.
                                    MyBluetoothService.onSendFinished((MyBluetoothService) target);
                                } else {
                                    // The acknowledged position is built from bytes 3 and 4.
                                    // Example with an MTU size of 185, giving 180-byte steps, and
                                    // a 500-byte pendingData: an ack at 0 leaves 500, not below
                                    // 180, so the next chunk starts at 180. An ack at 180 leaves
                                    // 320 and sends from 360. An ack at 360 leaves 140, which is
                                    // below 180, so onSendFinished is called.
                                    int index = app.collections.KeyMapUtils.u16LowHigh(bytes[3], bytes[4]);
                                    byte[] pending = MyBluetoothService.pendingData;
                                    // A null pendingData also ends the upload rather than sending.
                                    if (pending == null || pending.length - index < MyApplication.instance.gameDeviceBean.getMtuNumSize() - 5) {
                                        MyBluetoothService.onSendFinished((MyBluetoothService) target);
                                        return;
                                    }
                                    int max = MyApplication.instance.gameDeviceBean.getMtuNumSize() - 5 + index;
                                    BleCommands.sendChunkedPayload(max, MyBluetoothService.pendingData);
                                }
                            } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() < 5 &&
                                    (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() < 3 ||
                                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0)) {
                                if (bytes[2] == (byte) 0x04) {
                                    // bytes[4] is the number of the packet just acknowledged. Each
                                    // packet holds 15 bytes, and packet n starts at n*15. Example
                                    // with getPiaNum() of 4: an ack of 2 sends packet 3 in full
                                    // from offset 45. An ack of 3 fails the "next <= 3" test, so
                                    // packet 4 at offset 60 carries getYushu() bytes (or 15 if
                                    // that is 0) and onSendFinished is called. An ack of 4 is
                                    // ignored.
                                    if (bytes[4] < MyApplication.instance.gameDeviceBean.getPiaNum()) {
                                        if (MyBluetoothService.pendingData != null) {
                                            try {
                                                if (bytes[4] + 1 <= MyApplication.instance.gameDeviceBean.getPiaNum() - 1) {
                                                    byte[] bytes2 = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                                                    System.arraycopy(MyBluetoothService.pendingData, (bytes[4] + 1) * 15, bytes2, 0, 15);
                                                    BleCommands.sendCommandWithData(bytes2, 15, (byte) (bytes[4] + 1));
                                                } else {
                                                    byte[] bytes2 = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                                                    if (MyApplication.instance.gameDeviceBean.getYushu() > 0) {
                                                        System.arraycopy(MyBluetoothService.pendingData, (bytes[4] + 1) * 15, bytes2, 0, MyApplication.instance.gameDeviceBean.getYushu());
                                                        BleCommands.sendCommandWithData(bytes2, MyApplication.instance.gameDeviceBean.getYushu(), (byte) (bytes[4] + 1));
                                                    } else {
                                                        System.arraycopy(MyBluetoothService.pendingData, (bytes[4] + 1) * 15, bytes2, 0, 15);
                                                        BleCommands.sendCommandWithData(bytes2, 15, (byte) (bytes[4] + 1));
                                                    }
                                                    // Finishing is signalled right after the last packet
                                                    // is sent, without waiting for its acknowledgement.
                                                    MyBluetoothService.onSendFinished((MyBluetoothService) target);
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                            } else {
                                MyApplication.instance.gameDeviceBean.getPiaNum();
                                // Uses the same packet stepping as the branch above, but without
                                // the null check or the exception catch.
                                if (bytes[2] == (byte) 0x04) {
                                    if (bytes[4] < MyApplication.instance.gameDeviceBean.getPiaNum()) {
                                        if (bytes[4] + 1 <= MyApplication.instance.gameDeviceBean.getPiaNum() - 1) {
                                            byte[] bytes2 = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                                            System.arraycopy(MyBluetoothService.pendingData, (bytes[4] + 1) * 15, bytes2, 0, 15);
                                            BleCommands.sendCommandWithData(bytes2, 15, (byte) (bytes[4] + 1));
                                        } else {
                                            byte[] bytes2 = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                                            if (MyApplication.instance.gameDeviceBean.getYushu() > 0) {
                                                System.arraycopy(MyBluetoothService.pendingData, (bytes[4] + 1) * 15, bytes2, 0, MyApplication.instance.gameDeviceBean.getYushu());
                                                BleCommands.sendCommandWithData(bytes2, MyApplication.instance.gameDeviceBean.getYushu(), (byte) (bytes[4] + 1));
                                            } else {
                                                System.arraycopy(MyBluetoothService.pendingData, (bytes[4] + 1) * 15, bytes2, 0, 15);
                                                BleCommands.sendCommandWithData(bytes2, 15, (byte) (bytes[4] + 1));
                                            }
                                            MyBluetoothService.onSendFinished((MyBluetoothService) target);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case 2000016: {
                        // The floating-window notice is shown only when a setup dialog exists,
                        // orientation equals 1, and processName contains neither KeyTestActivity
                        // nor HardwareSetupActivity.
                        if (MyBluetoothService.setupDialog != null && MyApplication.instance.orientation == 1) {
                            if (!MyApplication.instance.processName.contains("KeyTestActivity") &&
                                    !MyApplication.instance.processName.contains("HardwareSetupActivity")) {
                                String msg = ((MyBluetoothService) target).getString(R.string.enable_floating_window_try_again);
                                long currentTimeMillis = System.currentTimeMillis();
                                // Limits the toast to one per second. If a toast was shown at time
                                // T, a message at T+800 ms is dropped, and one at T+1200 ms is
                                // shown and becomes the new reference.
                                if (currentTimeMillis - MyBluetoothService.lastToastTime > 1000L) {
                                    MyApplication.showToast(msg);
                                    MyBluetoothService.lastToastTime = currentTimeMillis;
                                }
                            }
                        }
                    }
                    break;
                }
                return;
            // In kind 5, code 1001 offers the reset dialog at most twice per MainActivity, counted
            // by rotationCounter. From the third message on, only a contact toast is shown.
            case 5:
                if (message.what == 1001) {
                    if (((MainActivity) target).rotationCounter < 2) {
                        // The ChoiceDialog is created once and then reused. Button texts and both
                        // listeners are reassigned on every showing, and a dialog already on
                        // screen is dismissed before it is shown again.
                        if (((MainActivity) target).oldDeviceDialog == null) {
                            ((MainActivity) target).oldDeviceDialog = new ChoiceDialog(((MainActivity) target), ((MainActivity) target).getString(R.string.dialog_tips),
                                    ((MainActivity) target).getString(R.string.reset_the_controller_tips), true);
                        }
                        ((MainActivity) target).oldDeviceDialog.setButtonTexts(((MainActivity) target).getString(R.string.cancel),
                                ((MainActivity) target).getString(R.string.scan_upgrade_tips));
                        if (((MainActivity) target).oldDeviceDialog.isShowing()) {
                            ((MainActivity) target).oldDeviceDialog.dismiss();
                        }
                        ((MainActivity) target).oldDeviceDialog.cancelListener = new MultiAction(25, (MainActivity) target);
                        ((MainActivity) target).oldDeviceDialog.confirmListener = new app.dispatch4.ActionDispatcher(25, (MainActivity) target);
                        ((MainActivity) target).oldDeviceDialog.show();
                        ((MainActivity) target).rotationCounter++;
                    } else {
                        MyApplication.showToast(((MainActivity) target).getString(R.string.contact_customer_tips));
                    }
                }
                super.handleMessage(message);
                return;
            // Kind 8 and any kind without its own case land here. Only code 0 has an effect: it
            // dismisses the floating message dialog.
            default:
                if (message.what == 0) {
                    ((FloatingMessageDialog) target).dismiss();
                }
                break;
        }
    }
}
