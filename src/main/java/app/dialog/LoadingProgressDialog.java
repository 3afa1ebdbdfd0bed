/*
 * Loading dialog with two variants chosen by type: type 0 shows a transparent, wrap-content
 * checking layout, and any other type shows a layout holding a RotatingCircleView that
 * startRotation spins. The view field carries state between steps: it holds the Context from
 * construction until onCreate, which uses it to inflate the type 0 layout or replaces it with the
 * rotating view.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.qx.shootingplus.ui.view.RotatingCircleView;
import com.qx.shootingplusv5application.R;

/**
 * 加载状态指示弹窗
 */
public final class LoadingProgressDialog extends Dialog {
    public final int type;

    /**
     * Holds the Context for types other than 1 until onCreate; after onCreate, for any type other
     * than 0, it holds the RotatingCircleView.
     */
    public Object view;

    public LoadingProgressDialog(Context context, int type) {

        // Type 1 uses the custom loading style; any other type passes 0, so the default dialog
        // theme applies.
        super(context, type == 1 ? 
            R.style.CustomLoadingDialog :  0 );

        this.type = type;

        switch (type) {
            case 1:

                return;
        
            default:

                this.view = context;
        }
    }

    // 启动动画
    public void startRotation() {
        // Needs view to be the RotatingCircleView, so call it only after onCreate on a dialog
        // whose type is not 0; one full turn from 0 to 360 degrees takes 1000 ms at constant speed
        // and repeats without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat((RotatingCircleView) view, "rotation", new float[]{0f, 360f});
        
        animator.setDuration(1000L);

        TimeInterpolator interpolator;
        interpolator = new LinearInterpolator();
        
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(-1);
        
        animator.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (type) {
            case 0:

                super.onCreate(savedInstanceState);

                // 初始化样式
                LayoutInflater inflater = (LayoutInflater) ((Context) view).getSystemService("layout_inflater");
                View dialogView = inflater.inflate(R.layout.checking_dialog, null);
                setContentView(dialogView, new WindowManager.LayoutParams(-2, -2));
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                
                setCancelable(false);
                setCanceledOnTouchOutside(false);

                break;

            default:

                super.onCreate(savedInstanceState);
                
                setContentView(R.layout.new_dialog_loading);
                setCancelable(false);

                view = (RotatingCircleView) findViewById(R.id.rotation_circle_view);
        }
    }

    @Override
    public void show() {
        switch (type) {
            case 0:

                super.show();

                break;

            default:

                super.show();
        }
    }

}
