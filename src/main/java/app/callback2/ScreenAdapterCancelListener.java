/*
 * Cancel listener for a screen-adapter PromptDialog that undoes the selection just tapped and then
 * dismisses the dialog. Kinds 0 and 1 run the same steps on ScreenAdapterSettingActivity and move
 * the selection between the first two list items. Any other kind works on
 * ScreenAdapterSettingNew1Activity: it restores the projection mode and the stored direction flag
 * from the activity's unusedIndex, then reselects that index.
 */
package app.callback2;

import android.content.DialogInterface;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity;

import app.dialog.PromptDialog;
import app.dispatch3.ProjectionManager;

/**
 * 屏幕适配对话框取消监听器：恢复列表的选择状态后关闭对话框。
 * kind 0 和 1 用于 ScreenAdapterSettingActivity，其余用于 ScreenAdapterSettingNew1Activity。
 */
public final class ScreenAdapterCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final BaseActivity activity;
    /**
     * Index of the list item the dialog was opened for; it is deselected on cancel.
     */
    public final int position;
    public final PromptDialog dialog;

    public ScreenAdapterCancelListener(BaseActivity activity, int position, PromptDialog dialog, int mode) {
        this.kind = mode;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface v) {
        switch (kind) {

            case 1: {
                ScreenAdapterSettingActivity activity = (ScreenAdapterSettingActivity) this.activity;
                activity.adapter.getData().get(position).setSelected(false);
                // This assumes a list of at least two items: position 0 hands the selection back
                // to item 1, and any other position hands it back to item 0.
                if (position == 0) {
                    activity.adapter.getData().get(1).setSelected(true);
                } else {
                    activity.adapter.getData().get(0).setSelected(true);
                }
                activity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            }

            case 0: {
                ScreenAdapterSettingActivity activity = (ScreenAdapterSettingActivity) this.activity;
                activity.adapter.getData().get(position).setSelected(false);
                if (position == 0) {
                    activity.adapter.getData().get(1).setSelected(true);
                } else {
                    activity.adapter.getData().get(0).setSelected(true);
                }
                activity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            }

            default: {
                ScreenAdapterSettingNew1Activity activity = (ScreenAdapterSettingNew1Activity) this.activity;
                // Even indices map to projection mode 0 and odd ones to mode 1; for example,
                // unusedIndex 3 gives mode 1.
                if (activity.unusedIndex % 2 == 0) {
                    ProjectionManager.getInstance().v31Mode = 0;
                } else {
                    ProjectionManager.getInstance().v31Mode = 1;
                }
                // Indices 0 and 1 store direction flag 0 and higher indices store 1; for example,
                // index 2 gives flag 1 with mode 0.
                if (activity.unusedIndex == 0 || activity.unusedIndex == 1) {
                    activity.mmkv.encode("directionAtrributeFlag", 0);
                } else {
                    activity.mmkv.encode("directionAtrributeFlag", 1);
                }
                activity.adapter.getData().get(position).setSelected(false);
                // The item at unusedIndex is reselected, so that value must be a valid index into
                // the adapter's data.
                activity.adapter.getData().get(activity.unusedIndex).setSelected(true);
                activity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            }
        }
    }
}
