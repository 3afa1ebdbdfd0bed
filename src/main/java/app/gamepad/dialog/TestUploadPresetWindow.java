/*
 * Popup window for the preset list, inflated from window_test_upload_preset. showPresetPopup
 * assigns its adapter and dismissListener after construction and before showing it.
 */
package app.gamepad.dialog;

import android.content.Context;

import com.qx.shootingplus.gamepad.adapters.TestUploadPresetAdapter;
import com.qx.shootingplusv5application.R;

import app.base.BasePopupWindow;
import app.callbacks.CallbackDispatcher;

public final class TestUploadPresetWindow extends BasePopupWindow {
    public CallbackDispatcher dismissListener;
    public TestUploadPresetAdapter adapter;

    public TestUploadPresetWindow(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.window_test_upload_preset;
    }

}
