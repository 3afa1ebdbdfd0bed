/*
 * One class serves many unrelated screens. Each use builds it with a kind number and the object
 * the callback acts on, and each callback method casts target to the type that kind implies. Seek
 * bars (kinds 2 and 13), presenter errors (19, 22), preset upload (23), the support chat (25) and
 * the settings list (4) all come through here. Some methods never check kind and assume the caller
 * passed the right target. Work is done directly, or posted to a UI or handler thread where the
 * callback may arrive elsewhere.
 */
package app.dispatch3;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.base.Callback2;
import app.ble.DataListener;
import app.callbacks.CustomToastRunnable;
import app.callbacks.PresetTipRunnable;
import app.tutorial2.FirmwarePresenter;
import app.tutorial2.FirmwareUpgradeListener;
import app.tutorial2.OfficialPresetLoader;
import app.tutorial2.SettingPresenter;
import app.callback.VersionInfoCallback;
import app.ui.listener.SeekBarCallback;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.service.BleOtaService;
import app.gamepad.dialog.JoystickSetupPopup;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment;
import com.qx.shootingplus.ui.setting.KeyTestByDesignActivity;
import com.qx.shootingplusv5application.databinding.FragmentRockerDeadbandBinding;

import android.os.Bundle;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.ui.AdapterActivity;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplus.ui.setting.DeviceInfoActivity;
import com.qx.shootingplus.ui.setting.HardwareSetupActivity;
import com.qx.shootingplus.ui.setting.KeyTestActivity;
import com.qx.shootingplus.ui.setting.SettingActivity;

import download.DownloadCallback;
import io.reactivex.functions.Consumer;

/**
 * Shared callback object; kind picks the behaviour and the type target is cast to. The instance
 * from getInstance holds the loading dialog of the OTA screens.
 */
public final class ActionDispatcher2 implements SeekBarCallback, DataListener, Consumer<Object>,
        DownloadCallback, OnItemClickListener, OnItemChildClickListener {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile ActionDispatcher2 instance;

    /**
     * Chooses the branch in the switching methods; a kind those methods do not list falls to their
     * default case.
     */
    public final int kind;
    /**
     * Cast per method to the type the kind implies; if the type is wrong, a ClassCastException is
     * thrown when the callback runs.
     */
    public final Object target;
    /** The loading dialog shared by the OTA screens; only the getInstance object uses it. */
    public Dialog loadingDialog;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Built with kind 0 and a null target, so the singleton is meant only as a holder of
     * loadingDialog and not for the kind-driven callbacks.
     */
    public static ActionDispatcher2 getInstance() {
        if (instance == null) {
            synchronized (ActionDispatcher2.class) {
                if (instance == null) {
                    // Creation happens under the class lock, and the second null check stops two
                    // racing threads from both creating an instance.
                    instance = new ActionDispatcher2(0, null);
                }
            }
        }
        return instance;
    }

    @Override
    public final void onSeekValue(int value) {
        switch (kind) {
            case 2: {
                // Second stick, X axis; a bar whose max is not 100 counts in steps of 10.
                RockerDeadBandFragment fragment = (RockerDeadBandFragment) target;
                FragmentRockerDeadbandBinding binding = fragment.binding;
                // Example: with max 100, value 35 stays 35; with another max, value 5 becomes 50.
                // The same number goes to the fragment field and to the label, so they never
                // disagree.
                int deadZone = binding.joystick2XBar.getMax() == 100 ? value : value * 10;
                fragment.joystick2XDeadZone = deadZone;
                binding.joystick2XText.setText(String.valueOf(deadZone));
                return;
            }
            case 13: {
                // The speed is stored 1-based while the bar is 0-based.
                JoystickSetupPopup popup = (JoystickSetupPopup) target;
                // Bar position 0 shows and sets speed 1, position 9 sets speed 10.
                popup.speedText.setText("" + (value + 1));
                popup.keyView.setSpeed(value + 1);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSeekStart(SeekBar seekBar) {
    }

    @Override
    public final void onSeekStop(SeekBar seekBar) {
    }

    /**
     * Kind 3: key-test packets from the controller are handled on the screen's handler thread.
     */
    @Override
    public final void onDataReceived(final byte[] data) {
        // No kind check: any instance that receives packets must have a KeyTestByDesignActivity as
        // target.
        final KeyTestByDesignActivity activity = (KeyTestByDesignActivity) target;
        // Packets arriving while the static handler is null are dropped, not queued.
        if (KeyTestByDesignActivity.handler != null) {
            // The mode change and data handling run together on the handler's thread, so
            // triggerMode is set before handleJoystickData reads the same packet.
            KeyTestByDesignActivity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // controller packets show the trigger values (the default packet clears the mode)
                    activity.triggerMode = 1;
                    activity.handleJoystickData(data);
                }
            });
        }
    }

    /**
     * Error side of the presenters' requests.
     */
    @Override
    public final void accept(Object error) {
        // Errors of the other kinds are only logged; the cast in the default branch expects error
        // to be a Throwable.
        switch (kind) {
            case 19: {
                // No firmware info: the listener closes its waiting state.
                FirmwareUpgradeListener listener = ((FirmwarePresenter) target).listener;
                // The listener may be absent; then the error is silently dropped.
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }
            case 22: {
                // The test firmware list could not be fetched; the view starts over.
                Callback2 view = ((SettingPresenter) target).callback;
                // The presenter's callback is cast to VersionInfoCallback, so kind 22 needs a view
                // that implements it.
                if (view != null) {
                    ((VersionInfoCallback) view).retry();
                }
                return;
            }
            default:
                Log.e("ActionDispatcher2", "request failed", (Throwable) error);
                return;
        }
    }

    /**
     * Kind 23: the local preset was sent to the controller; the game is launched and the view
     * told.
     */
    @Override
    public final void onSuccess(String packageName) {
        // No kind check; target must be the OfficialPresetLoader. Its callback can be either
        // fragment type, and each gets its own toast runnable.
        Callback2 view = ((OfficialPresetLoader) target).callback;
        if (view instanceof CustomFragment) {
            CustomFragment fragment = (CustomFragment) view;
            // runOnUiThread runs the runnable right away if already on the UI thread, otherwise
            // posts it; the 0 here pairs with 1 in onFailure.
            fragment.getActivity().runOnUiThread(new CustomToastRunnable(fragment, 0));
        }
        if (view instanceof MyGameFragment) {
            MyGameFragment fragment = (MyGameFragment) view;
            fragment.getActivity().runOnUiThread(new PresetTipRunnable(fragment, 0));
        }
        // The game is launched whatever the view type, and even if no view is attached.
        DeviceUtils.launchAppByPackage(MyApplication.instance, packageName);
    }

    @Override
    public final void onFailure() {
        // Same view dispatch as onSuccess but with code 1, and no game launch.
        Callback2 view = ((OfficialPresetLoader) target).callback;
        if (view instanceof CustomFragment) {
            CustomFragment fragment = (CustomFragment) view;
            fragment.getActivity().runOnUiThread(new CustomToastRunnable(fragment, 1));
        }
        if (view instanceof MyGameFragment) {
            MyGameFragment fragment = (MyGameFragment) view;
            fragment.getActivity().runOnUiThread(new PresetTipRunnable(fragment, 1));
        }
    }

    /**
     * Kind 25: a suggested title is sent as the user's question.
     */
    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row's data object is turned into text with String.valueOf, so any item type works;
        // only non-empty text reaches the chat.
        String item = String.valueOf(adapter.getData().get(position));
        if (StringUtils.isNotEmpty(item)) {
            IntelligentCustomerActivity.sendMessage((IntelligentCustomerActivity) target, item);
        }
    }

    /**
     * The OTA service's device scan ran out of time (BleScanner's scan timeout); target is that
     * BleOtaService, and its client hears it as message 4, the one FirmwareMessageHandler takes as
     * a scan timeout.
     */
    public final void onScanTimeout() {
        BleOtaService service = (BleOtaService) target;
        DeviceUtils.sendMessage(service.messenger, 4, "scan out time");
    }

    /**
     * Kind 4: a row of the settings list opens the screen its flag names; the firmware rows start
     * the upgrade (1 the release, 2 the beta firmware).
     */
    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row's SettingItemBean flag picks the action; a flag not listed here does nothing.
        SettingActivity activity = (SettingActivity) target;
        switch (((SettingItemBean) adapter.getItem(position)).flag) {
            case "update_and_feedback": {
                Bundle bundle = new Bundle();
                // The about screen receives the version result and info the settings screen
                // already holds.
                bundle.putBoolean("isUpdateApp", activity.isLatestVersion);
                bundle.putSerializable("AppInfo", activity.versionInfo);
                activity.navigateTo(AboutAppActivity.class, bundle);
                return;
            }
            case "firmware_upgrade":
                SettingActivity.openFirmwareUpgrade(activity, 1);
                return;
            case "upgrade_beta":
                SettingActivity.openFirmwareUpgrade(activity, 2);
                return;
            case "advanced_settings":
                activity.navigateTo(AdvancedSettingsActivity.class);
                return;
            case "test_interface":
                activity.navigateTo(KeyTestActivity.class);
                return;
            case "hardware_setup":
                activity.navigateTo(HardwareSetupActivity.class);
                return;
            case "hardware_information":
                activity.navigateTo(DeviceInfoActivity.class);
                return;
            case "adapter_info":
                activity.navigateTo(AdapterActivity.class);
                return;
            default:
                return;
        }
    }
}
