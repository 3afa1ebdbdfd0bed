/*
 * WebView chrome client shared by two screens: mode 0 drives a CommonProblemActivity and any other
 * mode a NewProblemTutorialDetailsActivity. Each branch casts the stored BaseActivity to its type,
 * so a mode paired with the wrong activity throws ClassCastException. It shows JavaScript alerts
 * as native dialogs and copies load progress into the screen's progress bar. It also moves
 * full-screen video into a container and back: onShowCustomView hides the web view and places the
 * video, and onHideCustomView restores the layout. Mode 0 also sends file chooser requests to a
 * system picker.
 */
package app.callback2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.listeners.WindowUtils;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.NewProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.CommonProblemActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityCommonProblemBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityWebLayoutBinding;

public final class CommonWebChromeClient extends WebChromeClient {
    public final int mode;
    public final BaseActivity activity;

    public CommonWebChromeClient(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (mode) {
            case 0:
                consoleMessage.message();
                return super.onConsoleMessage(consoleMessage);
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Leaves full-screen video. Mode 0 lets the activity's exitFullscreen do the work before the
     * superclass call. The other mode does nothing unless a video view is stored. Otherwise it
     * undoes onShowCustomView: portrait orientation (1), white background, system bars shown again
     * on API 30 and above, and full-screen off. Then the video view is hidden, removed and cleared
     * before the web view and header return.
     */
    @Override
    public final void onHideCustomView() {
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                int i = CommonProblemActivity.DEFAULT_VALUE;
                ((CommonProblemActivity) baseActivity).exitFullscreen();
                super.onHideCustomView();
                break;
            default:
                NewProblemTutorialDetailsActivity newProblemTutorialDetailsActivity = (NewProblemTutorialDetailsActivity) baseActivity;
                if (newProblemTutorialDetailsActivity.view != null) {
                    newProblemTutorialDetailsActivity.setRequestedOrientation(1);
                    newProblemTutorialDetailsActivity.binding.rootLayout.setBackgroundColor(newProblemTutorialDetailsActivity.getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= 30) {
                        Window window = newProblemTutorialDetailsActivity.getWindow();
                        WindowInsetsController controller = window.getInsetsController();
                        if (controller != null) {
                            controller.show(WindowInsets.Type.systemBars());
                        }
                    }
                    newProblemTutorialDetailsActivity.setFullscreen(false);
                    newProblemTutorialDetailsActivity.view.setVisibility(8);
                    newProblemTutorialDetailsActivity.binding.videoContainer.removeView(newProblemTutorialDetailsActivity.view);
                    // Clearing the field makes a repeated hide call do nothing and leaves room for
                    // the next onShowCustomView to store a new view.
                    newProblemTutorialDetailsActivity.view = null;
                    // 8 is View.GONE and 0 is View.VISIBLE, so the container is hidden while the
                    // web view and header show again.
                    newProblemTutorialDetailsActivity.binding.videoContainer.setVisibility(8);
                    newProblemTutorialDetailsActivity.binding.webView.setVisibility(0);
                    newProblemTutorialDetailsActivity.binding.publicHeader.getRoot().setVisibility(0);
                    break;
                }
                break;
        }
    }

    /**
     * Both modes show the alert text in a native dialog that cannot be cancelled and has one
     * positive button. The JsResult is confirmed at once rather than on the button press, so page
     * script continues while the dialog is still up. Returning true tells the WebView the alert
     * has been handled.
     */
    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        switch (mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setMessage(str2).setPositiveButton("\u786e\u5b9a", null);
                builder.setCancelable(false);
                builder.create().show();
                jsResult.confirm();
                return true;
            default:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(webView.getContext());
                builder2.setMessage(str2).setPositiveButton("\u786e\u5b9a", null);
                builder2.setCancelable(false);
                builder2.create().show();
                jsResult.confirm();
                return true;
        }
    }

    /**
     * Confirm and prompt dialogs keep the superclass behaviour in both modes.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        switch (mode) {
            case 0:
                return super.onJsConfirm(webView, str, str2, jsResult);
            default:
                return super.onJsConfirm(webView, str, str2, jsResult);
        }
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        switch (mode) {
            case 0:
                return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
            default:
                return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
    }

    /**
     * Mode 0 sets the bar's progress and hides it (GONE) only at 100, so 40 shows it and 100 hides
     * it. When the screen's url contains beian.miit.gov.cn, the toolbar title is also replaced by
     * the page title. The other mode only sets the progress and never changes visibility.
     */
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                CommonProblemActivity commonProblemActivity = (CommonProblemActivity) baseActivity;
                // TextUtils.isEmpty is also true for null, so a missing url never reaches the
                // contains call.
                if (!TextUtils.isEmpty(commonProblemActivity.url) && commonProblemActivity.url.contains("beian.miit.gov.cn")) {
                    commonProblemActivity.title = webView.getTitle();
                    commonProblemActivity.toolbarHolder.setTitle(commonProblemActivity.title);
                }
                ((ActivityCommonProblemBindingImpl) commonProblemActivity.binding).progressBar.setProgress(i);
                ((ActivityCommonProblemBindingImpl) commonProblemActivity.binding).progressBar.setVisibility(i == 100 ? 8 : 0);
                break;
            default:
                int i2 = NewProblemTutorialDetailsActivity.initialValue;
                ((NewProblemTutorialDetailsActivity) baseActivity).binding.progressBar.setProgress(i);
                break;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (mode) {
            case 1:
                super.onReceivedTitle(view, title);
                break;
            default:
                super.onReceivedTitle(view, title);
                break;
        }
    }

    /**
     * Enters full-screen video: landscape orientation (0) and FLAG_FULLSCREEN (1024) on the
     * window. Mode 0 swaps the web view for the aboutWebFl frame, adds the video view to it, sets
     * isFullscreenVideo, then calls the superclass. The other mode paints the root black, stops
     * the window fitting system windows on API 30 and above, and hides the web view and header. It
     * then adds the video view to videoContainer and stores it for onHideCustomView to remove.
     */
    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                CommonProblemActivity commonProblemActivity = (CommonProblemActivity) baseActivity;
                commonProblemActivity.setRequestedOrientation(0);
                commonProblemActivity.getWindow().addFlags(1024);
                int i = CommonProblemActivity.DEFAULT_VALUE;
                ((ActivityCommonProblemBindingImpl) commonProblemActivity.binding).webView.setVisibility(8);
                ((ActivityCommonProblemBindingImpl) commonProblemActivity.binding).aboutWebFl.setVisibility(0);
                ((ActivityCommonProblemBindingImpl) commonProblemActivity.binding).aboutWebFl.addView(view);
                commonProblemActivity.isFullscreenVideo = true;
                super.onShowCustomView(view, customViewCallback);
                break;
            default:
                NewProblemTutorialDetailsActivity newProblemTutorialDetailsActivity = (NewProblemTutorialDetailsActivity) baseActivity;
                newProblemTutorialDetailsActivity.setRequestedOrientation(0);
                newProblemTutorialDetailsActivity.getWindow().addFlags(1024);
                int i2 = NewProblemTutorialDetailsActivity.initialValue;
                newProblemTutorialDetailsActivity.binding.rootLayout.setBackgroundColor(newProblemTutorialDetailsActivity.getColor(R.color.black));
                if (Build.VERSION.SDK_INT >= 30) {
                    Window window = newProblemTutorialDetailsActivity.getWindow();
                    WindowUtils.disableFitSystemWindows(window);
                }
                newProblemTutorialDetailsActivity.setFullscreen(true);
                newProblemTutorialDetailsActivity.binding.webView.setVisibility(8);
                newProblemTutorialDetailsActivity.binding.videoContainer.setVisibility(0);
                newProblemTutorialDetailsActivity.binding.publicHeader.getRoot().setVisibility(8);
                newProblemTutorialDetailsActivity.binding.videoContainer.addView(view);
                newProblemTutorialDetailsActivity.view = view;
                break;
        }
    }

    /**
     * Mode 0 stores the WebView's callback on the activity, then launches a chooser for any
     * openable file type with the activity's requestCode. The chooser opens only if some app can
     * handle GET_CONTENT. It returns true whether or not a picker was started. The other mode uses
     * the superclass handling.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (mode) {
            case 0:
                CommonProblemActivity commonProblemActivity = (CommonProblemActivity) this.activity;
                commonProblemActivity.filePathCallback = filePathCallback;
                commonProblemActivity.getClass();
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                if (intent.resolveActivity(commonProblemActivity.getPackageManager()) != null) {
                    commonProblemActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), commonProblemActivity.requestCode);
                }
                return true;
            default:
                return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
        }
    }
}
