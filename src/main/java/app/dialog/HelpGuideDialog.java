/*
 * Full-screen, non-cancelable guide overlay. onCreate sizes the window, extends it into
 * display-cutout areas on API 28 and later, and sets fixed system-UI flags. It registers a
 * SystemUiVisibilityListener on the decor view, looks up its views, and wires the know button to a
 * BackClickListener. The view fields stay null until onCreate runs.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.SystemUiVisibilityListener;
import app.callbacks.BackClickListener;
import app.tutorial2.TaskRunnable;
import com.qx.shootingplusv5application.R;

public final class HelpGuideDialog extends AlertDialog {

    public RelativeLayout guideLayout;
    public RelativeLayout mainLayout;
    public ImageView fingerImage;
    public TextView knowButton;
    public TextView helpText;
    public final View anchorView;

    public HelpGuideDialog(TextView anchorView, Context ctx) {
        super(ctx, R.style.AppDialog);
        this.anchorView = anchorView;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.setContentView(R.layout.dialog_model_help_guide);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // -1 is the platform's match-parent value, so the window fills the screen in both
        // dimensions.
        lp.width = -1;
        lp.height = -1;
        if (Build.VERSION.SDK_INT >= 28) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        this.getWindow().setAttributes(lp);

        View dv = this.getWindow().getDecorView();
        int uiFlags = 5894;
        dv.setSystemUiVisibility(uiFlags);
        dv.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(dv, 3));

        // Back presses and outside touches are both disabled, leaving closure to explicit calls in
        // code.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        this.guideLayout = (RelativeLayout) this.findViewById(R.id.rl_guide);
        this.fingerImage = (ImageView) this.findViewById(R.id.iv_finger);
        this.knowButton = (TextView) this.findViewById(R.id.tv_model_help_know);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.rl_main);
        this.helpText = (TextView) this.findViewById(R.id.tv_help);

        // Posted on mainLayout so it runs on the UI thread 100 ms after the content view and
        // fields are set; the task gets code 10 and this dialog.
        this.mainLayout.postDelayed(new TaskRunnable(10, this), 100L);
        this.knowButton.setOnClickListener(new BackClickListener(22, this));
    }
}
