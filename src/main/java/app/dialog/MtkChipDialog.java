/*
 * Builds a fixed-width, non-cancelable notice dialog from one MtkListBean.DataBean entry, wiring
 * its cancel, confirm and help-link views to MtkDialogClickListener actions 0, 1 and 2. The
 * message comes from the entry's first adapter info content when that list is non-empty, and
 * otherwise from a bundled string. defaultTipShown records which source was used so the confirm
 * action can react to it.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.base.BaseDialog;
import app.dispatch3.DeviceUtils;
import com.qx.shootingplus.bean.MtkListBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogMtkChipNoWorkBinding;

// 根据获取的MTK机型信息展示不可用提示弹窗
public final class MtkChipDialog extends BaseDialog {

    public final MtkListBean.DataBean chipData;
    
    // 标识是否展示的是默认提示
    public boolean defaultTipShown = true;

    public MtkChipDialog(Context context, MtkListBean.DataBean mtkListBean) {
        super(context);

        gravity = Gravity.CENTER;
        width = DeviceUtils.dpToPx(context, 300f);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        hideSystemUi();

        ((DialogMtkChipNoWorkBinding) binding).cancelView.setOnClickListener(new MtkDialogClickListener(this, 0));
        ((DialogMtkChipNoWorkBinding) binding).confirmView.setOnClickListener(new MtkDialogClickListener(this, 1));
        ((DialogMtkChipNoWorkBinding) binding).chipLinkLayout.setOnClickListener(new MtkDialogClickListener(this, 2));

        chipData = mtkListBean;

        // The help link is shown only when the entry has a non-zero help id, since the link action
        // opens the tutorial for that id.
        if (mtkListBean.getHelp_id() != 0) {
            ((DialogMtkChipNoWorkBinding) binding).chipLinkLayout.setVisibility(View.VISIBLE);
        } else {
            ((DialogMtkChipNoWorkBinding) binding).chipLinkLayout.setVisibility(View.GONE);
        }

        // 优先展示后端数据
        String str = getContext().getString(R.string.mtk_chip_phone_tip3);
        // Only the first adapter info entry is used; a null or empty list keeps the bundled tip
        // and leaves defaultTipShown true.
        if (mtkListBean.getAdapterInfoList() != null && mtkListBean.getAdapterInfoList().size() > 0) {
            str = mtkListBean
                    .getAdapterInfoList().get(0).getContent();

            defaultTipShown = false;
        }

        ((DialogMtkChipNoWorkBinding) binding).messageView.setText(str);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_mtk_chip_no_work;
    }

}
