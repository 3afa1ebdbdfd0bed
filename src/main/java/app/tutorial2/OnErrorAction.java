/*
 * Error consumer for the preset upload screen. When a holder is set, it casts the holder's target
 * to UploadPresetActivity, clears isAllSelected and dismisses the popup if one exists. The
 * throwable's content does not change what happens.
 */
package app.tutorial2;

import android.widget.PopupWindow;

import com.qx.shootingplus.ui.setting.UploadPresetActivity;

import app.dispatch6.DialogDismissListener;
import io.reactivex.functions.Consumer;

public final class OnErrorAction implements Consumer {
	public final DialogDismissListener holder;

	public OnErrorAction(DialogDismissListener holder) {
		this.holder = holder;
	}

	@Override
	public final void accept(Object obj) {
		Throwable throwable = (Throwable) obj;
		if (this.holder != null) {

			// 设置 isAllSelected 并关闭 PopupWindow
			UploadPresetActivity activity = (UploadPresetActivity) this.holder.target;
			activity.isAllSelected = false;
			PopupWindow popupWindow = activity.popup;
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	}
}
