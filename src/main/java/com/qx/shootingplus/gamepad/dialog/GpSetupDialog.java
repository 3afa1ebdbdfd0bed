/*
 * Runs the key-map editor drawn over a game. The constructor builds a full-screen overlay window,
 * wires the menu, the macro row and the key warehouse panel, and creates the static uiHandler that
 * the Bluetooth side posts to. show() starts a read of the controller's map; loadPresetData parses
 * the bytes into markers in keyViews, refreshKeys puts them on keyContainer, and onTouch drags a
 * marker or opens its settings popup. Macro editing works on macroKeyViews, a subset of keyViews,
 * and savePreset encodes keyViews and posts 201802. The handler, layer, preset and flags are
 * static, so each new dialog takes them over from the last.
 */
package com.qx.shootingplus.gamepad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.view.ForbidDragSeekBar;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.Arrays;

import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.qx.shootingplus.gamepad.adapters.UnusedComKeyViewListAdapter;
import com.qx.shootingplus.gamepad.adapters.UnusedKeyViewListAdapter;
import com.qx.shootingplus.adapter.DialogMyPresetAdapter;
import com.qx.shootingplus.adapter.DialogOfficialPresetAdapter;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.databinding.WindowSaveAsPresetBinding;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import app.activity.ActionClickListener;
import app.activity.GamePadSetupPanel;
import app.ads.MultiCallback;
import app.callbacks.DeferredTask;
import app.callbacks.ListenerDispatcher;
import app.callbacks2.DismissListener;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.gamepad.dialog.GpSetupGuideTask;
import app.gamepad.dialog.GuidePageChangeListener;
import app.gamepad.dialog.PresetGuideWindow;
import com.qx.shootingplusv5application.databinding.WindowPresetGuideLayoutBinding;
import java.util.LinkedList;
import androidx.recyclerview.widget.RecyclerView;
import com.qx.shootingplus.adapter.MacroKeyListAdapter;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.dispatch4.ActionDispatcher;
import app.gamepad.dialog.GpSetupClickListener2;
import app.gamepad.dialog.JoystickSetupPopup;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.MacroMotorCheckListener;
import app.gamepad.dialog.RadioCheckListener;
import app.gamepad.dialog.SavePresetDialog;
import app.gamepad.dialog.UnusedComKeyTouchListener;
import app.gamepad.dialog.UnusedKeyTouchListener;
import app.ui.listener.TouchGestureListener;
import keymap.FloatDialogManager;
import ui.keymap.KeyMapController;
import app.dispatch3.KeyConfigEncoder;
import app.gamepad.dialog.MessageHandler;
import keymap.KeyLayoutUtils;

/**
 * The key-map editor: an overlay window over the running game, built with the Application
 * context. It holds the key markers placed on the screen (keyViews), the macro points of the key
 * being edited and the menus around them; uiHandler (kind 2 of MessageHandler) drives it from the
 * Bluetooth side (preset read, saved, used).
 */
public class GpSetupDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    /** Drives this dialog: the 2018xx messages of MessageHandler. */
    public static MessageHandler uiHandler;
    /** The root the progress popup and the tips are shown over. */
    public static View mainLayout;
    /** The layer the key markers are placed in; the key animations are shown over it. */
    public static RelativeLayout keyContainer;
    /** The key map last read from the controller. */
    public static byte[] currentPreset;
    /** True while a read/save round with the controller is going on. */
    public static boolean isEditing;
    /** True until the first read of the key map has been shown. */
    public static boolean isFirstShow = true;
    /** 0: first read after opening, counted up on each read after it. */
    public static int screenMode;

    public final Context context;
    /**
     * Every marker on the layer, macro points included. refreshKeys redraws the layer from this
     * list and savePreset encodes it, so a key must be in this list to be saved.
     */
    public ArrayList keyViews = new ArrayList();
    /**
     * Points of the macro being edited, each also in keyViews. enterMacroMode fills this list,
     * addMacroKeys grows it, and removeKeyViews and confirmMacroSetup empty it.
     */
    public ArrayList macroKeyViews = new ArrayList();
    public ArrayList macroKeyList = new ArrayList();
    public ArrayList defaultKeys = new ArrayList();
    public ArrayList archivedKeyViews = new ArrayList();
    public ArrayList commonKeyViews = new ArrayList();
    /**
     * Set by updateKeyView to the marker last updated there.
     */
    public CommonAdvancedKeyView currentKeyView;
    /**
     * Set by selectKey and refreshMacroSelection and cleared by clearSelection;
     * updateAdvancedLayout treats null as a normal key.
     */
    public CommonAdvancedKeyView selectedKeyView;
    /**
     * The map last loaded (loadPresetData) or encoded (savePreset); isSameData compares it with
     * the device's saved copy.
     */
    public byte[] presetData;
    public PopupWindow progressPopup;
    public PopupWindow popupWindow;
    public PopupWindow keySettingPopup;
    public PopupWindow keyOptionPopup;
    public PopupWindow multiUsagePopup;
    public PopupWindow keyPopup;
    public PopupWindow guidePopup;
    public PopupWindow macroPopup;
    public Dialog saveAsPresetDialog;
    public View mainMenuLayout;
    public ImageView menuArrowIcon;
    public View setupPanel;
    public View normalTip;
    public View normalLayout;
    public View advancedTip;
    public View advancedLayout;
    public View keyTypeLayout;
    public View keyTipLayout;
    public View keyModeLayout;
    public View macroSetupLayout2;
    public RadioButton saveAsPresetRadio;
    public TextView countText;
    public ForbidDragSeekBar countSeekBar;
    public ForbidDragSeekBar touchView;
    public ForbidDragSeekBar macroSeekBar;
    public PopupWindow setupPopup;
    public PopupWindow macroSetupPopup;
    public View overlayView;
    public GamePadSetupPanel presetPanel;
    public ArrayList displayKeyList;
    public String currentKeyText;
    public String lastKeyCode = "-1";
    public int lastUsageType;
    public int selectedMacroIndex;
    public float animTargetX;
    public float animTargetY;
    public boolean popupShowing;
    public boolean isSetupShowing;
    public boolean selecting;
    public boolean isDataPending;
    public boolean isPresetSaving;
    public String comKeyName;
    public String selectedName;
    public String selectedKeyName;
    public String selectedKeyText;
    public int selectedIndex;
    public int selectedKeyCode;
    public int usageIndex;
    /**
     * Equal to keyViews.size() after updateKeyList runs.
     */
    public int keyCount;
    public int keyCode;
    /**
     * Kept equal to macroKeyViews.size() by enterMacroMode, addMacroKeys and removeKeyViews.
     */
    public int macroCount;
    /**
     * Read from the device info at construction; 0 when there is none.
     */
    public int maxMacroPoint;
    /**
     * The width that updateSetupMargins lays the menu out for.
     */
    public int dialogWidth;
    public int menuState;
    /**
     * isSaveMode and closeAfterSave are only ever set true in this class: savePreset sets the
     * first and the finish button sets the second.
     */
    public boolean isSaveMode;
    public boolean closeAfterSave;
    public boolean isDragging;
    public boolean isRecording;
    public boolean isEditMode;
    /**
     * Set true on every drag, add and macro confirm, and never cleared in this class.
     */
    public boolean isKeyEdited;
    public boolean keyAdded;
    public boolean keyPopupShowing;

    public GpSetupDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        Window window = getWindow();
        // Built with the Application context: the window is an overlay over the running game.
        window.setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
        // Fills the screen, so the layer spans the area that onTouch's raw screen coordinates are
        // measured on.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.setup_main);
        mainLayout = findViewById(R.id.main_Layout);
        View container = findViewById(R.id.ll_key_container);
        // A new RelativeLayout is made when the found view is missing or of another type, so
        // keyContainer is never null for the code below.
        keyContainer = container instanceof RelativeLayout ? (RelativeLayout) container : new RelativeLayout(context);
        mainMenuLayout = findViewById(R.id.ll_menu_container);
        menuArrowIcon = findViewById(R.id.expend_iv);
        macroSetupLayout2 = findViewById(R.id.ll_macro_setup);
        DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // Gives 0 macro points when no device info is available.
        maxMacroPoint = info != null ? info.getMaxMacroPoint() : 0;
        // Bound to this instance on the main looper. Being static, it is replaced by each new
        // dialog, so messages always reach the latest one.
        uiHandler = new MessageHandler(this, Looper.getMainLooper(), 2);
        // Runs last because it needs the views found above, keyContainer above all for its touch
        // listener.
        initEditor();
    }

    /**
     * Joins the editor's parts to setup_main: the menu row, the macro row, the key warehouse panel
     * (GamePadSetupPanel, the presenter of KeyMapController) with its lists, and the taps on the
     * layer of keys (TouchGestureListener kind 1: a tap folds the menu, a double tap saves).
     */
    public void initEditor() {
        setupPanel = findViewById(R.id.layout_key_warehouse);
        overlayView = findViewById(R.id.delete_key_container);
        saveAsPresetRadio = findViewById(R.id.rb_save_as_preset);
        countText = findViewById(R.id.macro_setup_num);
        countSeekBar = findViewById(R.id.seekbar_setup_macro);
        // Both names refer to the same seek bar.
        macroSeekBar = countSeekBar;
        normalTip = findViewById(R.id.set_number_macro_desc_tv);
        advancedTip = findViewById(R.id.line_tv);
        normalLayout = findViewById(R.id.macro_setup_ll);
        advancedLayout = findViewById(R.id.radio_content_ll);
        keyTypeLayout = findViewById(R.id.radio_content_ll);
        keyTipLayout = findViewById(R.id.set_number_macro_desc_tv);
        keyModeLayout = findViewById(R.id.ll_cb_motor_type);
        titleText = findViewById(R.id.new_macro_setup_ok);
        // Must be set before the panel copies it into keyNameFilter below. The String reference is
        // copied, so a later showKeyName does not change the panel's filter.
        selectedKeyName = "-1";
        // One listener, onClick, tells the seven menu buttons apart by view id.
        for (int id : new int[]{R.id.iv_preset_back_home, R.id.rb_create_preset, R.id.rb_save_as_preset, R.id.rb_finish, R.id.expend_iv, R.id.rb_mode, R.id.iv_preset_guide}) {
            findViewById(id).setOnClickListener(this);
        }
        // The macro row's OK, minus and plus buttons share one listener class, told apart by kinds
        // 0, 1 and 2.
        findViewById(R.id.macro_setup_ok).setOnClickListener(new GpSetupClickListener2(0, this));
        findViewById(R.id.macro_setup_minus).setOnClickListener(new GpSetupClickListener2(1, this));
        findViewById(R.id.macro_setup_add).setOnClickListener(new GpSetupClickListener2(2, this));
        ((RadioGroup) findViewById(R.id.my_radio_group)).setOnCheckedChangeListener(new MacroMotorCheckListener(0, this));
        ((RadioGroup) findViewById(R.id.my_radio_group_motor_type)).setOnCheckedChangeListener(new MacroMotorCheckListener(1, this));
        // Markers have their own listener (onTouch), which consumes their touches, so this
        // detector only sees touches on empty parts of the layer. Its result is returned, so
        // touches it does not consume fall through.
        GestureDetector gestures = new GestureDetector(context, new TouchGestureListener(this, 1));
        keyContainer.setOnTouchListener((v, event) -> gestures.onTouchEvent(event));
        // the usages of a multi-usage macro, to pick the one being set up (EventDispatcher2 kind 13)
        modeAdapter = new MacroKeyListAdapter();
        ((RecyclerView) findViewById(R.id.key_list_rv)).setAdapter(modeAdapter);
        modeAdapter.setOnItemClickListener(new EventDispatcher2(13, this));

        // Every panel field is set before loadPresets and onTabSelected at the end, which read
        // them; calling those two earlier would run them on a half-built panel.
        GamePadSetupPanel panel = new GamePadSetupPanel();
        panel.context = context;
        // The store 'MyID' also keeps the last chosen tab under 'preset_panel_id', which is read
        // at the end of this method.
        panel.kv = MMKV.mmkvWithID("MyID", 2);
        panel.appListData = new ListenerDispatcher(13, this);
        panel.presetCacheList = new ArrayList();
        panel.keyViews = new ArrayList<>();
        panel.comKeyViews = new ArrayList<>();
        // Shares the list object keyViews holds now, so markers added to it are seen by the panel
        // too.
        panel.selectedKeyViews = keyViews;
        panel.keyNameFilter = selectedKeyName;
        panel.presetLayout = (LinearLayout) setupPanel;
        panel.keyRadioGroup = findViewById(R.id.rg_handle_my_preset);
        panel.modeRadioGroup = findViewById(R.id.rg_key_warehouse_left);
        // Tab 0 is the key warehouse, 1 the official presets, 2 the user's own (RadioCheckListener
        // kind 1 and onTabSelected show the same views for the same tab).
        panel.keyRadioOfficial = findViewById(R.id.rb_key_warehouse);
        panel.keyRadioMy = findViewById(R.id.rb_official_preset);
        panel.keyRadioCustom = findViewById(R.id.rb_my_preset);
        panel.presetPanel = findViewById(R.id.ll_key_warehouse_container);
        panel.tabMyView = findViewById(R.id.dialog_official_preset_container);
        panel.tabOfficialView = findViewById(R.id.dialog_mine_preset_container);
        panel.keyListView = findViewById(R.id.rv_key_warehouse_right);
        panel.unusedListView = findViewById(R.id.rv_com_key_warehouse_right);
        panel.officialListView = findViewById(R.id.rv_office_preset_dialog);
        panel.myPresetListView = findViewById(R.id.rv_mine_preset_dialog);
        panel.confirmButton = findViewById(R.id.btn_next_page);
        panel.unusedKeyAdapter = new UnusedKeyViewListAdapter();
        panel.unusedComKeyAdapter = new UnusedComKeyViewListAdapter();
        panel.myPresetAdapter = new DialogMyPresetAdapter();
        panel.officialPresetAdapter = new DialogOfficialPresetAdapter();
        // Both key lists get item touch listeners that hold this dialog as well as their own list.
        panel.keyListView.setAdapter(panel.unusedKeyAdapter);
        panel.keyListView.addOnItemTouchListener(new UnusedKeyTouchListener(this, panel.keyListView));
        panel.unusedListView.setAdapter(panel.unusedComKeyAdapter);
        panel.unusedListView.addOnItemTouchListener(new UnusedComKeyTouchListener(this, panel.unusedListView));
        // Taps on the user's presets go to the KeyMapController singleton, which gets this panel
        // as its presenter below.
        panel.myPresetAdapter.setOnItemClickListener(KeyMapController.getInstance());
        panel.myPresetListView.setAdapter(panel.myPresetAdapter);
        panel.officialListView.setAdapter(panel.officialPresetAdapter);
        panel.modeRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(1, panel));
        panel.confirmButton.setOnClickListener(new ActionClickListener(panel, 2));
        findViewById(R.id.tv_get_share_preset).setOnClickListener(new ActionClickListener(panel, 1));
        // The engine preset upload is offered in engineering mode only.
        View upload = findViewById(R.id.tv_upload_preset);
        upload.setVisibility(MyApplication.instance.engineMode ? View.VISIBLE : View.GONE);
        upload.setOnClickListener(new ActionClickListener(panel, 0));
        // The singleton is repointed by each new dialog, so it always serves the most recent
        // panel.
        KeyMapController.getInstance().presenter = panel;
        presetPanel = panel;
        // onTabSelected falls back to tab 0 when no tab has been stored yet.
        panel.loadPresets();
        panel.onTabSelected(panel.kv.decodeInt("preset_panel_id", 0));
    }

    /**
     * On show the controller is put in setup state (DeferredTask kind 28 sends the byte on first
     * show) and its key map is read: 201818 shows the progress popup and PollingThread kind 5 asks
     * for the map until 201803 has placed it.
     */
    @Override
    public void show() {
        super.show();
        // the image and text guide over the editor, until its last step has been seen
        if (MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeInt("isFirstOpenPresetWindow", 0) != 2) {
            // Posted, so it runs on the main thread after show() returns, once the window is
            // attached.
            mainLayout.post(new GpSetupGuideTask(0, this));
        }
        // Queued after the guide task, so both run in that order on the main thread.
        mainLayout.post(new DeferredTask(28, this));
        // The read is requested only while isFirstShow is true; the back button sets it true again
        // for the next show.
        if (isFirstShow) {
            uiHandler.sendEmptyMessage(201818);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked because onStart can come again after onStop, and EventBus throws when a
        // subscriber that is already registered is registered again.
        if (!EventBus.getDefault().isRegistered(presetPanel)) {
            EventBus.getDefault().register(presetPanel);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart, so the panel gets events only while the dialog is started.
        EventBus.getDefault().unregister(presetPanel);
    }

    /** The menu row: back leaves setup state unsaved, finish saves and closes, save as names a preset. */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_preset_back_home) {
            // No key map is encoded or saved on this path, so layer edits are left unsent.
            BleCommands.sendSingleByte((byte) 0x00);
            // Reset so the next show() requests the map again; cancel() also fires any cancel
            // listener before dismissing.
            GpSetupDialog.isFirstShow = true;
            cancel();
        } else if (id == R.id.rb_create_preset) {
            // Clears the layer and the list together, then rebuilds the warehouse, which now
            // offers every key again since none is on the layer. Nothing is sent to the controller
            // until a save.
            for (Object o : keyViews) {
                keyContainer.removeView((View) o);
            }
            keyViews.clear();
            showKeyLists();
        } else if (id == R.id.rb_finish) {
            // Set before savePreset so it is in place when the controller's answer is handled.
            closeAfterSave = true;
            savePreset();
        } else if (id == R.id.rb_save_as_preset) {
            // The save-as dialog gets keyViews as its list and reports back through
            // EventDispatcher kind 0; its dismiss goes to DismissListener kind 8.
            SavePresetDialog dialog = new SavePresetDialog(context);
            WindowSaveAsPresetBinding binding = (WindowSaveAsPresetBinding) dialog.binding;
            dialog.gravity = Gravity.CENTER;
            // 300 dp converted to pixels for this screen.
            dialog.width = DeviceUtils.dpToPx(context, 300.0F);
            dialog.applyWindowSettings();
            dialog.saveCallback = new EventDispatcher(0, this);
            dialog.savedPresets = keyViews;
            binding.btnWindowSaveAsSure.setOnClickListener(dialog);
            binding.cancelView.setOnClickListener(dialog);
            dialog.setOnDismissListener(new DismissListener(8, this));
            saveAsPresetDialog = dialog;
            dialog.show();
        } else if (id == R.id.iv_preset_guide) {
            // the preset guide's pages in a banner; a tap on the layer or its close button ends it
            PresetGuideWindow guide = new PresetGuideWindow(context);
            WindowPresetGuideLayoutBinding binding = (WindowPresetGuideLayoutBinding) guide.binding;
            // Three fixed pages; pageCount is taken from the same list the banner gets, so the two
            // stay equal.
            guide.banners = new LinkedList(Arrays.asList(R.drawable.preset_guide_page_1, R.drawable.preset_guide_page_2, R.drawable.preset_guide_page_3));
            guide.pageCount = guide.banners.size();
            // Each page is an ImageView given its page's drawable id, which the list holds as an
            // Integer.
            binding.presetGuideBanner.loadImage((banner, model, page, position) -> ((ImageView) page).setImageResource((Integer) model));
            binding.presetGuideBanner.setBannerData(guide.banners);
            binding.presetGuideBanner.getViewPager().addOnPageChangeListener(new GuidePageChangeListener(guide));
            binding.closeImage.setOnClickListener(guide);
            binding.previousButton.setOnClickListener(guide);
            binding.nextButton.setOnClickListener(guide);
            guide.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            guide.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Uses the overlay type so the guide shows above the game, like the dialog itself.
            guide.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            // On dismiss, GpSetupGuideTask kind 1 runs at once rather than being posted.
            guide.setOnDismissListener(() -> new GpSetupGuideTask(1, this).run());
            guidePopup = guide;
            guide.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
        } else if (id == R.id.rb_mode) {
            View modePanel = findViewById(R.id.key_operate_cl);
            // The panel opens only when it is hidden and modeKeyList has entries; every other case
            // closes it, e.g. a hidden panel with an empty list stays hidden.
            modePanel.setVisibility(modePanel.getVisibility() != View.VISIBLE && !modeKeyList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (id == R.id.expend_iv) {
            // Toggles the warehouse panel; menuState becomes 0 when it opens and 1 when it folds.
            boolean open = setupPanel.getVisibility() != View.VISIBLE;
            setupPanel.setVisibility(open ? View.VISIBLE : View.GONE);
            menuState = open ? 0 : 1;
        }
    }

    /** The warehouse lists the keys not yet on the layer (KeyMapController sorts and filters them). */
    public void showKeyLists() {
        // Rebuilt from keyViews on each call, so it matches the layer at that moment.
        archivedKeyViews = KeyLayoutUtils.buildDefaultKeyList(context, keyViews, 0);
        // selectedKeyName is passed along as the filter.
        KeyMapController.getInstance().updateKeyLists(archivedKeyViews, commonKeyViews, keyViews, selectedKeyName);
    }

    /**
     * A key on the layer follows the finger; let go where it started, it opens its settings
     * (KeySettingPopup, or JoystickSetupPopup for a joystick).
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This listener is only set on CommonAdvancedKeyView markers (refreshKeys, attachKeyView,
        // addKeyView), so the cast holds.
        CommonAdvancedKeyView keyView = (CommonAdvancedKeyView) view;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen coordinates because the marker moves under the finger, so
                // coordinates relative to it would shift during the drag.
                keyDownX = event.getRawX();
                keyDownY = event.getRawY();
                keyMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag starts once the finger has moved more than 10 px in x plus y. For
                // example, down at (100,100) and now at (106,105) gives 6 + 5 = 11 > 10. After
                // that, even small moves are followed.
                if (keyMoved || Math.abs(event.getRawX() - keyDownX) + Math.abs(event.getRawY() - keyDownY) > 10) {
                    keyMoved = true;
                    // Centres the marker on the finger by taking half its size off the raw point.
                    keyView.setX(event.getRawX() - keyView.getViewWidth() / 2f);
                    keyView.setY(event.getRawY() - keyView.getViewHeight() / 2f);
                    setRuleLines(event.getRawX(), event.getRawY(), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (keyMoved) {
                    // Hides the ruler lines shown during the drag.
                    setRuleLines(0, 0, false);
                    // X1/Y1 hold the key's centre, which the map stores.
                    keyView.setX1((int) event.getRawX());
                    keyView.setY1((int) event.getRawY());
                    isKeyEdited = true;
                } else {
                    // A touch that never passed the threshold counts as a tap.
                    showKeySetting(keyView);
                }
                // Reset for the next gesture, which ACTION_DOWN also does.
                keyMoved = false;
                return true;
            default:
                // Other actions, ACTION_CANCEL among them, are not consumed and leave keyMoved as
                // it is until the next down.
                return false;
        }
    }

    /** Opens the settings popup of one key over the layer. */
    public void showKeySetting(CommonAdvancedKeyView keyView) {
        String name = keyView.getName();
        // The device info's map version and macro limit decide which popup opens below and fill
        // it.
        DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        PopupWindow popup;
        // Joystick markers are named jl or jr in any case, or start with JOYSTICK in any case,
        // e.g. joystick_left.
        if (name.equalsIgnoreCase("jl") || name.equalsIgnoreCase("jr") || name.toUpperCase().startsWith("JOYSTICK")) {
            JoystickSetupPopup joystickPopup = new JoystickSetupPopup(context, keyViews, keyView);
            // Joystick changes come back through ActionDispatcher kind 0, as KeyEditPopup's
            // changes do.
            joystickPopup.keyBinding = new ActionDispatcher(0, this);
            setupPopup = joystickPopup;
            popup = joystickPopup;
        } else if (!hasKeySettingFunction(keyView, info.getMapVersion())) {
            // Functions KeySettingPopup's list lacks (eye, medicine, aim, sensor...) open in
            // KeyEditPopup, whose list holds every function.
            KeyEditPopup editPopup = new KeyEditPopup(context, keyView, keyViews, info.getMapVersion(), selectedKeyName, mainLayout);
            editPopup.editor = new ActionDispatcher(0, this);
            // its cancel closes popupWindow, a confirm (applyKeySelection) closes macroPopup and a
            // closed introduction video shows macroPopup again
            popupWindow = editPopup;
            macroPopup = editPopup;
            popupShowing = true;
            popup = editPopup;
        } else {
            // Built with the Application instance, unlike the other two popups, which get the
            // dialog's context.
            KeySettingPopup settingPopup = new KeySettingPopup(MyApplication.instance, keyView, keyViews, info.getMapVersion(),
                    info.getMaxMacro(), selectedKeyName);
            settingPopup.listener = new MultiCallback(0, this);
            keySettingPopup = settingPopup;
            // its Yes (MultiCallback.showKeyList) closes popupWindow
            popupWindow = settingPopup;
            popup = settingPopup;
        }
        // All three popups get the overlay type so they show above the game.
        popup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        // Set for every popup kind before it shows, and never cleared in this class.
        isSetupShowing = true;
        FloatDialogManager.getInstance(context).showPopup(this, popup);
    }

    /** KeySettingPopup lists the functions of these properties only (turbo from map version 4). */
    public static boolean hasKeySettingFunction(CommonAdvancedKeyView keyView, int version) {
        int property = keyView.getProperty();
        // For example, property 10 with map version 3 gives false, so KeyEditPopup opens; with
        // version 4 it gives true. Property 3 is never listed, so it always goes to KeyEditPopup.
        return property == 0 || property == 1 || property == 2 || property == 4 || property == 5 || property == 13
                || (property == 10 && version >= 4);
    }

    /** Shows a short tip over the game. */
    public void showTip(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Places the key markers read from the controller. */
    public void loadPresetData(byte[] data) {
        // Stored even when null. isSameData then compares null, and Arrays.equals is true only if
        // the device's copy is null too.
        presetData = data;
        // With null data, the current keyViews stay and are drawn again below.
        if (data != null) {
            DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            // isConnected is the portrait flag that the map reader and the encoder (KeyConfigEncoder) take
            MyApplication.instance.isConnected = MyBluetoothService.isPortrait(context);
            // The screen as it shows (long side across in landscape), as DeviceUtils.buildKeyViews
            // parses a map; KeyConfigEncoder encodes against the sides the other way round.
            int[] size = StringUtils.getScreenSize(MyApplication.instance.isConnected ? 2 : 1);
            // The device's limits and map version are read on each load, so they follow the
            // controller connected now; keyViews becomes the parser's new list.
            keyViews = KeyLayoutUtils.parseKeyLayout(context, 1001, data, size[0], size[1], info.getMaxMacro(),
                    info.getMaxMacroPoint(), info.getMapVersion(), info.getMaxKey());
        }
        // Both run for null data too: the layer is redrawn from keyViews and the warehouse is
        // rebuilt.
        refreshKeys();
        showKeyLists();
    }

    /** Adds a dragged key marker to the layer and to the key list. */
    public static void addKeyView(GpSetupDialog dialog, CommonAdvancedKeyView keyView) {
        // Only added when unattached, because addView on a view that already has a parent throws
        // IllegalStateException.
        if (keyView.getParent() == null) {
            keyContainer.addView(keyView);
        }
        keyView.setOnTouchListener(dialog);
        // The contains check keeps a marker from being listed twice when it is dragged in again.
        if (!dialog.keyViews.contains(keyView)) {
            dialog.keyViews.add(keyView);
        }
        dialog.isKeyEdited = true;
    }

    /** Adds count macro points of the selected key, each a copy of its last point. */
    public static void addMacroPoints(int count, GpSetupDialog dialog) {
        dialog.addMacroKeys(count);
    }

    /** A save or use answered by the controller: the tip, then the keys as they are now. */
    public static void refreshAfterBluetooth(int resId, GpSetupDialog dialog) {
        dialog.showTip(resId);
        refreshDialog(dialog);
    }

    public static void refreshDialog(GpSetupDialog dialog) {
        dialog.refreshKeys();
    }

    /** Lays the menu out again for the dialog's present width. */
    public static void updateSetupMargins(GpSetupDialog dialog) {
        dialog.layoutMenuContainer(dialog.dialogWidth);
    }

    /** Puts every key marker of keyViews on the layer again. */
    public void refreshKeys() {
        // The layer is emptied first, then refilled in keyViews order, so any view on it that is
        // not in keyViews is dropped.
        keyContainer.removeAllViews();
        for (Object o : keyViews) {
            CommonAdvancedKeyView keyView = (CommonAdvancedKeyView) o;
            // A marker still held by another parent is detached first, since addView throws
            // IllegalStateException for it.
            if (keyView.getParent() != null) {
                ((ViewGroup) keyView.getParent()).removeView(keyView);
            }
            keyContainer.addView(keyView);
            keyView.setOnTouchListener(this);
        }
        // keyCount and the counter text then follow the new size.
        updateKeyList();
    }

    /**
     * Unlike addKeyView, this does not add the marker to keyViews or flag it as an edit.
     */
    public void attachKeyView(CommonAdvancedKeyView keyView) {
        if (keyView.getParent() == null) {
            keyContainer.addView(keyView);
        }
        keyView.setOnTouchListener(this);
    }

    /**
     * The marker is attached but not added to keyViews, so savePreset encodes it only if it is
     * already listed there.
     */
    public void updateKeyView(CommonAdvancedKeyView keyView) {
        currentKeyView = keyView;
        attachKeyView(keyView);
        isKeyEdited = true;
    }

    public void clearSelection() {
        // Macro points are in keyViews too, so their flags are cleared as well.
        for (Object o : keyViews) {
            ((CommonAdvancedKeyView) o).select = false;
        }
        selectedKeyView = null;
    }

    public void updateKeyList() {
        keyCount = keyViews.size();
        // countText may be missing from the layout; keyCount is updated either way.
        if (countText != null) {
            countText.setText(String.valueOf(keyCount));
        }
    }

    public void updateAdvancedLayout() {
        // A selected key with a property other than 0 counts as advanced, and no selection counts
        // as normal. For example, a macro point (property 7) shows advancedLayout and hides
        // normalLayout.
        boolean advanced = selectedKeyView != null && selectedKeyView.property != 0;
        if (advancedLayout != null) {
            advancedLayout.setVisibility(advanced ? View.VISIBLE : View.GONE);
        }
        if (normalLayout != null) {
            normalLayout.setVisibility(advanced ? View.GONE : View.VISIBLE);
        }
        // A fresh copy of macroKeyViews, so later macro edits do not reach it until this method
        // runs again.
        modeKeyList = new ArrayList(macroKeyViews);
        View modePanel = findViewById(R.id.key_operate_cl);
        modePanel.setVisibility(modeKeyList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!modeKeyList.isEmpty()) {
            // Picks the usage at selectedIndex, or the first when the index is past the end, e.g.
            // 3 entries with selectedIndex 5 gives 0.
            new EventDispatcher2(13, this).onItemClick(modeAdapter, modePanel, selectedIndex < modeKeyList.size() ? selectedIndex : 0);
        }
    }

    public void showKeyName(String name) {
        // Only the field changes. The next showKeyLists passes the new name, while the panel keeps
        // the filter it copied in initEditor.
        selectedKeyName = name;
    }

    /** The key setup popup closed: the menu comes back. */
    public void refreshState() {
        if (mainMenuLayout != null) {
            mainMenuLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the rows that belong to one selected key. */
    public void refreshViews() {
        // keyTypeLayout is the same view as advancedLayout and keyTipLayout the same as normalTip,
        // so updateAdvancedLayout can show the first one again.
        if (keyTypeLayout != null) {
            keyTypeLayout.setVisibility(View.GONE);
        }
        if (keyTipLayout != null) {
            keyTipLayout.setVisibility(View.GONE);
        }
        if (keyModeLayout != null) {
            keyModeLayout.setVisibility(View.GONE);
        }
    }

    /** Selects the first key marker with keyCode for editing. */
    public void selectKey(int keyCode) {
        selectedKeyCode = keyCode;
        clearSelection();
        // The first match wins: when several markers share keyCode, as a key and its macro points
        // may, only the earliest in keyViews is selected. With no match, selectedKeyView stays
        // null.
        for (Object o : keyViews) {
            CommonAdvancedKeyView keyView = (CommonAdvancedKeyView) o;
            if (keyView.keyCode == keyCode) {
                keyView.select = true;
                selectedKeyView = keyView;
                break;
            }
        }
        // Set even when no marker matched, and never cleared in this class.
        selecting = true;
    }

    /** The map built from the screen is the one last saved to the controller. */
    public boolean isSameData() {
        // True when both hold the same bytes at the same length, or both are null; right after
        // savePreset it compares the freshly encoded map.
        return Arrays.equals(presetData, MyApplication.instance.gameDeviceBean.getDatapro());
    }

    /** No macro point is set for the key being edited. */
    public boolean isMacroCountZero() {
        return macroCount == 0;
    }

    /** Adds count macro points after the last one of the key being edited. */
    public void addMacroKeys(int count) {
        // Nothing is added while no point exists, since each new point copies the last one. For
        // example, count 2 with points at index 0 to 2 adds index 3 (a copy of 2), then index 4 (a
        // copy of 3).
        for (int i = 0; i < count && !macroKeyViews.isEmpty(); i++) {
            CommonAdvancedKeyView last = (CommonAdvancedKeyView) macroKeyViews.get(macroKeyViews.size() - 1);
            CommonAdvancedKeyView point = KeyLayoutUtils.createMacroKeyView(context, last.keyCode, last.name, last.x1, last.y1,
                    last.macroKeyType, last.macroTime, last.macroPauseTime, last.index + 1, last.usageMacroKey, last.usageIndex,
                    last.motorType);
            // Each point goes into macroKeyViews, keyViews and the layer together; the three must
            // stay in step for removeKeyViews and savePreset.
            macroKeyViews.add(point);
            keyViews.add(point);
            keyContainer.addView(point);
            macroCount++;
        }
    }

    /** Takes every macro point of the key being edited off the layer. */
    public void removeKeyViews() {
        // Each point leaves both the layer and keyViews. Looping over macroKeyViews while changing
        // keyViews is allowed because they are different lists.
        for (Object o : macroKeyViews) {
            keyContainer.removeView((View) o);
            keyViews.remove(o);
        }
        macroKeyViews.clear();
        macroCount = 0;
    }

    /** Starts editing the macro of keyCode: its points become macroKeyViews. */
    public void enterMacroMode(int keyCode) {
        selectedKeyCode = keyCode;
        // The old points are dropped first. The new ones are the markers with this keyCode and
        // property 7, in keyViews order.
        macroKeyViews.clear();
        for (Object o : keyViews) {
            CommonAdvancedKeyView keyView = (CommonAdvancedKeyView) o;
            if (keyView.keyCode == keyCode && keyView.property == 7) {
                macroKeyViews.add(keyView);
            }
        }
        macroCount = macroKeyViews.size();
        if (macroSetupLayout2 != null) {
            macroSetupLayout2.setVisibility(View.VISIBLE);
        }
    }

    public void refreshMacroSelection(CommonAdvancedKeyView keyView) {
        // The point's shown label becomes currentKeyText.
        currentKeyText = keyView.getTextView().getText().toString();
        selectedKeyView = keyView;
        // Marks only the tapped point among the macro points; markers outside macroKeyViews keep
        // their flags.
        for (Object o : macroKeyViews) {
            ((CommonAdvancedKeyView) o).select = o == keyView;
        }
    }

    /** Leaves macro editing, keeping the points placed. */
    public void confirmMacroSetup() {
        if (macroSetupLayout2 != null) {
            macroSetupLayout2.setVisibility(View.GONE);
        }
        findViewById(R.id.key_operate_cl).setVisibility(View.GONE);
        // Only the working list empties. The points stay in keyViews and on the layer, so
        // savePreset still encodes them.
        macroKeyViews.clear();
        isKeyEdited = true;
    }

    /** Sends the key map as it is on the screen to the controller. */
    public void savePreset() {
        // screenMode goes back to 0, as on first opening, and isEditing is cleared before the
        // handler sends the map.
        isSaveMode = true;
        isEditing = false;
        screenMode = 0;
        // Encoded from keyViews at call time, macro points included. It replaces presetData, so
        // isSameData compares this map until the next load.
        presetData = KeyConfigEncoder.encodeList(context, keyViews);
        // 201802 sends presetData through the service and retries once when no answer comes.
        uiHandler.sendEmptyMessage(201802);
    }

    /** Places the ruler lines at a dragged key's centre, or hides them. */
    public void setRuleLines(float x, float y, boolean show) {
        // Looked up on every call, each ACTION_MOVE included; either line may be missing from the
        // layout.
        View lineY = findViewById(R.id.float_setup_preset_ruler_line_y);
        View lineX = findViewById(R.id.float_setup_preset_ruler_line_x);
        if (lineY != null) {
            lineY.setVisibility(show ? View.VISIBLE : View.GONE);
            // The vertical line moves across to x and the horizontal one down to y, so the two
            // cross at the finger.
            lineY.setX(x);
        }
        if (lineX != null) {
            lineX.setVisibility(show ? View.VISIBLE : View.GONE);
            lineX.setY(y);
        }
    }

    /** Lays the menu out for a dialog width. */
    public void layoutMenuContainer(int width) {
        if (mainMenuLayout != null && mainMenuLayout.getLayoutParams() != null) {
            // A change to the params object only shows after requestLayout.
            mainMenuLayout.getLayoutParams().width = width;
            mainMenuLayout.requestLayout();
        }
    }

    /** The guide closed: its popups go with it. */
    public void onDismissCleanup() {
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
        // Nulled even when the guide was not showing, so a later check finds no guide.
        guidePopup = null;
    }

    /** The keys offered for the mode of the key being set up, the adapter that lists them and the setup title above them. */
    public ArrayList modeKeyList = new ArrayList();
    /**
     * Raw BaseQuickAdapter type; initEditor fills it with a MacroKeyListAdapter.
     */
    public com.chad.library.adapter.base.BaseQuickAdapter modeAdapter;
    public TextView titleText;
    /** Where the finger went down on a key of the layer, and whether it has moved the key since. */
    public float keyDownX;
    public float keyDownY;
    public boolean keyMoved;
}
