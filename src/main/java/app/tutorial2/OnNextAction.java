/*
 * Handles the upload preset response for UploadPresetActivity. With code 1000 it resets the
 * selection state, then shows a centered dialog that cannot be dismissed by the user, with the
 * returned sync code and a copy button. Any other code only resets isAllSelected. Both branches
 * end by dismissing the activity's popup when it exists, and nothing happens without a holder.
 */
package app.tutorial2;

import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.bean.AddSyncPresetBean;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogUploadPresetSuccessBinding;

import app.callbacks.BackClickListener;
import app.dialog.CopyPresetCodeListener;
import app.dialog.MultiLayoutDialog;
import app.dispatch6.DialogDismissListener;
import io.reactivex.functions.Consumer;

public final class OnNextAction implements Consumer {
	public final DialogDismissListener holder;

	public OnNextAction(DialogDismissListener holder) {
		this.holder = holder;
	}

	@Override
	public final void accept(Object obj) {
		AddSyncPresetBean addPresetBean = (AddSyncPresetBean) obj;
		if (addPresetBean.getCode() == 1000) {
			if (this.holder != null) {
				addPresetBean.getSync_code();
				UploadPresetActivity activity = (UploadPresetActivity) this.holder.target;
				activity.isAllSelected = false;

				// 获取同步码
				int syncCode = addPresetBean.getSync_code();

				activity.isSelectAll = false;
				// isSelectAll is cleared before updateSelectAllIcon and toggleSelectAll run, so
				// both see the cleared value.
				activity.updateSelectAllIcon();
				activity.toggleSelectAll();
				// Layout kind 3 must produce a DialogUploadPresetSuccessBinding, because the
				// binding is cast to that type below.
				final MultiLayoutDialog dialog = new MultiLayoutDialog(activity, 3);
				ViewDataBinding binding = dialog.binding; // 使用 dialog 的 binding
				dialog.gravity = Gravity.CENTER;
				// Back presses and outside touches do not close the dialog.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				final float horizontalPercent = 0.8F;
				// 0.8F is passed to setWidthRatio as the dialog's horizontal share.
				dialog.setWidthRatio(horizontalPercent);
				StringBuffer sb = new StringBuffer();
				sb.append(activity.getString(R.string.upload_preset_sysnc_code));
				// The title is the localized label followed directly by the number; for example, a
				// sync code of 123456 is appended right after the label text.
				sb.append(syncCode);
				DialogUploadPresetSuccessBinding dialogLayoutBinding = (DialogUploadPresetSuccessBinding) binding;
				dialogLayoutBinding.title.setText(sb);

				dialogLayoutBinding.syncCodeText.setOnClickListener(new BackClickListener(24, dialog));
				dialogLayoutBinding.copyButton.setOnClickListener(new CopyPresetCodeListener(dialog, syncCode, activity)); // 使用 syncCode 调用 CopyPresetCodeListener
				dialog.show();

				activity.isAllSelected = false;

				//dismiss外围的 layout
				PopupWindow popupWindow = activity.popup;
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		} else {
			if (this.holder != null) {
				UploadPresetActivity activity = (UploadPresetActivity) this.holder.target;
				activity.isAllSelected = false;

				//dismiss外围的 layout
				PopupWindow popupWindow = activity.popup;
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		}
	}
}
