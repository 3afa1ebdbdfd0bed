/*
 * Dismiss listener for a dialog that keeps an integer flag; onDismiss reads that flag but takes no
 * other action, so dismissing the dialog has no side effect.
 */
package app.callback2;

import android.content.DialogInterface;

/**
 * 对话框关闭监听器；关闭时不做任何处理。
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int flag;

    public DialogDismissListener(int flag) {
        this.flag = flag;
    }

    private final void dismissDefaultStep(DialogInterface v) {
    }

    private final void dismissFirstStep(DialogInterface v) {
    }

    @Override
    public final void onDismiss(DialogInterface v) {
        int flag = this.flag;
    }
}
