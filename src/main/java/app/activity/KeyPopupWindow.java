/*
 * Popup window that only holds references: the macro and motor radio groups and buttons, the
 * DialogDismissListener whose target is the GpSetupDialog, and the key view being edited. The
 * constructor only passes the context to PopupWindow, and the fields are null until assigned;
 * KeyPopupClickListener and MacroMotorRadioListener read dialogHolder and keyView from it.
 */
package app.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import app.dispatch6.DialogDismissListener;

public final class KeyPopupWindow extends PopupWindow {
    public View contentView;
    public RadioGroup typeGroup, motorTypeGroup;
    public RadioButton macroDownGoRadio, macroUpGoRadio, macroDownUpStopRadio,
            motorOffRadio, motorDownGoRadio, motorDownUpStopRadio;
    public Button cancelButton, okButton;
    public LinearLayout optionLayout;
    public DialogDismissListener dialogHolder;
    public CommonAdvancedKeyView keyView;

    public KeyPopupWindow(Context context) {
        super(context);
    }
}
