/*
 * Settings dialog for controller modes that embeds a web view for per-mode help. It keeps static
 * tables of mode codes, mode names and light-colour labels. It also holds the adapter, item list,
 * selected item and settingsRef that GearSelectClickListener reads. loadHelpUrl turns a mode name
 * and the current locale into numeric query values and loads the help page with the connected
 * device's project name, PID and VID.
 */
package app.dialog;

import android.content.Context;

import app.base.BaseDialog;
import app.callbacks.ListenerDispatcher;
import com.qx.shootingplus.adapter.ModeSettingListAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogModeSettingsListBinding;

import java.util.ArrayList;
import java.util.Locale;

public final class ModeSettingsDialog extends BaseDialog {

    public ModeSettingListAdapter adapter;
    public ListenerDispatcher settingsRef;
    public ArrayList items;
    public SettingItemBean selectedItem;
    /**
     * All five static arrays have eleven entries; at index 8 they hold code 1, HID Android, cyan,
     * cyan and an empty string.
     */
    public static final String[] modeCodes = new String[]{"12", "3", "9", "11", "07", "8", "10", "16", "1", "17", "15"};
    public static final String[] deviceNames = new String[]{"P4-MFi", "有线", "X-input", "Switch", "ShootingPlus", "IOS_V3", "PS3", "PS4", "HID Android", "D-input", "2.4G"};
    public static final String[] lightColors;
    public static final String[] lightColorsAlt;
    public static final String[] defaultColors;

    static {
        // Runs in the static initializer, so MyApplication.instance must be set before this class
        // is first used, or class loading fails. Positions 1, 5 and 10 are empty strings.
        lightColors = new String[]{MyApplication.instance.getString(R.string.green), "", MyApplication.instance.getString(R.string.blue), MyApplication.instance.getString(R.string.yellow), MyApplication.instance.getString(R.string.purple), "", MyApplication.instance.getString(R.string.white), MyApplication.instance.getString(R.string.white), MyApplication.instance.getString(R.string.cyan), MyApplication.instance.getString(R.string.red), ""};
        // 与lightColors相同
        lightColorsAlt = new String[]{MyApplication.instance.getString(R.string.green), "", MyApplication.instance.getString(R.string.blue), MyApplication.instance.getString(R.string.yellow), MyApplication.instance.getString(R.string.purple), "", MyApplication.instance.getString(R.string.white), MyApplication.instance.getString(R.string.white), MyApplication.instance.getString(R.string.cyan), MyApplication.instance.getString(R.string.red), ""};
        defaultColors = new String[]{"", "", MyApplication.instance.getString(R.string.blue), MyApplication.instance.getString(R.string.green), MyApplication.instance.getString(R.string.purple), "", "", MyApplication.instance.getString(R.string.red), "", "", ""};
    }

    public ModeSettingsDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_mode_settings_list;
    }

    public final void loadHelpUrl(String mode) {
        // 帮助页面使用的模式编号
        int modeIndex = 7;
        // Language code: 0 for a zh_CN locale, 2 kept for zh_HK or zh_TW, and 1 for every other
        // locale.
        int language = 2;
        switch (mode) {
            case "X-input":
                modeIndex = 3;
                break;
            case "P4-MFi":
                modeIndex = 6;
                break;
            case "Switch":
                modeIndex = 5;
                break;
            case "ShootingPlus":
                modeIndex = 2;
                break;
            case "PS3":
                modeIndex = 4;
                break;
            case "PS4":
                modeIndex = 8;
                break;
            case "HID Android":
                modeIndex = 1;
                break;
            case "D-input":
                break;
            default:
                modeIndex = 0;
                break;
        }

        String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
        String pid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
        String vid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();

        String locale = Locale.getDefault().toString();
        // contains() also matches longer forms, e.g. zh_CN_#Hans gives 0.
        if (locale.contains("zh_CN")) {
            language = 0;
        } else if (!locale.contains("zh_HK") && !locale.contains("zh_TW")) {
            language = 1;
        }
        // pid and vid are parsed as decimal and sent as lowercase hex, e.g. "1234" becomes 4d2;
        // non-numeric values throw NumberFormatException.
        String url = "https://gamepad-help.example/mode/mode_help_write.html?mode=" + modeIndex + "&language=" + language + "&model=" + projectName + "&pid=" + Integer.toHexString(Integer.parseInt(pid)) + "&vid=" + Integer.toHexString(Integer.parseInt(vid));
        ((DialogModeSettingsListBinding) this.binding).webView.loadUrl(url);
    }
}
