/*
 * A lazily created singleton that shows popups as overlay windows at the centre of the editor's
 * layout.
 */
package keymap;

import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;

/**
 * Shows the key-map editor's popups (key setting, key options, macro) over the editor window.
 */
public final class FloatDialogManager {
    /**
     * volatile, so a thread that passes the unlocked null check sees a fully built instance.
     */
    private static volatile FloatDialogManager instance;
    public final Context context;

    private FloatDialogManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; contexts passed later are ignored.
     */
    public static FloatDialogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatDialogManager.class) {
                if (instance == null) {
                    instance = new FloatDialogManager(context);
                }
            }
        }
        return instance;
    }

    /** Shows popup centred over the editor, as an overlay window like the editor itself. */
    public void showPopup(GpSetupDialog dialog, PopupWindow popup) {
        // 2038: application overlay window type
        popup.setWindowLayoutType(2038);
        // mainLayout is static, so the popup anchors to whichever editor layout it holds at that
        // moment; showAtLocation takes its window token from that view.
        popup.showAtLocation(GpSetupDialog.mainLayout, Gravity.CENTER, 0, 0);
    }
}
