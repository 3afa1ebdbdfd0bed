/*
 * Drives the gamepad setup panel. It loads saved and official presets from the LitePal database
 * into one list for myPresetAdapter, builds and orders the key lists shown to the user, and
 * switches which lists, panels, tabs and confirm button are visible. Two EventBus handlers reload
 * presets on the main thread. keyViews and comKeyViews are owned lists that setKeyViews and
 * setComKeyViews refill; sortKeyViews and updateComKeyList then rewrite names and sort indices in
 * place and pass the same list objects to their adapters. run shows a progress popup, and
 * dismissPopup updates the official presets' current-preset flag and closes that popup.
 */
package app.activity;

import app.callbacks.ListenerDispatcher;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.adapter.DialogMyPresetAdapter;
import com.qx.shootingplus.adapter.DialogOfficialPresetAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.gamepad.adapters.UnusedComKeyViewListAdapter;
import com.qx.shootingplus.gamepad.adapters.UnusedKeyViewListAdapter;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

import app.base.Callback2;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.gamepad.dialog.PresetMenuListener;
import app.gamepad.dialog.SharePresetDialog;

import org.greenrobot.eventbus.Subscribe;

import app.list.item.AppListItem2;
import app.list.item.OfficialPresetItem;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tutorial.PresetCache;

import keymap.KeyLayoutUtils;
import keymap.KeyNameMapper;

/**
 * Implements Callback2 through run, which shows the progress popup.
 */
final public class GamePadSetupPanel implements Callback2 {
    public ListenerDispatcher appListData;
    /**
     * When true, dismissPopup moves the official presets' current-preset flag to
     * selectedPresetIndex; when false it leaves the flags alone.
     */
    public boolean useCurrentPreset;
    public Context context;
    public MMKV kv;
    public PresetCache presetCache;
    public SharePresetDialog sharePresetDialog;
    public DialogMyPresetAdapter myPresetAdapter;
    public DialogOfficialPresetAdapter officialPresetAdapter;

    /**
     * EventBus calls this on the main thread for every posted String, but only the exact reload
     * message triggers a reload, after which the preset group is hidden as in hideRadioPanel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMyPreset(String msg) {
        // TextUtils.isEmpty also returns true for null, so equals is never called on a null
        // message.
        if (!TextUtils.isEmpty(msg) && msg.equals("更新我的配置")) {
            loadPresets();
            if (presetViewHolder != null && keyRadioGroup.getVisibility() == View.VISIBLE && presetViewHolder.presetGroup != null) {
                presetViewHolder.presetGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EventBus handler for a posted AppListBean. The bean itself is ignored and both tables are
     * reread as in loadPresets, except that the row at selectedAppIndex is flagged as the current
     * item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMyPreset(AppListBean msg) {
        presetCacheList.clear();
        List<AppListBean> listBeans;
        listBeans = LitePal.findAll(AppListBean.class);
        if (!listBeans.isEmpty()) {
            // selectedAppIndex is range-checked here. An index outside the stored rows marks no
            // row, and the flag is set on a freshly loaded bean, not the one already
            // shown.
            if (selectedAppIndex >= 0 && selectedAppIndex < listBeans.size()) {
                listBeans.get(selectedAppIndex).setSelectedCurrentItem(true);
            }
            for (AppListBean data : listBeans) {
                AppListItem2 pc = new AppListItem2();
                pc.bean = data;
                presetCacheList.add(pc);
            }
        }
        List<OfficialGamePresetDataBean> films;
        films = LitePal.findAll(OfficialGamePresetDataBean.class);
        if (!films.isEmpty()) {
            for (OfficialGamePresetDataBean data2 : films) {
                OfficialPresetItem pc = new OfficialPresetItem();
                pc.bean = data2;
                presetCacheList.add(pc);
            }
        }
        // The raw list holds both item types, and the whole list goes to myPresetAdapter: own rows
        // first, official rows after them.
        myPresetAdapter.setList(presetCacheList);
    }

    public ProgressPopup progressPopup;
    /**
     * Raw list mixing AppListItem2 and OfficialPresetItem entries; loadPresets and the AppListBean
     * handler clear and refill it.
     */
    public ArrayList presetCacheList;
    /**
     * The presetGroup of this holder is hidden on reloads and tab changes, but only while
     * keyRadioGroup is visible.
     */
    public PresetMenuListener presetViewHolder;
    public ArrayList<CommonAdvancedKeyView> comKeyViews;
    /**
     * Name of the currently selected key. "-1" or empty means none, which turns off filtering and
     * adapter prefix updates.
     */
    public String keyNameFilter;
    public ArrayList<CommonAdvancedKeyView> keyViews;
    public ArrayList<CommonAdvancedKeyView> selectedKeyViews;
    /**
     * True when the combination-key list is shown instead of the plain key list; refreshButtons
     * can switch it.
     */
    public boolean comMode;
    public RadioGroup keyRadioGroup;
    public RadioGroup modeRadioGroup;
    public View tabMyView;
    public View tabOfficialView;
    public View panelA;
    public View panelB;
    public LinearLayout presetLayout;
    public View presetPanel;
    public RadioButton keyRadioCustom;
    public RadioButton keyRadioMy;
    public RadioButton keyRadioOfficial;
    /**
     * Row in the my-preset list to flag and redraw; it is bounds-checked before every use.
     */
    public int selectedAppIndex;
    /**
     * Index into MyApplication.instance.gamepadList that dismissPopup marks as the current preset.
     */
    public int selectedPresetIndex;
    public RecyclerView keyListView;
    public RecyclerView unusedListView;
    public RecyclerView officialListView;
    public RecyclerView myPresetListView;
    public Button confirmButton;
    public UnusedKeyViewListAdapter unusedKeyAdapter;
    public UnusedComKeyViewListAdapter unusedComKeyAdapter;
    public List presetList;

    /**
     * Normalizes key names, gives each key a property value and display order, drops duplicate
     * names and sorts, all in place on keyViews. The sorted list is also published as
     * MyApplication.instance.pairedList, so both references point to the same object.
     */
    public final void sortKeyViews() {
        ArrayList<CommonAdvancedKeyView> tempKeyViewList0;
        ArrayList<CommonAdvancedKeyView> tempKeyViewList = new ArrayList<>();
        // Each selected key is appended as a fresh CommonAdvancedKeyView that copies only its
        // name; no other state of the selected view is carried over.
        if (selectedKeyViews != null && selectedKeyViews.size() > 0) {
            for (CommonAdvancedKeyView v : selectedKeyViews) {
                CommonAdvancedKeyView tempKeyView = new CommonAdvancedKeyView(context);
                tempKeyView.setShowInGpSetup(true);
                tempKeyView.setName(v.getName());
                tempKeyViewList.add(tempKeyView);
            }
            // tempKeyViewList0 is keyViews itself, not a copy, so the appended copies and every
            // later rename land in the field.
            tempKeyViewList0 = keyViews;
            tempKeyViewList0.addAll(tempKeyViewList);

        } else {
            tempKeyViewList0 = keyViews;

        }

        for (CommonAdvancedKeyView v : tempKeyViewList0) {
            String name = v.getName();
            // strip the "-1" / "-2" / "-3" suffix from the key name
            if (!TextUtils.isEmpty(name)) {
                // Only the first suffix found is handled, and replace removes every occurrence of
                // it: "L3-1" becomes "L3", while "M-1-2" becomes "M-2".
                if (name.contains("-1")) {
                    name = name.replace("-1", "");
                } else if (name.contains("-2")) {
                    name = name.replace("-2", "");
                } else if (name.contains("-3")) {
                    name = name.replace("-3", "");
                }
                v.setName(name);
            }
            // Order: JOYSTICK1/3/5 and jl 1, L3 2, JOYSTICK2/4/6 and jr 3, R3 4, A B X Y 5 to 8,
            // D-pad 9 to 12, R2 R1 L2 L1 13 to 16, M1 to M4 17 to 20, anything else 21. Names must
            // be non-null here; an empty name falls to 21.
            if (name.equalsIgnoreCase("JOYSTICK1") ||
                    name.equalsIgnoreCase("JOYSTICK3") ||
                    name.equalsIgnoreCase("JOYSTICK5") ||
                    name.equalsIgnoreCase("jl")) {
                // Left-stick names get property 12 and right-stick names get property 11; every
                // other key gets property 0.
                v.setProperty(12);
                v.setKeyViewSortIndex(1);
            } else if (name.equalsIgnoreCase("JOYSTICK2") ||
                    name.equalsIgnoreCase("JOYSTICK4") ||
                    name.equalsIgnoreCase("JOYSTICK6") ||
                    name.equalsIgnoreCase("jr")) {
                v.setProperty(11);
                v.setKeyViewSortIndex(3);
            } else if (name.equalsIgnoreCase("L3")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(2);
            } else if (name.equalsIgnoreCase("R3")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(4);
            } else if (name.equalsIgnoreCase("A")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(5);
            } else if (name.equalsIgnoreCase("B")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(6);
            } else if (name.equalsIgnoreCase("X")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(7);
            } else if (name.equalsIgnoreCase("Y")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(8);
            } else if (name.equalsIgnoreCase("UP") || name.equalsIgnoreCase("▲")) {
                v.setName("UP");
                v.setProperty(0);
                v.setKeyViewSortIndex(9);
            } else if (name.equalsIgnoreCase("DOWN") || name.equalsIgnoreCase("▼")) {
                v.setName("DOWN");
                v.setProperty(0);
                v.setKeyViewSortIndex(10);
            } else if (name.equalsIgnoreCase("LEFT") || name.equalsIgnoreCase("◀")) {
                v.setName("LEFT");
                v.setProperty(0);
                v.setKeyViewSortIndex(11);
            } else if (name.equalsIgnoreCase("RIGHT") || name.equalsIgnoreCase("▶")) {
                v.setName("RIGHT");
                v.setProperty(0);
                v.setKeyViewSortIndex(12);
            } else if (name.equalsIgnoreCase("R2") || name.equalsIgnoreCase("RT")) {
                v.setName("R2");
                v.setProperty(0);
                v.setKeyViewSortIndex(13);
            } else if (name.equalsIgnoreCase("R1") || name.equalsIgnoreCase("RB")) {
                v.setName("R1");
                v.setProperty(0);
                v.setKeyViewSortIndex(14);
            } else if (name.equalsIgnoreCase("L2") || name.equalsIgnoreCase("LT")) {
                v.setName("L2");
                v.setProperty(0);
                v.setKeyViewSortIndex(15);
            } else if (name.equalsIgnoreCase("L1") || name.equalsIgnoreCase("LB")) {
                v.setName("L1");
                v.setProperty(0);
                v.setKeyViewSortIndex(16);
            } else if (name.equalsIgnoreCase("M1")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(17);
            } else if (name.equalsIgnoreCase("M2")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(18);
            } else if (name.equalsIgnoreCase("M3")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(19);
            } else if (name.equalsIgnoreCase("M4")) {
                v.setProperty(0);
                v.setKeyViewSortIndex(20);
            } else {
                v.setProperty(0);
                v.setKeyViewSortIndex(21);
            }
        }
        ArrayList<CommonAdvancedKeyView> tempList;
        // Duplicates are removed before sorting, and the result replaces the contents of keyViews
        // rather than the reference.
        tempList = KeyLayoutUtils.removeDuplicateNames(tempKeyViewList0);
        tempKeyViewList0.clear();
        tempKeyViewList0.addAll(tempList);

        // Collections.sort is stable, so keys that share index 21 keep their relative order.
        Collections.sort(tempKeyViewList0, Comparator.comparingInt(CommonAdvancedKeyView::getKeyViewSortIndex));
        MyApplication.instance.pairedList = tempKeyViewList0;
    }

    @Override
    public final void run() {
        if (progressPopup == null) {
            progressPopup = new ProgressPopup(context, 1);
        }
        final int SDK_INT = Build.VERSION.SDK_INT;
        // Above API level 29 the popup gets the application-overlay window type before it is
        // shown.
        if (SDK_INT > 29) {
            progressPopup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        progressPopup.showAtLocation(GpSetupDialog.mainLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Switches between the plain key list and the combination-key list according to comMode, and
     * updates the confirm button's text and visibility to match.
     */
    public final void refreshKeyList() {
        ArrayList<CommonAdvancedKeyView> completeComKeyViews = comKeyViews;
        if (comMode) {
            String selectedKeyName = keyNameFilter;
            // The adapter prefix changes only when a key is selected; otherwise the previous
            // prefix stays.
            if (!TextUtils.isEmpty(selectedKeyName) && !selectedKeyName.equals("-1")) {
                KeyNameMapper.getInstance();
                unusedComKeyAdapter.prefix = KeyNameMapper.mapName(selectedKeyName);
            }
            confirmButton.setText(context.getResources().getString(R.string.op43));
            updateComKeyList();
            keyListView.setVisibility(View.GONE);
            unusedListView.setVisibility(View.VISIBLE);
        } else {
            unusedKeyAdapter.setList(keyViews);
            keyListView.setVisibility(View.VISIBLE);
            unusedListView.setVisibility(View.GONE);
            // In plain mode the confirm button appears only when combination keys exist, and the
            // combination list is rebuilt first so it is current.
            if (completeComKeyViews.size() > 0) {
                updateComKeyList();
                confirmButton.setText(context.getResources().getString(R.string.op42));
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                confirmButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when the holder or its group is missing, or when keyRadioGroup is not visible.
     */
    public final void hideRadioPanel() {
        if (presetViewHolder != null && keyRadioGroup.getVisibility() == View.VISIBLE
                && presetViewHolder.presetGroup != null) {
            presetViewHolder.presetGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Does what hideRadioPanel does, then redraws the my-preset row at selectedAppIndex, but only
     * when that index lies inside the adapter's data, so an out-of-range row is never notified.
     */
    public final void hideAndNotifyAdapter() {
        if (presetViewHolder != null && keyRadioGroup.getVisibility() == View.VISIBLE) {
            if (presetViewHolder.presetGroup != null) {
                presetViewHolder.presetGroup.setVisibility(View.GONE);
            }
            int selectedIndex = selectedAppIndex;
            if (!myPresetAdapter.getData().isEmpty() &&
                    selectedIndex >= 0 && selectedIndex < myPresetAdapter.getData().size()) {
                myPresetAdapter.notifyItemChanged(selectedAppIndex);
            }
        }
    }

    /**
     * Rebuilds comKeyViews in place. It keeps combination keys whose display name differs from
     * keyNameFilter, adds copies of selected keys with property 8, assigns a combination sort
     * order, removes duplicate names, sorts, and passes the same list to unusedComKeyAdapter.
     */
    public final void updateComKeyList() {
        ArrayList<CommonAdvancedKeyView> completeComKeyViews = comKeyViews;
        String name = keyNameFilter;
        ArrayList<CommonAdvancedKeyView> filteredList = new ArrayList<>();
        for (CommonAdvancedKeyView oKey : completeComKeyViews) {
            String keyViewName = DeviceUtils.toDisplayKeyName(oKey.getName());
            // keyNameFilter must be non-null when comKeyViews is non-empty. With no selection
            // ("-1" or empty) nothing is kept from comKeyViews, so after the clear below the list
            // holds only the property-8 copies.
            if (!name.equals("-1") && !TextUtils.isEmpty(name)) {
                //不是当前选中按钮名
                if (!keyViewName.equalsIgnoreCase(name)) {
                    filteredList.add(oKey);
                }
            }
        }

        // selectedKeyViews must be non-null. The copies carry name, key code and property, so
        // these keys survive the clear of comKeyViews below.
        if (selectedKeyViews.size() > 0) {
            for (CommonAdvancedKeyView oKey : selectedKeyViews) {
                if (oKey.getProperty() == 8) {
                    CommonAdvancedKeyView tempView = new CommonAdvancedKeyView(context);
                    tempView.setShowInGpSetup(true);
                    tempView.setName(oKey.getName());
                    tempView.setKeyCode(oKey.getKeyCode());
                    tempView.setProperty(oKey.getProperty());
                    filteredList.add(tempView);
                }
            }
        }

        // This order differs from sortKeyViews: R2 11, R1 12, L2 13, L1 14, M1 to M4 15 to 18,
        // others 19. Names are not normalized here, so "RT" or "▲" fall to 19.
        for (CommonAdvancedKeyView key : filteredList) {
            String keyName = key.getName();
            if (keyName.equalsIgnoreCase("L3")) {
                key.setComKeyViewSortIndex(1);
            } else if (keyName.equalsIgnoreCase("R3")) {
                key.setComKeyViewSortIndex(2);
            } else if (keyName.equalsIgnoreCase("A")) {
                key.setComKeyViewSortIndex(3);
            } else if (keyName.equalsIgnoreCase("B")) {
                key.setComKeyViewSortIndex(4);
            } else if (keyName.equalsIgnoreCase("X")) {
                key.setComKeyViewSortIndex(5);
            } else if (keyName.equalsIgnoreCase("Y")) {
                key.setComKeyViewSortIndex(6);
            } else if (keyName.equalsIgnoreCase("UP")) {
                key.setComKeyViewSortIndex(7);
            } else if (keyName.equalsIgnoreCase("DOWN")) {
                key.setComKeyViewSortIndex(8);
            } else if (keyName.equalsIgnoreCase("LEFT")) {
                key.setComKeyViewSortIndex(9);
            } else if (keyName.equalsIgnoreCase("RIGHT")) {
                key.setComKeyViewSortIndex(10);
            } else if (keyName.equalsIgnoreCase("L2")) {
                key.setComKeyViewSortIndex(13);
            } else if (keyName.equalsIgnoreCase("L1")) {
                key.setComKeyViewSortIndex(14);
            } else if (keyName.equalsIgnoreCase("R2")) {
                key.setComKeyViewSortIndex(11);
            } else if (keyName.equalsIgnoreCase("R1")) {
                key.setComKeyViewSortIndex(12);
            } else if (keyName.equalsIgnoreCase("M1")) {
                key.setComKeyViewSortIndex(15);
            } else if (keyName.equalsIgnoreCase("M2")) {
                key.setComKeyViewSortIndex(16);
            } else if (keyName.equalsIgnoreCase("M3")) {
                key.setComKeyViewSortIndex(17);
            } else if (keyName.equalsIgnoreCase("M4")) {
                key.setComKeyViewSortIndex(18);
            } else {
                key.setComKeyViewSortIndex(19);
            }
        }

        ArrayList<CommonAdvancedKeyView> tempList;
        tempList = KeyLayoutUtils.removeDuplicateNames(filteredList);
        Collections.sort(tempList, Comparator.comparingInt(CommonAdvancedKeyView::getComKeyViewSortIndex));

        // completeComKeyViews aliases the field, so the clear must come after tempList is built
        // from filteredList; the adapter then receives the field object itself.
        completeComKeyViews.clear();
        completeComKeyViews.addAll(tempList);
        unusedComKeyAdapter.setList(completeComKeyViews);
    }


    /**
     * Picks one element of StringUtils.getOptionPair(1) based on the Bluetooth state. Config 0
     * returns element 1 when Bluetooth is on and element 0 when it is off; any other config
     * returns the opposite element, so config 2 with Bluetooth off returns element 1.
     */
    public final int getBluetoothSetting(int whichConfig) {
        int result = 0;
        Context context = this.context;
        switch (whichConfig) {
            case 0:
                result = (MyBluetoothService.isBluetoothOn(
                        context) ? StringUtils.getOptionPair(1)[1] :
                        StringUtils.getOptionPair(1)[0]);
                break;
            default:
                result = (MyBluetoothService.isBluetoothOn(
                        context) ? StringUtils.getOptionPair(1)[0] :
                        StringUtils.getOptionPair(1)[1]);
                break;
        }

        return result;
    }

    /**
     * Rebuilds presetCacheList from the database: every AppListBean row wrapped as AppListItem2,
     * then every OfficialGamePresetDataBean row wrapped as OfficialPresetItem, and passes the
     * whole list to myPresetAdapter. An empty table adds nothing.
     */
    public final void loadPresets() {
        presetCacheList.clear();
        List<AppListBean> listBeans;
        listBeans = LitePal.findAll(AppListBean.class);
        if (!listBeans.isEmpty()) {
            for (AppListBean data : listBeans) {
                AppListItem2 pc = new AppListItem2();
                pc.bean = data;
                data.getReviseName();
                data.getId();
                presetCacheList.add(pc);
            }
        }
        List<OfficialGamePresetDataBean> films;
        films = LitePal.findAll(OfficialGamePresetDataBean.class);
        if (!films.isEmpty()) {
            for (OfficialGamePresetDataBean data2 : films) {
                OfficialPresetItem pc = new OfficialPresetItem();
                pc.bean = data2;
                data2.getReviseName();
                data2.getId();
                presetCacheList.add(pc);
            }
        }
        myPresetAdapter.setList(presetCacheList);
    }

    /**
     * Copies every key except M1 to M4 (compared after DeviceUtils.toInternalKeyName, ignoring
     * case) into the field, then rebuilds the combination list. The argument must be a different
     * list from this.comKeyViews, because the field is cleared before the loop reads the argument.
     */
    public final void setComKeyViews(ArrayList<CommonAdvancedKeyView> comKeyViews) {
        this.comKeyViews.clear();
        for (CommonAdvancedKeyView key : comKeyViews) {
            String keyName = DeviceUtils.toInternalKeyName(key.getName());
            if (!keyName.equalsIgnoreCase("M1") && !keyName.equalsIgnoreCase("M2") &&
                    !keyName.equalsIgnoreCase("M3") && !keyName.equalsIgnoreCase("M4")) {
                this.comKeyViews.add(key);
            }
        }
        updateComKeyList();
    }

    /**
     * Applies the same M1 to M4 filter and the same rule that the argument differs from the field.
     * sortKeyViews may then add selected-key copies and reorder, and the adapter gets the field
     * list afterwards.
     */
    public final void setKeyViews(ArrayList<CommonAdvancedKeyView> keyViews) {
        this.keyViews.clear();
        for (CommonAdvancedKeyView key : keyViews) {
            String keyName = DeviceUtils.toInternalKeyName(key.getName());
            if (!keyName.equalsIgnoreCase("M1") && !keyName.equalsIgnoreCase("M2") &&
                    !keyName.equalsIgnoreCase("M3") && !keyName.equalsIgnoreCase("M4")) {
                this.keyViews.add(key);
            }
        }
        sortKeyViews();
        unusedKeyAdapter.setList(this.keyViews);
    }

    /**
     * Shows the confirm button only when both lists hold unsaved keys and a key is selected.
     * Otherwise it hides the button and falls back to whichever list has unsaved keys, plain keys
     * first, setting comMode to match.
     */
    public final void refreshButtons() {
        // keyNameFilter must be non-null whenever comKeyViews has an unsaved key, because
        // equalsIgnoreCase runs on it before the emptiness check.
        if (KeyLayoutUtils.hasUnsavedKey(comKeyViews) && !keyNameFilter.equalsIgnoreCase("-1")
                && !TextUtils.isEmpty(keyNameFilter) && KeyLayoutUtils.hasUnsavedKey(keyViews)) {
            if (comMode) {
                confirmButton.setText(context.getResources().getString(R.string.op43));
            } else {
                confirmButton.setText(context.getResources().getString(R.string.op42));
            }
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
            // If neither list has unsaved keys, the list views and comMode are left as they were.
            if (KeyLayoutUtils.hasUnsavedKey(keyViews)) {
                unusedKeyAdapter.setNewInstance(keyViews);
                keyListView.setVisibility(View.VISIBLE);
                unusedListView.setVisibility(View.GONE);
                comMode = false;
            } else if (KeyLayoutUtils.hasUnsavedKey(comKeyViews)) {
                String selectedKeyName = keyNameFilter;
                if (!TextUtils.isEmpty(selectedKeyName) && !selectedKeyName.equals("-1")) {
                    KeyNameMapper.getInstance();
                    unusedComKeyAdapter.prefix = KeyNameMapper.mapName(selectedKeyName);
                }
                updateComKeyList();
                keyListView.setVisibility(View.GONE);
                unusedListView.setVisibility(View.VISIBLE);
                comMode = true;
            }
        }
    }

    /**
     * Updates the official presets' flags if useCurrentPreset is set, then closes the progress
     * popup shown by run if it is open.
     */
    public final void dismissPopup() {
        List<OfficialGamePresetDataBean> gamepadList = MyApplication.instance.gamepadList;
        if (gamepadList != null && gamepadList.size() > 0 && useCurrentPreset) {
            // All flags are cleared first, so at most one preset ends up marked. If
            // selectedPresetIndex is out of range, every flag stays cleared and the adapter is not
            // refreshed.
            for (OfficialGamePresetDataBean b : gamepadList) {
                b.setUseCurrentPreset(false);
            }
            if (selectedPresetIndex >= 0 && selectedPresetIndex < gamepadList.size()) {
                gamepadList.get(selectedPresetIndex).setUseCurrentPreset(true);
                officialPresetAdapter.setList(gamepadList);
            }
        }
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
    }

    /**
     * Tab 0 shows presetPanel and checks keyRadioOfficial, tab 1 shows tabMyView and checks
     * keyRadioMy, and tab 2 shows tabOfficialView and checks keyRadioCustom; other values change
     * nothing. Only tabs 0 and 1 first hide the preset group and redraw the selected row.
     */
    public final void onTabSelected(int tabId) {
        switch (tabId) {
            case 0:
                hideAndNotifyAdapter();
                presetPanel.setVisibility(View.VISIBLE);
                tabMyView.setVisibility(View.GONE);
                tabOfficialView.setVisibility(View.GONE);
                keyRadioOfficial.setChecked(true);
                break;
            case 1:
                hideAndNotifyAdapter();
                presetPanel.setVisibility(View.GONE);
                tabMyView.setVisibility(View.VISIBLE);
                tabOfficialView.setVisibility(View.GONE);
                keyRadioMy.setChecked(true);
                break;
            case 2: {
                presetPanel.setVisibility(View.GONE);
                tabMyView.setVisibility(View.GONE);
                tabOfficialView.setVisibility(View.VISIBLE);
                keyRadioCustom.setChecked(true);
                break;
            }
            default:
                break;
        }
    }

}
