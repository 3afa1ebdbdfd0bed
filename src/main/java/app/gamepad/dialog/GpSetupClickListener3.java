/*
 * Handles the buttons of the joystick setup popup, with actionType choosing the action: setting
 * the slow-mode type, opening the slow-key and slow-mode dropdown lists, saving or cancelling the
 * edited key, showing the game introduction, and choosing or clearing the radius switch key. Each
 * branch reads and writes fields of the shared JoystickSetupPopup. The save branch copies control
 * values onto the popup's CommonAdvancedKeyView and then puts that view back into the owning
 * GpSetupDialog's key list. A failed check during save shows a toast and returns before any value
 * is written, so the popup stays open.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.adapters.ChoiceRadiusSwitchKeyAdapter;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowChoiceRadiusSwitchKeyBinding;

import java.util.ArrayList;

import app.callbacks2.OnClickCallback;
import app.dialog.ToastPopup;
import app.dispatch3.DeviceUtils;
import app.dispatch3.PendingInstallInfo;
import app.dispatch3.StringUtils;
import app.keymap.AuxiliaryModeAdapter;
import app.keymap.KeyConfigAdapter;
import app.video.BluetoothState;

/**
 * OnClickListener implementation
 */
public final class GpSetupClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 have their own branch, and any other value
     * clears the radius switch key.
     */
    public final int actionType;
    public final JoystickSetupPopup dialog;

    public GpSetupClickListener3(JoystickSetupPopup dialog, int action) {
        this.actionType = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                JoystickSetupPopup dlg = this.dialog;
                // Cases 0 and 1 work as a radio pair. The chosen slow-mode type is stored on the
                // key view and the two checkboxes are set to opposite states, so exactly one stays
                // checked.
                dlg.keyView.setSlowModeType(1);
                dlg.slowTypeCheck1.setChecked(true);
                dlg.slowTypeCheck2.setChecked(false);
                return;
            }
            case 1: {
                JoystickSetupPopup dlg = this.dialog;
                dlg.keyView.setSlowModeType(2);
                dlg.slowTypeCheck1.setChecked(false);
                dlg.slowTypeCheck2.setChecked(true);
                return;
            }
            case 2: {
                final JoystickSetupPopup dlg = this.dialog;
                final View anchor = dlg.slowKeyText;
                final ArrayList deviceKeyNames = dlg.deviceKeyNames;
                final ItemClickHandler itemClickHandler = new ItemClickHandler(1, dlg);
                final OnClickCallback dismissCallback = new OnClickCallback(16);

                LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
                View popupView = inflater.inflate(R.layout.unused_key_list_layout, null);
                // A MeasureSpec of 0 means UNSPECIFIED with size 0, so the view reports its
                // natural size. The PopupWindow below is sized from these measured values, so this
                // call must come first.
                popupView.measure(0, 0);

                ListView listView = popupView.findViewById(R.id.tip_lv);
                KeyConfigAdapter adapter = new KeyConfigAdapter();
                // The adapter starts with an empty list. It is then given the device key names,
                // with the popup's current key name as selectedKey, before notifyDataSetChanged
                // redraws it.
                adapter.keys = new ArrayList();
                adapter.holder = dlg.context;
                adapter.inflater = LayoutInflater.from(dlg.context);
                listView.setAdapter(adapter);

                adapter.keys = deviceKeyNames;
                adapter.selectedKey = dlg.keyName;
                adapter.notifyDataSetChanged();

                PopupWindow popup = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);
                // Item clicks go to ItemClickHandler mode 1 through a wrapper that also holds this
                // popup. Taps on the popup view itself go to OnClickCallback 16 through
                // DelegatingClickListener.
                listView.setOnItemClickListener(new DismissingItemClickListener(popup, itemClickHandler, 1));
                popupView.setOnClickListener(new DelegatingClickListener(dismissCallback, 1));
                popupView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new LayoutChangeListener(popupView, 0));
                popup.setBackgroundDrawable(dlg.context.getDrawable(R.drawable.bg_key_warehouse_top));
                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                // The popup is not focusable and is outside-touchable. Its interceptor (mode 1)
                // returns false, so touches are not consumed by the interceptor and reach the
                // popup normally.
                popup.setFocusable(false);
                popup.setTouchInterceptor(new PopupTouchInterceptor(1));
                popup.showAsDropDown(anchor);
                return;
            }
            case 3: {
                final JoystickSetupPopup dlg = this.dialog;
                final View anchor = dlg.slowSelectText;
                final ItemClickHandler itemClickHandler = new ItemClickHandler(2, dlg);
                final OnClickCallback dismissCallback = new OnClickCallback(16);

                LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
                View popupView = inflater.inflate(R.layout.mode_select_list_layout, null);
                View container = popupView.findViewById(R.id.rl_mode_select_list);
                ArrayList menuItems = dlg.menuItems;
                // The height depends on the item count, and the width is fixed at 100dp. For
                // example, 3 menu items give 110dp and 2 items give 70dp. The same size is applied
                // to both the container and the list.
                int height = menuItems.size() > 2 ? DeviceUtils.dpToPx(dlg.context, 110.0f) : DeviceUtils.dpToPx(dlg.context, 70.0f);
                int width = DeviceUtils.dpToPx(dlg.context, 100.0f);
                container.setLayoutParams(new FrameLayout.LayoutParams(width, height));

                // Measuring after the container's fixed size is set lets the popup dimensions
                // below follow that size.
                popupView.measure(0, 0);
                ListView listView = popupView.findViewById(R.id.tip_lv);
                listView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

                AuxiliaryModeAdapter adapter = new AuxiliaryModeAdapter();
                adapter.items = new ArrayList();
                adapter.context = dlg.context;
                adapter.inflater = LayoutInflater.from(dlg.context);
                listView.setAdapter(adapter);

                adapter.items = menuItems;
                adapter.notifyDataSetChanged();

                PopupWindow popup = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);
                // The chosen mode goes to ItemClickHandler mode 2. Here the wrappers use modes 0
                // and 1, where the key list used 1 and 0.
                listView.setOnItemClickListener(new DismissingItemClickListener(popup, itemClickHandler, 0));
                popupView.setOnClickListener(new DelegatingClickListener(dismissCallback, 0));
                popupView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new LayoutChangeListener(popupView, 1));
                popup.setBackgroundDrawable(dlg.context.getDrawable(R.drawable.bg_key_warehouse_top));
                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                popup.setFocusable(false);
                popup.setTouchInterceptor(new PopupTouchInterceptor(1));
                popup.showAsDropDown(anchor);
                return;
            }
            case 4: {
                // Apply button -- save configuration
                JoystickSetupPopup dlg = this.dialog;
                // The selected key from propertyAdapter decides which joystick kind is saved. If
                // it is empty or matches neither label, both branches are skipped, but the owner
                // is still refreshed and the popup is still closed below.
                String propertyLabel = dlg.propertyAdapter.getSelectedKey();
                boolean hasProperty = StringUtils.isNotEmpty(propertyLabel);
                CommonAdvancedKeyView keyView = dlg.keyView;

                if (hasProperty && propertyLabel.equals("ordinary_joystick")) {
                    // A radius of 0 is rejected with a toast and nothing is saved, so an ordinary
                    // joystick is always saved with a radius of at least 1.
                    if (dlg.radiusSeekBar.getProgress() <= 0) {
                        ToastPopup t = new ToastPopup(dlg.context, dlg.context.getResources().getString(R.string.gp_setup_dialog_tip8));
                        t.showAtLocation(dlg.contentView, Gravity.BOTTOM, 0, 0);
                        return;
                    }
                    // With the radius switch on, a visible (0) but empty switch-key label means no
                    // key has been chosen. In that case saving stops and a prompt asks the user to
                    // pick one.
                    if (dlg.radiusSwitch.isChecked() && dlg.choiceSwitchKeyText.getVisibility() == 0 && TextUtils.isEmpty(dlg.choiceSwitchKeyText.getText())) {
                        ToastPopup t = new ToastPopup(dlg.context, "请先选择切换键!");
                        t.showAtLocation(dlg.contentView, Gravity.BOTTOM, 0, 0);
                        return;
                    }
                    keyView.setProperty(12);
                    keyView.setRadius(dlg.radiusSeekBar.getProgress());
                    keyView.setDelayTime(dlg.delaySeekBar.getProgress());
                    // The type is saved as 1 when typeRadioOn is checked, otherwise 0.
                    keyView.setType(dlg.typeRadioOn.isChecked() ? 1 : 0);
                    keyView.initKeyView(keyView.getName(), keyView.getProperty(), 0, "", false);
                    // The slow keycode already on the key view is kept only while the radius
                    // switch is on. When the switch is off, the keycode is cleared to 0.
                    if (dlg.radiusSwitch.isChecked()) {
                        keyView.setSlowKeycode(keyView.getSlowKeycode());
                    } else {
                        keyView.setSlowKeycode(0);
                    }

                    keyView.getSlowKeycode();
                }

                if (StringUtils.isNotEmpty(propertyLabel) && propertyLabel.equals("view_joystick")) {
                    // On devices with a map version above 11, slow mode (any state other than 0)
                    // requires a slow key. If the slow key label is empty, saving stops with a
                    // toast.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 11
                            && dlg.slowModeState != 0
                            && !StringUtils.isNotEmpty(dlg.slowKeyText.getText().toString())) {
                        MyApplication.showToast(dlg.context.getString(R.string.slow_empty_tips));
                        return;
                    }

                    keyView.getRadius();
                    keyView.setProperty(11);
                    keyView.setRadius(dlg.radiusSeekBar.getProgress());
                    // Seek bars start at 0 but speeds start at 1, so a progress of 4 is saved as
                    // speed 5.
                    keyView.setSpeed(dlg.speedSeekBar.getProgress() + 1);
                    // Slow-mode state 0 means slow mode is off, so its speed and key code are both
                    // cleared to 0. Sensor mode is turned on only for state 2.
                    keyView.setSlowModeSpeed(dlg.slowModeState == 0 ? 0 : dlg.slowSpeedSeekBar.getProgress() + 1);
                    keyView.setSlowModeKeyCode(dlg.slowModeState == 0 ? 0 : keyView.getSlowModeKeyCode());
                    keyView.setOpenSensorMode(dlg.slowModeState == 2);
                    keyView.initKeyView(keyView.getName(), keyView.getProperty(), 0, "", false);
                }

                JoystickSetupPopup.DismissListener listener = dlg.dismissListener;
                if (listener != null) {
                    // The dismiss listener receives the radius progress and false.
                    listener.a(dlg.radiusSeekBar.getProgress(), false);
                }

                GpSetupDialog keyBinding = (GpSetupDialog) dlg.keyBinding.target;
                // The setup is marked as closed and the owner is refreshed before its key list is
                // changed.
                keyBinding.isSetupShowing = false;
                keyBinding.refreshState();
                keyBinding.keyViews.size();

                ArrayList oldKeys = keyBinding.keyViews;
                // The first stored view with the same key code is replaced by the edited view, and
                // the loop stops there. If no view matches, the list is left unchanged and the
                // edit does not appear in it.
                for (int i = 0; i < oldKeys.size(); i++) {
                    CommonAdvancedKeyView existing = (CommonAdvancedKeyView) oldKeys.get(i);
                    if (existing.getKeyCode() == keyView.getKeyCode()) {
                        oldKeys.set(i, keyView);
                        break;
                    }
                }

                keyBinding.keyViews = oldKeys;
                oldKeys.size();

                boolean wasRunning = MyApplication.instance.isRunning;
                // refreshKeys runs after the replacement so it sees the edited view. The popup is
                // then dismissed and the overlay hidden (8 is View.GONE).
                keyBinding.refreshKeys();
                boolean nowRunning = MyApplication.instance.isRunning;

                int prop = keyView.getProperty();
                keyBinding.setupPopup.dismiss();
                keyBinding.overlayView.setVisibility(8);
                return;
            }
            case 5: {
                // Cancel closes the popup without copying any control values. It also skips
                // refreshKeys and leaves the overlay as it is.
                GpSetupDialog keyBinding = (GpSetupDialog) this.dialog.keyBinding.target;
                keyBinding.isSetupShowing = false;
                keyBinding.setupPopup.dismiss();
                return;
            }
            case 6: {
                // Cases 6 and 7 do the same thing: they show the game introduction for the popup's
                // item key and name, anchored on its content view.
                BluetoothState bs = BluetoothState.getInstance();
                View anchor = this.dialog.contentView;
                String key = this.dialog.itemKey;
                String name = this.dialog.itemName;
                bs.showGameIntroduce(this.dialog.context, anchor, key, name);
                return;
            }
            case 7: {
                BluetoothState bs2 = BluetoothState.getInstance();
                View anchor = this.dialog.contentView;
                String key = this.dialog.itemKey;
                String name = this.dialog.itemName;
                bs2.showGameIntroduce(this.dialog.context, anchor, key, name);
                return;
            }
            case 8: {
                JoystickSetupPopup dlg = this.dialog;
                RadiusSwitchDialog picker = new RadiusSwitchDialog(dlg.context);
                Context ctx = picker.context;
                // 17 is Gravity.CENTER and the width is 300dp. These fields are set before
                // applyWindowSettings, hideSystemUi and show are called.
                picker.gravity = 17;
                picker.width = DeviceUtils.dpToPx(ctx, 300.0f);
                picker.height = -2;
                picker.applyWindowSettings();
                picker.hideSystemUi();
                picker.show();

                ArrayList pairedList = MyApplication.instance.pairedList;
                ArrayList filtered = new ArrayList();
                // If pairedList is null or empty, the picker still opens, but its list gets no
                // adapter.
                if (pairedList != null && pairedList.size() > 0) {
                    WindowChoiceRadiusSwitchKeyBinding pickerBinding = (WindowChoiceRadiusSwitchKeyBinding) picker.binding;
                    pickerBinding.recyclerView.setLayoutManager(new GridLayoutManager(ctx, 6));
                    ChoiceRadiusSwitchKeyAdapter adapter = new ChoiceRadiusSwitchKeyAdapter();
                    for (Object obj : pairedList) {
                        CommonAdvancedKeyView kv = (CommonAdvancedKeyView) obj;
                        String keyName = kv.getName();
                        // Only non-joystick keys are offered: any key whose name contains JOYSTICK
                        // is left out.
                        if (!keyName.contains("JOYSTICK")) {
                            filtered.add(kv);
                        }
                    }
                    pickerBinding.recyclerView.setAdapter(adapter);
                    adapter.setList(filtered);
                    // Item clicks go to PendingInstallInfo mode 9 with the picker, this popup and
                    // the same filtered list the adapter shows.
                    adapter.setOnItemClickListener(new PendingInstallInfo(picker, dlg, filtered, 9, false));
                }
                return;
            }
            default: {
                // Clears the chosen switch key by hiding its row, showing the chooser again,
                // setting the slow keycode to 0 and emptying the label. With the switch on, the
                // save branch then treats the key as not chosen.
                JoystickSetupPopup dlg = this.dialog;
                dlg.selectedSwitchKeyLayout.setVisibility(8);
                dlg.radiusSwitchChoice.setVisibility(0);
                dlg.keyView.setSlowKeycode(0);
                dlg.choiceSwitchKeyText.setText("");
                return;
            }
        }
    }
}
