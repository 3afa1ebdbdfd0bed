/*
 * Declares a single result hook that takes no arguments and returns nothing.
 */
package app.dialog;

/**
 * 定义对话框结果回调接口
 */
public interface DialogCallback {

    void onResult();
}
