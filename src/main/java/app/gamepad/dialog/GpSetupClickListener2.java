/*
 * Handles taps on the macro setup buttons of GpSetupDialog, with one listener per button and
 * actionType choosing the branch. Code 0, and any code other than 1 and 2, confirms the setup.
 * Code 1 removes the selected key's last macro step, and code 2 appends one step. Every branch
 * reads and changes the dialog's own state (macroCount, maxMacroPoint, selectedKeyCode, keyViews)
 * and leaves redrawing to the dialog's methods.
 */
package app.gamepad.dialog;

import android.view.View;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

import keymap.KeyLayoutUtils;

public final class GpSetupClickListener2 implements View.OnClickListener {

    /**
     * Fixed when the listener is built, so each button keeps one branch for its lifetime.
     */
    public final int actionType;
    public final GpSetupDialog dialog;

    public GpSetupClickListener2(int actionType, GpSetupDialog dialog) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GpSetupDialog d = this.dialog;
        switch (this.actionType) {
            case 0:
                MessageHandler constants = GpSetupDialog.uiHandler;
                d.confirmMacroSetup();
                break;

            case 1:
                MessageHandler constants2 = GpSetupDialog.uiHandler;
                // When isMacroCountZero() reports true, this branch shows nothing and changes
                // nothing.
                if (!d.isMacroCountZero()) {
                    // Removal runs only with more than two steps, so 3 steps become 2. With
                    // exactly 2, or with fewer in the final else, tip22 is shown instead.
                    if (d.macroCount == 2) {
                        d.showTip(R.string.gp_setup_dialog_tip22);
                        break;
                    } else if (d.macroCount > 2) {
                        ArrayList keyViews = d.keyViews;
                        int selKeyCode = d.selectedKeyCode;

                        // Before the list changes, this hides and detaches the animation view of
                        // each macro view (property 13) of the selected key, so no animation is
                        // left on keyContainer for a view that goes away.
                        for (int i = 0; i < keyViews.size(); i++) {
                            if (((CommonAdvancedKeyView) keyViews.get(i)).getProperty() == 13
                                    && ((CommonAdvancedKeyView) keyViews.get(i)).getKeyCode() == d.selectedKeyCode
                                    && ((CommonAdvancedKeyView) keyViews.get(i)).getKeyAnimationView() != null) {
                                ((CommonAdvancedKeyView) keyViews.get(i)).getKeyAnimationView().setKeyVisibility(GpSetupDialog.keyContainer, View.GONE);
                                ((CommonAdvancedKeyView) keyViews.get(i)).keyAnimationView = null;
                            }
                        }

                        // last is the view findTopKeyView picks for the selected key code, which
                        // the confirm listener treats as the macro's last step by its index. If
                        // none is found, nothing is removed.
                        CommonAdvancedKeyView last = KeyLayoutUtils.findTopKeyView(keyViews, selKeyCode);
                        if (last != null) {
                            d.removeKeyViews();
                            keyViews = d.keyViews;
                            KeyLayoutUtils.removeKeyCodeMatches(keyViews, last);
                            d.keyViews = keyViews;
                            // The step before the removed one (index - 1) gets 255, the pause
                            // value the confirm listener keeps only for a macro's last step.
                            KeyLayoutUtils.updateMacroPauseTime(
                                    last.getKeyCode(),
                                    last.getIndex() - 1,
                                    255,
                                    last,
                                    keyViews
                            );
                            d.keyViews = keyViews;

                            // If views of the key code remain, only the selection is refreshed.
                            // Otherwise the dialog re-enters macro mode for that key code.
                            if (KeyLayoutUtils.hasKeyCode(keyViews, selKeyCode)) {
                                d.refreshMacroSelection(last);
                            } else {
                                d.enterMacroMode(last.getKeyCode());
                            }
                        }
                        break;
                    } else {
                        d.showTip(R.string.gp_setup_dialog_tip22);
                    }
                }
                break;

            case 2:
                MessageHandler constants3 = GpSetupDialog.uiHandler;
                if (!d.isMacroCountZero()) {
                    int count = d.macroCount;
                    // Appending stops at maxMacroPoint. For example, with a maximum of 10 and 10
                    // steps, tip21 is shown instead of adding an eleventh.
                    if (count == d.maxMacroPoint) {
                        d.showTip(R.string.gp_setup_dialog_tip21);
                    } else {
                        d.addMacroKeys(1);
                    }
                } else {
                    d.showTip(R.string.macro_num_cannot_operate_tips);
                }
                break;

            default:
                MessageHandler constants4 = GpSetupDialog.uiHandler;
                d.confirmMacroSetup();
                break;
        }
    }
}
