/*
 * Fills a gamepad setup panel's key list and combo-key list for the connected device, resets the
 * official preset selection, and handles clicks in the preset dialog. All three entry points work
 * on the panel held in presenter and on shared state in MyApplication.instance. updateKeyLists
 * rebuilds the panel's own keyViews and comKeyViews in place from the full lists it is given. It
 * uses either a per-project name filter or supported key codes plus joystick and property rules,
 * then pushes the lists to the adapters and refreshes buttons. onItemClick moves the single
 * checked mark to the clicked preset and opens or closes the preset menu on the panel's radio
 * group.
 */
package ui.keymap;

import app.callbacks.CallbackDispatcher;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.adapter.DialogMyPresetAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import app.list.item.OfficialPresetItem;
import app.list.item.AppListItem2;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import app.gamepad.dialog.PresetMenuListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import keymap.KeyLayoutUtils;

import app.activity.GamePadSetupPanel;

/**
 * Shared through getInstance; the panel must be stored in presenter before any call has effect.
 */
public final class KeyMapController implements OnItemClickListener {
    /**
     * Lazily created single instance; it is public and not final, so code elsewhere can replace
     * it.
     */
    public static KeyMapController instance;
    /**
     * The panel that every method reads and writes. loadOfficialPresets and updateKeyLists return
     * without effect while it is null, but onItemClick dereferences it directly, so it must be set
     * before dialog clicks arrive.
     */
    public GamePadSetupPanel presenter;

    /**
     * Double-checked creation: the lock on the class is taken only while instance is still null,
     * and the second check inside stops two threads that both saw null from building two
     * controllers.
     */
    public static KeyMapController getInstance() {
        if (instance == null) {
            synchronized (KeyMapController.class) {
                if (instance == null) {
                    instance = new KeyMapController();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the current-preset flag on every official preset held by the application and hands
     * that same list to the panel's official preset adapter. A null or empty list returns early
     * and leaves the adapter contents and selectedPresetIndex as they were.
     */
    public void loadOfficialPresets() {
        GamePadSetupPanel gamePadSetupPanel = this.presenter;
        if (gamePadSetupPanel != null) {
            gamePadSetupPanel.getClass();
            // The preset list comes from the application singleton, not from the panel; the panel
            // only supplies the adapter and the index.
            List<OfficialGamePresetDataBean> list = MyApplication.instance.officialPresets;
            if (list == null || list.size() <= 0) {
                return;
            }
            Iterator<OfficialGamePresetDataBean> it = list.iterator();
            while (it.hasNext()) {
                // Flags are reset before the list reaches the adapter, so no preset is marked
                // current when it is handed over.
                it.next().setUseCurrentPreset(false);
            }
            gamePadSetupPanel.officialPresetAdapter.setList(list);
            // Set to -1 to match the cleared flags above, so no row counts as chosen after a
            // reload.
            gamePadSetupPanel.selectedPresetIndex = -1;
        }
    }

    /**
     * Rebuilds the panel's keyViews and comKeyViews from allKeyViews and allComKeyViews. The
     * choice between the two strategies rests only on whether the device reports a supported key
     * code list.
     */
    public void updateKeyLists(ArrayList<CommonAdvancedKeyView> allKeyViews, ArrayList<CommonAdvancedKeyView> allComKeyViews, ArrayList<CommonAdvancedKeyView> selectedKeyViews, String keyName) {
        GamePadSetupPanel gamePadSetupPanel = this.presenter;
        if (gamePadSetupPanel == null) {
            return;
        }
        gamePadSetupPanel.getClass();
        ArrayList<Integer> devSupKeyCodeList = MyApplication.instance.gameDeviceBean.getDevSupKeyCodeList();
        Objects.toString(devSupKeyCodeList);
        MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion();
        // Stored before anything else because the property filter reads the selection back from
        // the panel and createRadiusKeyView receives keyNameFilter.
        gamePadSetupPanel.selectedKeyViews = selectedKeyViews;
        gamePadSetupPanel.keyNameFilter = DeviceUtils.toDisplayKeyName(keyName);
        // These are the panel's own lists. Every branch clears and refills them in place instead
        // of replacing them, so any holder of the same list objects sees the result.
        ArrayList<CommonAdvancedKeyView> comKeyViews = gamePadSetupPanel.comKeyViews;
        ArrayList<CommonAdvancedKeyView> keyViews = gamePadSetupPanel.keyViews;
        // Without a supported key code list, the shown keys are filtered by project name
        if (devSupKeyCodeList == null || devSupKeyCodeList.size() <= 0) {
            String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
            // Each branch compares the project name ignoring case and removes views by the name
            // toInternalKeyName gives for them, also ignoring case. For Q14P and Q16P, views named
            // A, B, X, Y, JOYSTICK2, J2, R3, R1 and RB are dropped from both lists.
            if (StringUtils.isNotEmpty(projectName) && ("Q14P".equalsIgnoreCase(projectName) || "Q16P".equalsIgnoreCase(projectName))) {
                MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("A") && !internalKeyName.equalsIgnoreCase("B") && !internalKeyName.equalsIgnoreCase("X") && !internalKeyName.equalsIgnoreCase("Y") && !internalKeyName.equalsIgnoreCase("JOYSTICK2") && !internalKeyName.equalsIgnoreCase("J2") && !internalKeyName.equalsIgnoreCase("R3") && !internalKeyName.equalsIgnoreCase("R1") && !internalKeyName.equalsIgnoreCase("RB")) {
                        keyViews.add(keyView);
                    }
                }
                // sortKeyViews runs after keyViews is refilled and before the unused key adapter
                // receives it; the combo list goes through updateComKeyList instead.
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("A") && !internalKeyName.equalsIgnoreCase("B") && !internalKeyName.equalsIgnoreCase("X") && !internalKeyName.equalsIgnoreCase("Y") && !internalKeyName.equalsIgnoreCase("JOYSTICK2") && !internalKeyName.equalsIgnoreCase("J2") && !internalKeyName.equalsIgnoreCase("R3") && !internalKeyName.equalsIgnoreCase("R1") && !internalKeyName.equalsIgnoreCase("RB")) {
                        comKeyViews.add(keyView);
                    }
                }
                // Both lists are rebuilt before refreshButtons runs.
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "Q12P".equalsIgnoreCase(projectName)) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("A") && !internalKeyName.equalsIgnoreCase("B") && !internalKeyName.equalsIgnoreCase("X") && !internalKeyName.equalsIgnoreCase("Y") && !internalKeyName.equalsIgnoreCase("JOYSTICK2") && !internalKeyName.equalsIgnoreCase("J2") && !internalKeyName.equalsIgnoreCase("R3") && !internalKeyName.equalsIgnoreCase("R1") && !internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4") && !internalKeyName.equalsIgnoreCase("RB")) {
                        keyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("A") && !internalKeyName.equalsIgnoreCase("B") && !internalKeyName.equalsIgnoreCase("X") && !internalKeyName.equalsIgnoreCase("Y") && !internalKeyName.equalsIgnoreCase("R3") && !internalKeyName.equalsIgnoreCase("R1") && !internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4") && !internalKeyName.equalsIgnoreCase("RB")) {
                        comKeyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "Q11P".equalsIgnoreCase(projectName)) {
                // Q11P takes the full lists through the panel's setters, with no filtering and no
                // sortKeyViews or updateComKeyList call from here.
                gamePadSetupPanel.setKeyViews(allKeyViews);
                gamePadSetupPanel.setComKeyViews(allComKeyViews);
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "Q13P".equalsIgnoreCase(projectName)) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    keyViews.add(keyView);
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    comKeyViews.add(keyView);
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && ("Q36H".equalsIgnoreCase(projectName) || "Q37".equalsIgnoreCase(projectName))) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4") && !internalKeyName.equalsIgnoreCase("L3") && !internalKeyName.equalsIgnoreCase("R3") && !internalKeyName.equalsIgnoreCase("JOYSTICK2")) {
                        keyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("J2") && !internalKeyName.equalsIgnoreCase("R3") && !internalKeyName.equalsIgnoreCase("L3") && !internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        comKeyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (!TextUtils.isEmpty(projectName) && "9777".equalsIgnoreCase(projectName)) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        keyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        comKeyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "Q15".equalsIgnoreCase(projectName)) {
                gamePadSetupPanel.setKeyViews(allKeyViews);
                gamePadSetupPanel.setComKeyViews(allComKeyViews);
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "X60".equalsIgnoreCase(projectName)) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        keyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        comKeyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "D3".equalsIgnoreCase(projectName)) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        keyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        comKeyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else if (StringUtils.isNotEmpty(projectName) && "X3".equalsIgnoreCase(projectName)) {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        keyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    if (!internalKeyName.equalsIgnoreCase("M1") && !internalKeyName.equalsIgnoreCase("M2") && !internalKeyName.equalsIgnoreCase("M3") && !internalKeyName.equalsIgnoreCase("M4")) {
                        comKeyViews.add(keyView);
                    }
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            } else {
                keyViews.clear();
                Iterator<CommonAdvancedKeyView> keyIterator = allKeyViews.iterator();
                while (keyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = keyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    keyViews.add(keyView);
                }
                gamePadSetupPanel.sortKeyViews();
                gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
                comKeyViews.clear();
                Iterator<CommonAdvancedKeyView> comKeyIterator = allComKeyViews.iterator();
                while (comKeyIterator.hasNext()) {
                    CommonAdvancedKeyView keyView = comKeyIterator.next();
                    String internalKeyName = DeviceUtils.toInternalKeyName(keyView.getName());
                    comKeyViews.add(keyView);
                }
                gamePadSetupPanel.updateComKeyList();
                gamePadSetupPanel.refreshButtons();
                return;
            }
        }
        // Reached only when the device reports supported key codes. Views are kept when
        // KeyLayoutUtils.isKeyCodeSupported accepts their code, in the order of allKeyViews.
        allKeyViews.size();
        keyViews.clear();
        for (CommonAdvancedKeyView keyView : allKeyViews) {
            if (KeyLayoutUtils.isKeyCodeSupported(keyView.getKeyCode())) {
                keyViews.add(keyView);
            }
        }
        // The same list as the selectedKeyViews argument, stored on the panel at the top of the
        // method.
        ArrayList<CommonAdvancedKeyView> selected = gamePadSetupPanel.selectedKeyViews;
        boolean hasRightJoystick;
        boolean hasLeftJoystick;
        // With no selection both flags stay false, so the default joysticks below depend only on
        // maxJoystick.
        if (selected == null || selected.size() <= 0) {
            hasRightJoystick = false;
            hasLeftJoystick = false;
        } else {
            Iterator<CommonAdvancedKeyView> selectedIterator = gamePadSetupPanel.selectedKeyViews.iterator();
            hasRightJoystick = false;
            hasLeftJoystick = false;
            while (selectedIterator.hasNext()) {
                CommonAdvancedKeyView selectedView = selectedIterator.next();
                // 239 and 240 are the key codes given below to the views named JOYSTICK2 or jr and
                // JOYSTICK1 or jl. A selected view with either code stops that default view from
                // being added.
                if (selectedView.getKeyCode() == 239) {
                    hasRightJoystick = true;
                }
                if (selectedView.getKeyCode() == 240) {
                    hasLeftJoystick = true;
                }
            }
        }
        // Limits the default joysticks: 0 adds none, 1 allows only code 240, and 2 or more allows
        // both.
        int maxJoystick = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick();
        // Add default joysticks that are not yet part of the selection
        if (!hasLeftJoystick && maxJoystick >= 1) {
            // Map versions above 5 use the name JOYSTICK1 and lower ones use jl; both get code
            // 240. Half of Bluetooth settings 0 and 1 is passed with integer division, so values
            // 1920 and 1081 become 960 and 540.
            String leftName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 5 ? "JOYSTICK1" : "jl";
            int settingX = gamePadSetupPanel.getBluetoothSetting(0);
            int settingY = gamePadSetupPanel.getBluetoothSetting(1);
            keyViews.add(KeyLayoutUtils.createRadiusKeyView(gamePadSetupPanel.context, 240, leftName, settingX / 2, settingY / 2, 280, 0, 10, 70, gamePadSetupPanel.keyNameFilter, (byte) 0));
        }
        if (!hasRightJoystick && maxJoystick >= 2) {
            // Built the same way with code 239 and the name JOYSTICK2 or jr, and appended after
            // any view added just above.
            String rightName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 5 ? "JOYSTICK2" : "jr";
            int settingX = gamePadSetupPanel.getBluetoothSetting(0);
            int settingY = gamePadSetupPanel.getBluetoothSetting(1);
            keyViews.add(KeyLayoutUtils.createRadiusKeyView(gamePadSetupPanel.context, 239, rightName, settingX / 2, settingY / 2, 280, 0, 10, 70, gamePadSetupPanel.keyNameFilter, (byte) 0));
        }
        // The loop bound is taken once here. A null selection gives a bound of zero, so nothing is
        // filtered by property.
        int size = selected == null ? 0 : selected.size();
        // Removals go to this copy while the loops walk keyViews, so the list under iteration is
        // never changed mid-walk, which would otherwise throw ConcurrentModificationException.
        ArrayList filteredKeyViews = new ArrayList();
        filteredKeyViews.addAll(keyViews);
        // Drop keys whose name contains the name of a selected key with property 7
        for (int i = 0; i < size; i++) {
            CommonAdvancedKeyView selectedView = gamePadSetupPanel.selectedKeyViews.get(i);
            String selectedName = DeviceUtils.toDisplayKeyName(selectedView.getName());
            int property = selectedView.getProperty();
            Iterator candidateIterator = keyViews.iterator();
            while (candidateIterator.hasNext()) {
                CommonAdvancedKeyView candidate = (CommonAdvancedKeyView) candidateIterator.next();
                String candidateName = DeviceUtils.toDisplayKeyName(candidate.getName());
                int candidateProperty = candidate.getProperty();
                // Only selected views with property 7 act, whatever the candidate's property, and
                // matching is by substring on display names. A selected name L would drop
                // candidates named L1 and LB as well as L. Joystick views added above can be
                // dropped this way too.
                if (property == 7 && candidateName.contains(selectedName)) {
                    filteredKeyViews.remove(candidate);
                }
            }
        }
        // Copied back into the panel's own list rather than swapping the reference, keeping the
        // in-place rule above.
        keyViews.clear();
        keyViews.addAll(filteredKeyViews);
        // The application now holds the same list object, so the next call's clear() empties it as
        // well until the list is refilled.
        MyApplication.instance.pairedList = keyViews;
        keyViews.size();
        // As in the name-filter branches, sortKeyViews runs before the adapter gets the list.
        gamePadSetupPanel.sortKeyViews();
        keyViews.size();
        gamePadSetupPanel.unusedKeyAdapter.setList(keyViews);
        keyViews.size();
        allComKeyViews.size();
        // Combo keys get only the supported-code check: no joystick views are added and the
        // property 7 rule is not applied to them.
        comKeyViews.clear();
        for (CommonAdvancedKeyView comKeyView : allComKeyViews) {
            if (KeyLayoutUtils.isKeyCodeSupported(comKeyView.getKeyCode())) {
                comKeyViews.add(comKeyView);
            }
        }
        comKeyViews.size();
        // Both lists are complete before refreshButtons runs.
        gamePadSetupPanel.updateComKeyList();
        gamePadSetupPanel.refreshButtons();
    }

    /**
     * Single-selection click handler for the preset dialog; the adapter must be a
     * DialogMyPresetAdapter or the cast fails.
     */
    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DialogMyPresetAdapter dialogMyPresetAdapter = (DialogMyPresetAdapter) baseQuickAdapter;
        List<MultiItemEntity> data = dialogMyPresetAdapter.getData();
        // Item type 33 is treated as an official preset and marked through setCheck, and every
        // other type is cast to AppListItem2 and marked through setSelectedCurrentItem. Only the
        // clicked position ends true; all others are set false.
        for (int i2 = 0; i2 < data.size(); i2++) {
            MultiItemEntity multiItemEntity = data.get(i2);
            int type = multiItemEntity.getItemType();
            if (i2 == i) {
                if (type == 33) {
                    ((OfficialPresetItem) multiItemEntity).bean.setCheck(true);
                } else {
                    ((AppListItem2) multiItemEntity).bean.setSelectedCurrentItem(true);
                }
            } else if (type == 33) {
                ((OfficialPresetItem) multiItemEntity).bean.setCheck(false);
            } else {
                ((AppListItem2) multiItemEntity).bean.setSelectedCurrentItem(false);
            }
        }
        // One full refresh after all flags change, rather than one per item.
        dialogMyPresetAdapter.notifyDataSetChanged();
        GamePadSetupPanel gamePadSetupPanel = this.presenter;
        gamePadSetupPanel.myPresetAdapter.getData().size();
        // The values 0 and 8 used below are View.VISIBLE and View.GONE.
        PresetMenuListener presetMenuListener = gamePadSetupPanel.presetViewHolder;
        RadioGroup radioGroup = gamePadSetupPanel.keyRadioGroup;
        // A second click on the same item hides the open menu
        if (presetMenuListener == null || radioGroup.getVisibility() != 0 || gamePadSetupPanel.selectedAppIndex != i) {
            // A new listener is made on each opening, so it carries the current selection and
            // radio group; CallbackDispatcher with 16 and the panel is attached as its
            // presetAdapter.
            PresetMenuListener newListener = new PresetMenuListener(gamePadSetupPanel.context, gamePadSetupPanel.selectedKeyViews, radioGroup);
            gamePadSetupPanel.presetViewHolder = newListener;
            newListener.presetAdapter = new CallbackDispatcher(16, gamePadSetupPanel);
            // The position is checked against myPresetAdapter's data, not the dialog adapter's.
            // Past its end the listener is still replaced, but no item is set and the radio group
            // keeps its visibility.
            if (i < gamePadSetupPanel.myPresetAdapter.getData().size()) {
                gamePadSetupPanel.myPresetAdapter.getData().size();
                gamePadSetupPanel.presetViewHolder.selectedItem = gamePadSetupPanel.myPresetAdapter.getData().get(i);
                radioGroup.setVisibility(0);
            }
        } else {
            radioGroup.setVisibility(8);
        }
        // Stored on every click, including ones that hide the menu, so the next click compares
        // against it.
        gamePadSetupPanel.selectedAppIndex = i;
    }
}
