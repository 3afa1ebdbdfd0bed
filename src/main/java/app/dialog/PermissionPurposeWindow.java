/*
 * Popup explaining why a permission is requested. The constructor's type code picks the title and
 * body strings: 1 for nearby devices, 2 for location and 3 for storage. Any other type leaves the
 * layout's own text untouched.
 */
package app.dialog;

import android.content.Context;

import app.base.BasePopupWindow;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowPermissionPurposeBinding;

public final class PermissionPurposeWindow extends BasePopupWindow {

    public PermissionPurposeWindow(Context ctx, int type) {
        super(ctx);
        // The binding is dereferenced right after super(ctx) returns, so the base constructor must
        // already have set it.
        if (type == 1) {
            ((WindowPermissionPurposeBinding) this.binding).contentText.setText(ctx.getString(R.string.nearby_equipment_instructions));
            ((WindowPermissionPurposeBinding) this.binding).titleText.setText(ctx.getString(R.string.nearby_equipment_msg));
        } else if (type == 2) {
            ((WindowPermissionPurposeBinding) this.binding).contentText.setText(ctx.getString(R.string.location_instructions));
            ((WindowPermissionPurposeBinding) this.binding).titleText.setText(ctx.getString(R.string.location_permissions_des));
        } else if (type == 3) {
            ((WindowPermissionPurposeBinding) this.binding).contentText.setText(ctx.getString(R.string.storage_instructions));
            ((WindowPermissionPurposeBinding) this.binding).titleText.setText(ctx.getString(R.string.storage_instructions_content));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.window_permission_purpose;
    }
}
