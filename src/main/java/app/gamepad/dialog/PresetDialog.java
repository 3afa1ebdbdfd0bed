/*
 * Confirmation dialog with three modes chosen at construction: mode 0 deletes a saved preset row,
 * mode 1 renames one, and other modes show a sure/cancel tip that runs a ViewListener. The mode
 * decides the layout through layoutOf. It also decides how the binding and pendingItem are cast in
 * onClick, and which main-activity window reset dismiss performs. pendingItem must be set before a
 * sure or confirm click in modes 0 and 1, since those paths cast and read it without a check.
 */
package app.gamepad.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.base.BaseDialog;
import app.dialog.ViewListener;
import app.dialog.ToastPopup;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.list.item.AppListItem2;
import app.list.item.OfficialPresetItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogAimkeyOrBindSensorTipsBinding;
import com.qx.shootingplusv5application.databinding.WindowRevisePresetBinding;

import org.litepal.LitePal;

/**
 * Dialog whose layout and click handling depend on mode: 0 deletes a saved preset, 1 renames one,
 * any other value shows a confirm/cancel tip that runs a ViewListener.
 */
public final class PresetDialog
        extends BaseDialog implements View.OnClickListener {

    /**
     * Fixed at construction, and selects the layout, the click handling and the dismiss behaviour.
     */
    public final int mode;

    /**
     * Holds the list item being deleted or renamed in modes 0 and 1, and a ViewListener in the
     * other modes; onClick casts it to match the mode.
     */
    public Object pendingItem;

    /**
     * Passes the layout for the given mode to super. This constructor sets no window size and
     * wires no click listeners itself.
     */
    public PresetDialog(Context context, int Mode) {
        super(context, R.style.AppDialog, layoutOf(Mode));
        mode = Mode;
    }

    /**
     * Builds a mode 2 tip dialog that is centred (17 is Gravity.CENTER), 300 dp wide and as tall
     * as its content. Both buttons route to onClick, and the cancel button's text is replaced by
     * the given string.
     */
    public PresetDialog(Context context, String apply) {
        super(context, R.style.AppDialog, layoutOf(2));
        mode = 2;
        gravity = 17;
        width = DeviceUtils.dpToPx(this.context, 300);
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        applyWindowSettings();
        hideSystemUi();

        ((DialogAimkeyOrBindSensorTipsBinding) binding).tvSure.setOnClickListener(this);
        ((DialogAimkeyOrBindSensorTipsBinding) binding).tvCancel.setOnClickListener(this);
        ((DialogAimkeyOrBindSensorTipsBinding) binding).tvCancel.setText(apply);
    }

    @Override
    public final int getLayoutId() {
        return layoutOf(mode);
    }

    /**
     * Static and keyed on its argument, so the constructors can hand the layout to super before
     * the mode field is assigned. Any mode other than 0 or 1 gets the tip layout.
     */
    static int layoutOf(int mode) {
        switch (mode) {
            case 0:
                return R.layout.window_delete_my_preset;
            case 1:
                return R.layout.window_revise_preset;
            default:
                return R.layout.dialog_aimkey_or_bind_sensor_tips;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = this.context;
        ViewDataBinding binding = this.binding;
        switch (mode) {
            case 0:
                if (id == R.id.btn_window_cancel_delete) {
                    dismiss();
                } else if (id == R.id.btn_window_sure_delete) {
                    // Item type 32 marks an AppListItem2 backed by AppListBean, and any other type
                    // is cast to OfficialPresetItem. The matching LitePal row is deleted by the
                    // bean's id.
                    MultiItemEntity holder = (MultiItemEntity) pendingItem;
                    if (holder.getItemType() == 32) {
                        LitePal.delete(AppListBean.class, ((AppListItem2) holder).bean.getId());
                    } else {
                        LitePal.delete(OfficialGamePresetDataBean.class, ((OfficialPresetItem) holder).bean.getId());
                    }
                    // Posts the same event string as a successful rename, once the row has
                    // changed.
                    DeviceUtils.postEvent("\u66f4\u65b0\u6211\u7684\u914d\u7f6e");
                    dismiss();
                }
                break;
            case 1:
                if (id == R.id.btn_cancel) {
                    StringUtils.hideKeyboard(((WindowRevisePresetBinding) binding).cancelButton, context);
                    dismiss();
                } else if (id == R.id.btn_confirm) {
                    // Checks run in order: an empty name shows the enter-name tip, and a name
                    // containing an emoji or special character shows the name_already_exists
                    // string. Only a name passing both checks is saved.
                    if (TextUtils.isEmpty(((WindowRevisePresetBinding) binding).nameEditText.getText())) {
                        showTip(context.getString(R.string.enter_preset_name));
                    } else if (TextUtils.isEmpty(((WindowRevisePresetBinding) binding).nameEditText.getText())) {
                        showTip(context.getString(R.string.input_preset_name_tips));
                    } else if (StringUtils.containsEmoji(((WindowRevisePresetBinding) binding).nameEditText.getText().toString())
                            || StringUtils.containsSpecialChars(((WindowRevisePresetBinding) binding).nameEditText.getText().toString())) {
                        showTip(context.getString(R.string.name_already_exists));
                    } else {
                        StringUtils.hideKeyboard(((WindowRevisePresetBinding) binding).sureButton, context);
                        MultiItemEntity holder = (MultiItemEntity) pendingItem;
                        int modeFromPreset = holder.getItemType();

                        // Both tables get the new text in the reviseName column, and official
                        // presets also have their name column overwritten.
                        ContentValues values = new ContentValues();
                        String textReviseName = ((WindowRevisePresetBinding) binding).nameEditText.getText().toString();
                        values.put("reviseName", textReviseName);

                        if (modeFromPreset == 32) {
                            AppListBean data = ((AppListItem2) holder).bean;
                            data.getId();
                            LitePal.update(AppListBean.class, values, data.getId());
                        } else {
                            OfficialGamePresetDataBean data = ((OfficialPresetItem) holder).bean;
                            values.put("name", textReviseName);
                            data.getId();
                            LitePal.update(OfficialGamePresetDataBean.class, values, data.getId());
                        }
                        DeviceUtils.postEvent("\u66f4\u65b0\u6211\u7684\u914d\u7f6e");
                        dismiss();
                    }
                }
                break;
            default:
                // Sure runs the listener only when one is set, then closes. Cancel closes without
                // running it.
                if (id == R.id.tv_sure) {
                    ViewListener callback = (ViewListener) pendingItem;
                    if (callback != null) {
                        callback.onAction();
                    }
                    dismiss();
                } else if (id == R.id.tv_cancel) {
                    ((ViewListener) pendingItem).getClass();
                    dismiss();
                }
        }
    }

    /**
     * Anchors a ToastPopup at the bottom of the dialog's root view, casting the binding to the
     * rename layout's binding type.
     */
    public void showTip(String tip) {
        ToastPopup window = new ToastPopup(context, tip);
        window.showAtLocation(((WindowRevisePresetBinding) binding).getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Mode 1 restores the main activity window to full opacity and adds FLAG_DIM_BEHIND, mode
        // 2 restores opacity only, and other modes just close.
        switch (mode) {
            case 1:
                super.dismiss();
                final Window window = MainActivity.instance.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(lp);
                break;
            case 2:
                super.dismiss();
                WindowManager.LayoutParams params = MainActivity.instance.getWindow().getAttributes();
                params.alpha = 1f;
                MainActivity.instance.getWindow().setAttributes(params);
                break;
            default:
                super.dismiss();
        }
    }
}
