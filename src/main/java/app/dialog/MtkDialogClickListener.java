/*
 * Performs the MtkChipDialog button actions chosen by the action code given at construction.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.tencent.mmkv.MMKV;

public final class MtkDialogClickListener implements View.OnClickListener {
    
    public final int action;
    public final MtkChipDialog dialog;

    public MtkDialogClickListener(MtkChipDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:

                // 写入本地缓存后关闭弹窗
                MMKV.mmkvWithID("MyID", 2).encode("isShowMTKChipNotWorkDialog", 2);

                dialog.dismiss();

                break;

            case 1:

                // 关闭弹窗，展示默认提示时退出应用
                dialog.dismiss();

                // The app exits only when the bundled default tip was shown; with content from the
                // entry, the dialog just closes.
                if (dialog.defaultTipShown) {
                    System.exit(0);
                }

                break;

            // Any other action leaves the dialog open and opens the tutorial page for the entry's
            // help id.
            default:

                // 跳转常见问题教程详细页面
                Intent targetIntent = new Intent(dialog.getContext(), ProblemTutorialDetailsActivity.class);

                targetIntent.putExtra("helpInfo_id", dialog.chipData.getHelp_id());

                dialog.getContext().startActivity(targetIntent);

        }
    }

}
