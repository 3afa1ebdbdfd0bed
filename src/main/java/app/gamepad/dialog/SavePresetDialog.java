/*
 * Save-as dialog that takes a name and either renames the selected preset or creates a new custom
 * preset from the current key layout. When the selected item's checked flag is set, the typed name
 * is written into that item and a PresetSaveDialog in mode 1 takes over with the item and
 * savedPresets. Otherwise the name must not match any revise name in the stored custom or official
 * presets. In that case savedPresets are encoded to a file named by timestamp, a new AppListBean
 * pointing at that file is saved with LitePal and posted as an event, and the GpSetupDialog behind
 * saveCallback is told. Every dismiss sets the main activity window's alpha back to 1.0.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.gamepad.adapters.DialogCoverSaveAsPresetAdapter;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogCoveredSaveAsTipsBinding;
import com.qx.shootingplusv5application.databinding.WindowSaveAsPresetBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

import app.base.BaseDialog;
import app.base.Callback2;
import app.dialog.ToastPopup;
import app.dispatch2.EventDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.KeyConfigEncoder;
import app.dispatch3.StringUtils;
import app.list.item.AppListItem2;
import app.list.item.OfficialPresetItem;

public final class SavePresetDialog extends BaseDialog implements Callback2, View.OnClickListener {
    public EventDispatcher saveCallback;
    public MultiItemEntity selectedItem;
    /**
     * The key list that is encoded into a new preset file, and also handed to PresetSaveDialog as
     * its secondary data.
     */
    public ArrayList savedPresets;
    public ArrayList loadedPresets;
    public ArrayList pendingPresets;
    public DialogCoverSaveAsPresetAdapter presetAdapter;

    public SavePresetDialog(Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = MainActivity.instance.getWindow().getAttributes();
        params.alpha = 1.0F;
        MainActivity.instance.getWindow().setAttributes(params);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.window_save_as_preset;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        ViewDataBinding binding = this.binding;
        if (v.getId() == R.id.btn_window_save_as_sure) {
            // With no selection, a blank AppListItem2 holding a new AppListBean is made so that
            // the reads below have an item.
            if (this.selectedItem == null) {
                this.selectedItem = new AppListItem2();
                ((AppListItem2) this.selectedItem).bean = new AppListBean();
            }

            // Holds the selected item's checked flag (isChecked for type 32, isCheck otherwise)
            // and picks the branch: set means rename the selected preset, unset means create a new
            // one.
            boolean isCustom = this.selectedItem.getItemType() == 32 ? ((AppListItem2) this.selectedItem).bean.isChecked() : ((OfficialPresetItem) this.selectedItem).bean.isCheck();
            // itemType becomes true once the typed name is found among existing revise names.
            boolean itemType = false;
            String reviseName;
            if (this.selectedItem.getItemType() == 32) {
                reviseName = ((AppListItem2) this.selectedItem).bean.getReviseName();
            } else {
                reviseName = ((OfficialPresetItem) this.selectedItem).bean.getReviseName();
            }

            if (this.selectedItem != null && isCustom) {
                reviseName = ((WindowSaveAsPresetBinding) binding).nameEditText.getText().toString();
                if (!TextUtils.isEmpty(reviseName)) {
                    StringUtils.hideKeyboard(((WindowSaveAsPresetBinding) binding).btnWindowSaveAsSure, context);
                    // With no keys placed there is nothing to save, so the tip is shown and the
                    // dialog closes before the item is renamed.
                    if (GpSetupDialog.keyContainer.getChildCount() == 0) {
                        this.showTip(context.getString(R.string.save_empty_preset_tips));
                        this.dismiss();
                    } else {
                        // A custom item gets both its revise name and its preset name changed; an
                        // official item gets only its revise name.
                        if (this.selectedItem.getItemType() == 32) {
                            ((AppListItem2) this.selectedItem).bean.setReviseName(reviseName);
                            ((AppListItem2) this.selectedItem).bean.setPresetName(reviseName);
                        } else {
                            ((OfficialPresetItem) this.selectedItem).bean.setReviseName(reviseName);
                        }

                        MultiItemEntity item = this.selectedItem;
                        // Mode 1 pairs with the covered-save tips layout, as the binding cast
                        // shows. Width is 300 dp converted to pixels, and a height of -2 is
                        // WRAP_CONTENT. This save-as dialog is dismissed right after the
                        // confirmation is shown.
                        PresetSaveDialog dialog = new PresetSaveDialog(context, 1);
                        ViewDataBinding dlgBinding = dialog.binding;
                        dialog.gravity = 17;
                        dialog.width = DeviceUtils.dpToPx(dialog.context, 300.0F);
                        dialog.height = -2;
                        dialog.applyWindowSettings();
                        dialog.hideSystemUi();
                        ((DialogCoveredSaveAsTipsBinding) dlgBinding).sureButton.setOnClickListener(dialog);
                        ((DialogCoveredSaveAsTipsBinding) dlgBinding).cancelButton.setOnClickListener(dialog);
                        dialog.primary = item;
                        dialog.secondary = this.savedPresets;
                        dialog.show();
                        dismiss();
                    }
                } else {
                    // In this branch an empty name closes the dialog after the tip, whereas the
                    // new-preset branch below keeps it open.
                    showTip(context.getString(R.string.input_preset_name_tips));
                    dismiss();
                }
            } else {
                reviseName = ((WindowSaveAsPresetBinding) binding).nameEditText.getText().toString();
                if (!TextUtils.isEmpty(reviseName)) {
                    // Names are compared with equals, so the match is exact and case-sensitive:
                    // "Map" and "map" differ. Custom presets are searched first, and official ones
                    // only when no custom preset matched.
                    List appList = LitePal.findAll(AppListBean.class);
                    if (appList != null && !appList.isEmpty()) {
                        Iterator appListItem = appList.iterator();

                        while(appListItem.hasNext()) {
                            AppListBean data = (AppListBean) appListItem.next();
                            if (!TextUtils.isEmpty(reviseName) && reviseName.equals(data.getReviseName())) {
                                itemType = true;
                                break;
                            }
                        }
                    }

                    if (!itemType) {
                        appList = LitePal.findAll(OfficialGamePresetDataBean.class);
                        if (appList != null && !appList.isEmpty()) {
                            Iterator appListItem = appList.iterator();

                            while(appListItem.hasNext()) {
                                OfficialGamePresetDataBean data2 = (OfficialGamePresetDataBean) appListItem.next();
                                if (StringUtils.isNotEmpty(reviseName) && reviseName.equals(data2.getReviseName())) {
                                    itemType = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!itemType) {
                        StringUtils.hideKeyboard(((WindowSaveAsPresetBinding) binding).btnWindowSaveAsSure, context);
                        if (GpSetupDialog.keyContainer.getChildCount() == 0) {
                            this.showTip(context.getString(R.string.save_empty_preset_tips));
                            this.dismiss();
                        } else {
                            // The file sits in the app-private gpFiles directory (mode 0 is
                            // MODE_PRIVATE) and is named by the current time in
                            // StringUtils.dateFormat, so two saves that format to the same string
                            // share one path.
                            String now = StringUtils.dateFormat.format(new Date());
                            String filePath = context.getApplicationContext().getDir("gpFiles", 0).getPath() + "/" + now + ".txt";
                            KeyConfigEncoder.getInstance();
                            app.collections.KeyMapUtils.writeFile(filePath, KeyConfigEncoder.encodeList(context, this.savedPresets));
                            // The new preset copies the macro and key limits from the device info
                            // in MyApplication's gameDeviceBean. Its preset data is the file path,
                            // not the key data itself.
                            DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                            AppListBean newInstance = new AppListBean();
                            newInstance.setPresetName(reviseName);
                            newInstance.setReviseName(reviseName);
                            newInstance.setAppName(reviseName);
                            newInstance.setAddPreset(true);
                            newInstance.setCustomInstalledApp(true);
                            newInstance.setMaxMacro(deviceInfo.getMaxMacro());
                            newInstance.setMaxKey(deviceInfo.getMaxKey());
                            newInstance.setMaxMacroPoint(deviceInfo.getMaxMacroPoint());
                            newInstance.setPresetData(filePath);
                            newInstance.setDrawableByte(new byte[1]);
                            newInstance.save();
                            DeviceUtils.postEvent(newInstance);
                            // saveCallback may be null. When it is set, its target must be a
                            // GpSetupDialog, which saves its preset state, sets isDragging and
                            // shows the success tip.
                            if (this.saveCallback != null) {
                                GpSetupDialog target = (GpSetupDialog) this.saveCallback.target;
                                target.savePreset();
                                target.isDragging = true;
                                target.showTip(R.string.save_success);
                            }

                            this.dismiss();
                        }
                    } else {
                        // A duplicate name shows a tip and leaves the dialog open for another try.
                        this.showTip(context.getString(R.string.save_exist_name_preset_tips));
                    }
                } else {
                    this.showTip(context.getString(R.string.input_preset_name_tips));
                }
            }
        } else if (v.getId() == R.id.btn_window_save_as_cancel) {
            StringUtils.hideKeyboard(((WindowSaveAsPresetBinding) binding).cancelView, context);
            this.dismiss();
        }

    }

    /**
     * Tips appear as a ToastPopup at the bottom of this dialog's root view.
     */
    public final void showTip(String text) {
        ToastPopup popup = new ToastPopup(this.context, text);
        popup.showAtLocation(((WindowSaveAsPresetBinding) this.binding).getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public final void run() {
    }
}
