/*
 * Base for data-bound dialogs. The constructor inflates the subclass layout, binds it and sets it
 * as content. The width, height and gravity fields, optionally derived from screen-size ratios,
 * are copied into the window attributes only when show is called. applyWindowSettings and
 * hideSystemUi are separate opt-in steps. The first makes the window fill the screen as a
 * cutout-aware overlay; the second hides the system UI and keeps it hidden through a listener.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

/**
 * 封装Dialog对于xml的操作逻辑
 */
public abstract class BaseDialog extends Dialog {

    public final ViewDataBinding binding;
    public final Context context;
    /**
     * The defaults are wrap content and centered. Setters must run before show, because show reads
     * these fields only at that moment.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT, gravity = Gravity.CENTER;

    @Override
    public final void show() {
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        mLayoutParams.width = width;
        mLayoutParams.height = height;
        mLayoutParams.gravity = gravity;
        getWindow().setAttributes(mLayoutParams);

        super.show();
    }

    /**
     * The height comes from the application's display metrics, not the dialog's context, and is
     * truncated. For example, 1920 px × 0.5 gives 960, and 1.0 fills the full height.
     */
    public final void setHeightRatio(float ratio) {
        Context ctx = MyApplication.instance;
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        height = (int) (screenHeight * ratio);
    }

    /**
     * Same rule as setHeightRatio, applied to width: 1080 px × 0.9 = 972.
     */
    public final void setWidthRatio(float ratio) {
        Context ctx = MyApplication.instance;
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        width = (int) (screenWidth * ratio);
    }

    /**
     * 获取 xml 布局 ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    public BaseDialog(Context context) {
        this(context, R.style.AppDialog);
    }

    public BaseDialog(Activity context) {
        this(context, R.style.AppDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        this(context, themeResId, 0);
    }

    /**
     * A subclass whose layout depends on its own fields passes it here: this constructor runs
     * before those fields are set, so getLayoutId (used when layoutId is 0) could not see them.
     */
    public BaseDialog(Context context, int themeResId, @LayoutRes int layoutId) {
        super(context, themeResId);
        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Re-applies the resources' current configuration and metrics to them before the layout is
        // inflated.
        context.getResources().updateConfiguration(configuration, displayMetrics);
        this.context = context;

        // A layoutId of 0 falls back to getLayoutId. The bound root becomes the content view, so a
        // layout that data binding cannot bind would leave binding null here.
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(layoutId != 0 ? layoutId : getLayoutId(), null, false));

        setContentView(binding.getRoot());
        // Touching outside the dialog or pressing back cancels it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Makes the window match the parent and resize for the soft keyboard. Full screen is enabled
     * only when DeviceUtils.hasHuaweiNotch reports true for the context.
     */
    public final void applyWindowSettings(){
        // 设置窗口大小
           getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.MATCH_PARENT);

           // 软键盘弹出时调整窗口布局大小
           getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


            if(DeviceUtils.hasHuaweiNotch(context))
                DeviceUtils.enableHuaweiFullscreen(getWindow());
            final int sdkVersion = Build.VERSION.SDK_INT;

          getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        // From API 28 on, the window may extend into short-edge cutouts, and gravity is reset to
        // center.
        if (sdkVersion >= 28) {
            // 设置 LayoutParams 居中
            WindowManager.LayoutParams params = getWindow().getAttributes();
         params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         params.gravity=Gravity.CENTER;
        getWindow().setAttributes(params);
           }

          }
        public final void hideSystemUi() {
           final View decorView = this.getWindow().getDecorView();
           // Listener mode 1 reapplies this same visibility value whenever the system clears its
           // bit 4.
           decorView.setSystemUiVisibility(5894);
           decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView,1));
       }

    }
