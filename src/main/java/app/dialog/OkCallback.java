/*
 * Single hook that CallbackDismissListener invokes on the dialog owner.
 */
package app.dialog;

public interface OkCallback {
    void onOk();
}
