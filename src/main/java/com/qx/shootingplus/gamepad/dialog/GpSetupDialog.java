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
import com.qx.shootingplus.ui.view.ForbidDragSeekBar;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.activity.GamePadSetupPanel;
import app.dispatch3.KeyConfigEncoder;
import app.gamepad.dialog.MessageHandler;
import keymap.KeyLayoutUtils;

/**
 * The key-map editor: an overlay window over the running game, built with the Application
 * context. It holds the key markers placed on the screen (keyViews), the macro points of the key
 * being edited and the menus around them; uiHandler (kind 2 of MessageHandler) drives it from the
 * Bluetooth side (preset read, saved, used).
 */
public class GpSetupDialog extends Dialog {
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
    public ArrayList keyViews = new ArrayList();
    public ArrayList macroKeyViews = new ArrayList();
    public ArrayList macroKeyList = new ArrayList();
    public ArrayList defaultKeys = new ArrayList();
    public ArrayList archivedKeyViews = new ArrayList();
    public ArrayList commonKeyViews = new ArrayList();
    public CommonAdvancedKeyView currentKeyView;
    public CommonAdvancedKeyView selectedKeyView;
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
    public int keyCount;
    public int keyCode;
    public int macroCount;
    public int maxMacroPoint;
    public int dialogWidth;
    public int menuState;
    public boolean isSaveMode;
    public boolean closeAfterSave;
    public boolean isDragging;
    public boolean isRecording;
    public boolean isEditMode;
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
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.setup_main);
        mainLayout = findViewById(R.id.main_Layout);
        View container = findViewById(R.id.ll_key_container);
        keyContainer = container instanceof RelativeLayout ? (RelativeLayout) container : new RelativeLayout(context);
        mainMenuLayout = findViewById(R.id.ll_menu_container);
        menuArrowIcon = findViewById(R.id.expend_iv);
        macroSetupLayout2 = findViewById(R.id.ll_macro_setup);
        DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        maxMacroPoint = info != null ? info.getMaxMacro() : 0;
        uiHandler = new MessageHandler(this, Looper.getMainLooper(), 2);
    }

    /** Shows a short tip over the game. */
    public void showTip(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Places the key markers read from the controller. */
    public void loadPresetData(byte[] data) {
        presetData = data;
        refreshKeys();
    }

    /** Adds a dragged key marker to the layer and to the key list. */
    public static void addKeyView(GpSetupDialog dialog, CommonAdvancedKeyView keyView) {
        if (keyView.getParent() == null) {
            keyContainer.addView(keyView);
        }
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
        keyContainer.removeAllViews();
        for (Object o : keyViews) {
            CommonAdvancedKeyView keyView = (CommonAdvancedKeyView) o;
            if (keyView.getParent() != null) {
                ((ViewGroup) keyView.getParent()).removeView(keyView);
            }
            keyContainer.addView(keyView);
        }
        updateKeyList();
    }

    public void attachKeyView(CommonAdvancedKeyView keyView) {
        if (keyView.getParent() == null) {
            keyContainer.addView(keyView);
        }
    }

    public void updateKeyView(CommonAdvancedKeyView keyView) {
        currentKeyView = keyView;
        attachKeyView(keyView);
        isKeyEdited = true;
    }

    public void clearSelection() {
        for (Object o : keyViews) {
            ((CommonAdvancedKeyView) o).select = false;
        }
        selectedKeyView = null;
    }

    public void updateKeyList() {
        keyCount = keyViews.size();
        if (countText != null) {
            countText.setText(String.valueOf(keyCount));
        }
    }

    public void updateAdvancedLayout() {
        boolean advanced = selectedKeyView != null && selectedKeyView.property != 0;
        if (advancedLayout != null) {
            advancedLayout.setVisibility(advanced ? View.VISIBLE : View.GONE);
        }
        if (normalLayout != null) {
            normalLayout.setVisibility(advanced ? View.GONE : View.VISIBLE);
        }
    }

    public void showKeyName(String name) {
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
        for (Object o : keyViews) {
            CommonAdvancedKeyView keyView = (CommonAdvancedKeyView) o;
            if (keyView.keyCode == keyCode) {
                keyView.select = true;
                selectedKeyView = keyView;
                break;
            }
        }
        selecting = true;
    }

    /** The map built from the screen is the one last saved to the controller. */
    public boolean isSameData() {
        return Arrays.equals(presetData, MyApplication.instance.gameDeviceBean.getDatapro());
    }

    /** No macro point is set for the key being edited. */
    public boolean isMacroCountZero() {
        return macroCount == 0;
    }

    /** Adds count macro points after the last one of the key being edited. */
    public void addMacroKeys(int count) {
        for (int i = 0; i < count && !macroKeyViews.isEmpty(); i++) {
            CommonAdvancedKeyView last = (CommonAdvancedKeyView) macroKeyViews.get(macroKeyViews.size() - 1);
            CommonAdvancedKeyView point = KeyLayoutUtils.createMacroKeyView(context, last.keyCode, last.name, last.x1, last.y1,
                    last.macroKeyType, last.macroTime, last.macroPauseTime, last.index + 1, last.usageMacroKey, last.usageIndex,
                    last.motorType);
            macroKeyViews.add(point);
            keyViews.add(point);
            keyContainer.addView(point);
            macroCount++;
        }
    }

    /** Takes every macro point of the key being edited off the layer. */
    public void removeKeyViews() {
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
        currentKeyText = keyView.getTextView().getText().toString();
        selectedKeyView = keyView;
        for (Object o : macroKeyViews) {
            ((CommonAdvancedKeyView) o).select = o == keyView;
        }
    }

    /** Leaves macro editing, keeping the points placed. */
    public void confirmMacroSetup() {
        if (macroSetupLayout2 != null) {
            macroSetupLayout2.setVisibility(View.GONE);
        }
        macroKeyViews.clear();
        isKeyEdited = true;
    }

    /** Sends the key map as it is on the screen to the controller. */
    public void savePreset() {
        isSaveMode = true;
        isEditing = false;
        screenMode = 0;
        presetData = KeyConfigEncoder.encodeList(context, keyViews);
        // 201802 sends presetData through the service and retries once when no answer comes.
        uiHandler.sendEmptyMessage(201802);
    }

    /** Places the ruler lines at a dragged key's centre, or hides them. */
    public void setRuleLines(float x, float y, boolean show) {
        View lineY = findViewById(R.id.float_setup_preset_ruler_line_y);
        View lineX = findViewById(R.id.float_setup_preset_ruler_line_x);
        if (lineY != null) {
            lineY.setVisibility(show ? View.VISIBLE : View.GONE);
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
            mainMenuLayout.getLayoutParams().width = width;
            mainMenuLayout.requestLayout();
        }
    }

    /** The guide closed: its popups go with it. */
    public void onDismissCleanup() {
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
        guidePopup = null;
    }

    /** The keys offered for the mode of the key being set up, the adapter that lists them and the setup title above them. */
    public ArrayList modeKeyList = new ArrayList();
    public com.chad.library.adapter.base.BaseQuickAdapter modeAdapter;
    public TextView titleText;
}
