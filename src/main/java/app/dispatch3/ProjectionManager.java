/*
 * Tracks projection onto a presentation display as a small state machine and drives the status
 * dialog and analytics events around it. init registers a display listener once and scans the
 * current displays. startProjection computes a size and moves state 0 or 1 to 2 with
 * openDialogPending set. init or the listener moves state 2 to 1 with closeDialogPending set.
 * updateProjectionState stores the values and shows the open or close dialog unless dataBean
 * suppresses it. confirmProjection copies the stored values into the shared ScreenProjectionBean
 * and switches modes and follow-up tasks on whether projection is on.
 */
package app.dispatch3;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.adapter.TutorialByTypeAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.PresentationBean;
import com.qx.shootingplus.bean.ScreenProjectionBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogCheckScreenProjectionStatusBinding;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.AnalyticsReporter;
import app.base.RequestHelper;
import app.callbacks.MultiListener;
import app.callbacks.ServiceTask;
import app.dialog.DialogChoiceClickListener;
import app.dialog.ProjectionStatusDialog;
import app.dialog.PromptDialog;
import app.dialog.TutorialListCallback;
import app.listeners.SendDataTask;
import app.tutorial2.FirmwareRequestHolder;
import app.tutorial2.MainDeviceController;
import app.tutorial2.MainResultConsumer;

public final class ProjectionManager {
    /**
     * Static and shared, so every reader, for example SettingItems.getConnectionLabel, sees the
     * values last copied here by confirmProjection.
     */
    public static final ScreenProjectionBean screenProjectionInfo = new ScreenProjectionBean();
    public static volatile ProjectionManager instance;
    /**
     * Starts at 0. Becomes 2 once startProjection accepts a display, and 1 after that projection
     * ends. It is written from both init and display-listener callbacks.
     */
    public volatile int projectionState;
    public int projectionWidth;
    public int projectionHeight;
    public int projectionRotation;
    public String projectionName;
    /**
     * Each pending flag is set just before updateProjectionState and cleared there only when its
     * dialog is actually shown.
     */
    public boolean openDialogPending;
    public boolean closeDialogPending;
    /**
     * Set to 2 when the singleton is built. confirmProjection sets it to 1 when projected and back
     * to 2 otherwise, and sets v31Mode to 1 or 0 alongside it.
     */
    public int projectionMode;
    public int v31Mode;
    public Display projectionDisplay;
    public Context context;
    /**
     * Holds the current status dialog. showPresentationDialog replaces it, and confirmProjection
     * dismisses it and sets it to null.
     */
    public ProjectionStatusDialog dialog;
    public PromptDialog helpDialogHolder;
    public ProjectionDisplayListener displayListener;
    /**
     * When non-null, updateProjectionState may return before showing any dialog, based on its name
     * and type.
     */
    public PresentationBean.DataBean dataBean;

    public static ProjectionManager getInstance() {
        if (instance == null) {
            synchronized (ProjectionManager.class){
                if (instance == null) {
                    ProjectionManager manager = new ProjectionManager();
                    // projectionMode is set before the volatile publish, so other threads never
                    // see the default 0.
                    manager.projectionMode = 2;
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * The listener is created and registered only on the first call, so repeated calls never add
     * duplicate registrations. The context field is still replaced on every call. The listener
     * keeps the DisplayManager from the first context.
     */
    public final void init(ContextWrapper context) {
        this.context = context;
        Object displayService = context.getSystemService(Context.DISPLAY_SERVICE);
        DisplayManager displayManager = (DisplayManager) displayService;
        if (displayListener == null) {
            displayListener = new ProjectionDisplayListener(this, displayManager);
            displayManager.registerDisplayListener(displayListener, null);
        }
        AnalyticsReporter reporter = AnalyticsReporter.getInstance();

        int mode = projectionMode;
        int v31 = v31Mode;

        HashMap mobclickAgent = new HashMap();
        mobclickAgent.put("tv_name","时间-" + StringUtils.getTimeStamp());
        // A fresh manager reports mode as "2 V31:0".
        mobclickAgent.put("mode", String.valueOf(mode) + " V31:" + v31);
        mobclickAgent.put("phoneMsg", MyApplication.getPhone().toString());
        mobclickAgent.put("channel", "aospMarket");
        MobclickAgent.onEventObject((Context) context, "init_presentation", mobclickAgent);

        // The scan stops at the first qualifying display, so at most one projection is started per
        // call. Unlike onDisplayAdded, it does not check the controller's connection state.
        Display[] allDisplays = displayManager.getDisplays();
        if (allDisplays != null) {
            for (int i = 0; i < allDisplays.length; i++) {
                Display display = allDisplays[i];
                if (display.getDisplayId() == 0 || display.getDisplayId() == -1 || display.getState() != Display.STATE_ON || !display.isValid()) {
                    continue;
                } else if ((display.getFlags() & Display.FLAG_PRESENTATION) == Display.FLAG_PRESENTATION
                        && !display.getName().contains("Recorder")
                        && !display.getName().contains("recorder")) {
                    startProjection(display);
                    return;
                }
            }
        }
        // no presentation display left while projecting: report it as closed
        if (projectionState == 2) {
            closeDialogPending = true;
            updateProjectionState(0, 0, 0, 1, "");
        }
    }

    /**
     * When dialogType is 1, the first text id and MainActivity.instance are used. Any other type
     * uses the second id and the stored context. updateProjectionState passes mtuValue as the
     * type, so an mtuValue of 1 gives the in-app text and 2 gives the in-game text.
     */
    public final void showPresentationDialog(int startTextResId, int closeTextResId, int dialogType) {
        ProjectionManager manager = this;
        int resId = startTextResId;
        Context activity = manager.context;
        if (dialogType == 1) {
            activity = MainActivity.instance;
        } else {
            resId = closeTextResId;
        }

        // A previous dialog that is still showing is dismissed, so at most one status dialog is on
        // screen.
        if (manager.dialog != null && manager.dialog.isShowing()) {
            manager.dialog.dismiss();
        }

        ProjectionStatusDialog newDialog = new ProjectionStatusDialog(activity);
        ViewDataBinding binding = newDialog.binding;
        newDialog.tutorials = new ArrayList();
        newDialog.gravity = 17;
        newDialog.setWidthRatio(0.9f);
        // In orientation 0 the height is 75% of the screen. Otherwise it is fixed at 350 dp
        // converted to pixels.
        if (MyApplication.instance.orientation == 0) {
            newDialog.setHeightRatio(0.75f);
        } else {
            newDialog.height = DeviceUtils.dpToPx(activity, 350.0f);
        }
        // Only type 2 gets the extra window settings.
        if (dialogType == 2) {
            newDialog.applyWindowSettings();
        }
        newDialog.setCanceledOnTouchOutside(false);

        String str = activity.getString(resId);
        // Help list 1 is requested through a callback that holds the new dialog.
        FirmwareRequestHolder holder = new FirmwareRequestHolder(new TutorialListCallback(newDialog));
        holder.loadAppHelpList(1);

        DialogCheckScreenProjectionStatusBinding statusBinding = (DialogCheckScreenProjectionStatusBinding) binding;
        statusBinding.contentText.setText(str);
        statusBinding.tutorialTipsText.setVisibility(View.VISIBLE);
        RecyclerView tutorialList = statusBinding.tutorialList;
        tutorialList.setVisibility(View.VISIBLE);
        newDialog.adapter = new TutorialByTypeAdapter();
        tutorialList.setLayoutManager(new LinearLayoutManager(newDialog.context));
        tutorialList.setAdapter(newDialog.adapter);

        // The click listeners carry choice 0 for cancel and 1 for confirm. Confirm is hidden
        // below, so only choice 0 can be clicked.
        statusBinding.cancelButton.setOnClickListener(new DialogChoiceClickListener(newDialog, 0));
        statusBinding.confirmButton.setOnClickListener(new DialogChoiceClickListener(newDialog, 1));
        newDialog.adapter.setOnItemClickListener(new MultiListener(19, newDialog));
        manager.dialog = newDialog;
        // Stores the manager, the context actually used and the type on the dialog for its button
        // handlers.
        newDialog.selectedItem = new PresentationDialogCallback(manager, activity, dialogType);
        statusBinding.confirmButton.setVisibility(View.GONE);
        // The one button shown takes the projection that opened (state 2), or ends the one that closed.
        statusBinding.cancelButton.setText(manager.projectionState == 2 ? R.string.confirm_screen_projection : R.string.end_screen_projection);


        AnalyticsReporter reporter = AnalyticsReporter.getInstance();

        int mode = manager.projectionMode;
        int v31 = manager.v31Mode;
        // projectionDisplay is dereferenced without a null check, so startProjection must have
        // stored a display before this dialog is shown.
        Display display = manager.projectionDisplay;

        HashMap mobclickAgent = new HashMap();
        mobclickAgent.put("tv_name","时间-" + StringUtils.getTimeStamp()
                    + "-" + display.getName()
                    + " state:" + display.getState()
                    + " flags:" + display.getFlags()
                    + " valid:" + display.isValid()
                    + " displayId:" + display.getDisplayId()
                    + " brand:" + MyApplication.getPhone().getBrand()
                    + MyApplication.getPhone().getModel());
        // Always true for this event. confirmProjection sends the real closeDialogPending value.
        mobclickAgent.put("isShowCloseDialogTip", true);
        mobclickAgent.put("mode", String.valueOf(mode) + " V31:" + v31);
        mobclickAgent.put("phoneMsg", MyApplication.getPhone().toString());
        mobclickAgent.put("channel", "aospMarket");
        MobclickAgent.onEventObject(activity, "show_presentation_dialog", mobclickAgent);

        // The dialog is shown only after text, list, buttons and the field are all set.
        manager.dialog.show();
    }

    /**
     * Records the display's name and the display itself, then derives a width and height. For
     * rotation 0 on a non-mirror device, orientation decides the order: a 1080x1920 point in
     * orientation 1 gives width 1920 and height 1080, and in orientation 0 gives 1080 and 1920. A
     * mirror device is fixed at 1920x1080. For any other rotation, the point is kept as-is, with
     * width forced to 1920 on a vivo ROM or a mirror device.
     */
    public final void startProjection(Display display) {
        projectionName = display.getName();
        Point point = new Point();
        display.getSize(point);
        projectionDisplay = display;

        int rotation = display.getRotation();
        int orientation = MyApplication.instance.orientation;
        int width;
        int height;

        if (rotation == 0) {
            if (PendingInstallInfo.getInstance().isScreenMirrorDevice(projectionName)){
                width = 1920;
                height = 1080;
            } else {
                if (orientation == 0) {
                    width = Math.min(point.x, point.y);
                    height = Math.max(point.x, point.y);
                } else {
                    width = Math.max(point.x, point.y);
                    height = Math.min(point.x, point.y);
                }
            }
        } else {
            width = DeviceUtils.isVivoRom() || PendingInstallInfo.getInstance().isScreenMirrorDevice(projectionName) ? 1920 : point.x;
            height = point.y;
        }

        // A zero side leaves state and flags unchanged. Only the name and display fields have been
        // updated by then.
        if (width == 0 || height == 0) return;

        display.getMode().getPhysicalWidth();
        display.getMode().getPhysicalHeight();
        // The app orientation, not the display rotation, is passed as the rotation argument, so
        // projectionRotation stores the orientation.
        if (projectionState == 1 || projectionState == 0) {
            openDialogPending = true;
            updateProjectionState(width, height, orientation, 2, projectionName);
        }
    }

    /**
     * The bean's open state is copied from projectionState in both branches. The branch only picks
     * the modes: projected gives 1/1, and not projected gives 2/0 and also removes this device
     * model from MyApplication.tagSet.
     */
    public final void confirmProjection(Context context, int displayMode, boolean isProjected, AppHelpInfoListBean.DataBean versionInfo) {
        screenProjectionInfo.setScreenProjectionRotation(projectionRotation);
        screenProjectionInfo.setScreenProjectionHeight(projectionHeight);
        screenProjectionInfo.setScreenProjectionWidth(projectionWidth);
        screenProjectionInfo.setScreenProjectionName(projectionName);

        if (isProjected) {
            screenProjectionInfo.setOpenScreenProjection(projectionState);
            projectionMode = 1;
            v31Mode = 1;
        } else {
            screenProjectionInfo.setOpenScreenProjection(projectionState);
            projectionMode = 2;
            v31Mode = 0;
            MyApplication.tagSet.remove(Build.MODEL);
        }

        AnalyticsReporter reporter = AnalyticsReporter.getInstance();

        int mode = projectionMode;
        int v31 = v31Mode;
        // Reports closeDialogPending as it is at this point. updateProjectionState clears it
        // whenever the close dialog is actually shown.
        boolean isNeedTip = closeDialogPending;
        Display display = projectionDisplay;

        HashMap mobclickAgent = new HashMap();
        mobclickAgent.put("tv_name","时间-" + StringUtils.getTimeStamp()
                + "-" + display.getName()
                + " state:" + display.getState()
                + " flags:" + display.getFlags()
                + " valid:" + display.isValid()
                + " displayId:" + display.getDisplayId()
                + " brand:" + MyApplication.getPhone().getBrand()
                + MyApplication.getPhone().getModel());
        mobclickAgent.put("isShowCloseDialogTip", isNeedTip);
        mobclickAgent.put("mode", String.valueOf(mode) + " V31:" + v31);
        mobclickAgent.put("phoneMsg", MyApplication.getPhone().toString());
        mobclickAgent.put("channel", "aospMarket");
        MobclickAgent.onEventObject(context, "confirm_presentation_dialog", mobclickAgent);

        // In display mode 2, the Bluetooth service's dialog, if there is one, is closed before the
        // main view is updated.
        if (displayMode == 2) {
            Dialog dialog = MyBluetoothService.bluetoothDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        MainActivity.updateScreenProjectionView(displayMode, context, versionInfo);
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        int maxKey = deviceInfo.getMaxKey();
        int maxMacro = deviceInfo.getMaxMacro();
        int maxMacroPoint = deviceInfo.getMaxMacroPoint();
        // Both follow-ups run after 500 ms. new Handler() binds to the calling thread's Looper, so
        // this method must run on a thread that has one.
        if (isProjected) {
            new Handler().postDelayed(new SendDataTask(maxKey, maxMacro, maxMacroPoint), 500L);
        } else {
            new Handler().postDelayed(new ServiceTask(9), 500L);
        }

        MainActivity mainActivity = MainActivity.instance;
        if (isProjected) {
            MMKV mmkv = MMKV.mmkvWithID("MyID", 2);
            // The MTK list is fetched unless the stored level is exactly 2. A missing key reads as
            // 1 and so triggers the fetch.
            int showMTKChipNotWorkDialogLevel = mmkv.decodeInt("isShowMTKChipNotWorkDialog", 1);
            if (showMTKChipNotWorkDialogLevel != 2) {
                MainDeviceController presenter = mainActivity.presenter2;
                presenter.observeResponse(RequestHelper.getApiService().getMtkList())
                        .subscribe(new MainResultConsumer(presenter, 0), new MainResultConsumer(presenter, 1));
            }
        } else {
            ArrayList fragmentList = MainActivity.tabPagerHelper.fragments;
            if (fragmentList != null) {
                // Assumes the fragment at index 1 is a DeviceFragment. Any other type there fails
                // the cast.
                DeviceFragment deviceFragment = (DeviceFragment) fragmentList.get(1);
                deviceFragment.binding.projectionTipView.setVisibility(View.GONE);
            }
        }
        screenProjectionInfo.isOpenScreenProjection();

        // Clearing the field means the next showPresentationDialog has no old dialog to dismiss.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * All five values are stored before the early return, so they change even when no dialog is
     * shown. On that return both pending flags stay set, and on a later call the open flag is
     * checked first and wins.
     */
    public final void updateProjectionState(int width, int height, int rotation, int state, String name) {
        projectionWidth = width;
        projectionHeight = height;
        projectionRotation = rotation;
        projectionState = state;
        projectionName = name;
        if (projectionDisplay != null) {
            PresentationBean.DataBean dataBean2 = this.dataBean;
            // displays configured with type flag 0x100 are handled without the status dialog
            if (dataBean2 != null) {
                // An empty configured name matches any display. Otherwise the names must be equal,
                // and bit 0x100 of the type must also be set.
                if ((TextUtils.isEmpty(dataBean2.getDisplayPresentName()) || this.projectionDisplay.getName().equals(this.dataBean.getDisplayPresentName())) && (this.dataBean.getType() & 256) == 256) {
                    return;
                }
            }
        }
        int mtu = MyApplication.instance.mtuValue;
        // Reads the flags through getInstance(), which is the same object as this whenever this is
        // the singleton.
        ProjectionManager manager = getInstance();
        boolean openPending = manager.openDialogPending;
        boolean closePending = manager.closeDialogPending;
        // Only one dialog is shown per call, and only the flag of the dialog actually shown is
        // cleared.
        if (openPending) {
            manager.showPresentationDialog(R.string.check_screen_projection_start_in_app, R.string.check_screen_projection_start_in_game, mtu);
            manager.openDialogPending = false;
        } else if (closePending) {
            manager.showPresentationDialog(R.string.check_screen_projection_close_in_app, R.string.check_screen_projection_close_in_game, mtu);
            manager.closeDialogPending = false;
        }
    }
}
