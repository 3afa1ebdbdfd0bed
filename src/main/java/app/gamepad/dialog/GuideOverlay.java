/*
 * Walks the user through six guide panels layered on the preset window, with one panel visible at
 * a time. A single shared instance holds the step counter. onClick moves the counter forward on
 * the got-it button or back on the back button and swaps panel visibility. updateLayout then
 * positions the panel for the new step and aligns the two buttons. Finishing step six hides the
 * guide and stores the value 2 under isFirstOpenPresetWindow in an MMKV store.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.dispatch3.DeviceUtils;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

/**
 * Step-by-step guide shown over the preset window.
 */
public final class GuideOverlay implements View.OnClickListener {
    /**
     * Context kept from the first getInstance call and used only for the dpToPx conversions in
     * updateLayout.
     */
    public Context mContext;
    /**
     * Shared instance created lazily by getInstance, so every caller gets the same object and the
     * same step counter.
     */
    public static GuideOverlay instance;

    /**
     * Root of the guide layout that every panel and button lookup goes through, so it must be set
     * before updateLayout or onClick runs.
     */
    public View view;

    // Current guide step, from 1 to 6
    public int step;

    public View contentView;

    /**
     * Shown once the guide moves past step 1 and hidden again when it returns there, so it must be
     * assigned before the first click.
     */
    public View button3;

    /**
     * Double-checked locking creates the instance once, starting at step 1. The context passed on
     * later calls is ignored, so the first caller's context stays in use.
     */
    public static GuideOverlay getInstance(Context context) {
        if (instance == null) {
            synchronized (GuideOverlay.class) {
                if (instance == null) {
                    GuideOverlay overlay = new GuideOverlay();
                    overlay.mContext = context;
                    overlay.step = 1;
                    instance = overlay;
                }
            }
        }
        return instance;
    }

    public final void updateLayout() {
        // Starts from the step 1 panel, so a step outside 1 to 6 still gets a view to position.
        View view1 = view.findViewById(R.id.guide_back_home_parent);
        switch (step) {
            case 1:
                view1 = view.findViewById(R.id.guide_back_home_parent);
                break;
            case 2:
                view1 = view.findViewById(R.id.guide_new_preset_parent);
                break;
            case 3:
                view1 = view.findViewById(R.id.guide_save_as_preset_parent);
                break;
            case 4:
                view1 = view.findViewById(R.id.guide_finish_parent);
                break;
            case 5:
                view1 = view.findViewById(R.id.guide_open_guide_banner_parent);
                break;
            case 6:
                view1 = view.findViewById(R.id.guide_extend_key_parent);
                break;
        }
        // When orientation is 0, the margin is a fifth of the longer screen side: a 1080 by 2340
        // screen gives 2340 / 5 = 468 px. Step 6 adds dpToPx of 50 on top.
        if (MyApplication.instance.orientation == 0) {
            DeviceUtils.initScreenSize();
            int max = Math.max(DeviceUtils.screenHeight, DeviceUtils.screenWidth);
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) view1.getLayoutParams();
            linearLayout.topMargin = step <= 5 ? (max / 5) : (max / 5) + DeviceUtils.dpToPx(mContext, 50);
            view1.setLayoutParams(linearLayout);
        } else {
            // Otherwise the margin centres a 348 dp block in the screen height: with dpToPx giving
            // 1044 for 348, a height of 2340 gives 2340 / 2 - 1044 / 2 = 648 px. Step 6 adds
            // dpToPx of 46.
            DeviceUtils.initScreenSize();
            int max = DeviceUtils.screenHeight;
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) view1.getLayoutParams();
            linearLayout.topMargin = step <= 5 ? max / 2 - DeviceUtils.dpToPx(mContext, 348) / 2 : max / 2 - DeviceUtils.dpToPx(mContext, 348) / 2 + DeviceUtils.dpToPx(mContext, 46);
            view1.setLayoutParams(linearLayout);
        }

        // At step 2 both buttons get a 10 dp left margin and keep whatever gravity they already
        // had, such as CENTER set at step 1. Every other step centres them with no left margin.
        view1 = view.findViewById(R.id.btn_guide_got_it);
        LinearLayout.LayoutParams linearLayout = ((LinearLayout.LayoutParams) view1.getLayoutParams());
        if (step == 2) {
            linearLayout.leftMargin = DeviceUtils.dpToPx(mContext, 10);
        } else {
            linearLayout.gravity = Gravity.CENTER;
            linearLayout.leftMargin = 0;
        }
        view1.setLayoutParams(linearLayout);

        view1 = view.findViewById(R.id.btn_guide_back);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        if (step == 2) {
            layoutParams.leftMargin = DeviceUtils.dpToPx(mContext, 10);
        } else {
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = 0;
        }
        view1.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Got it hides the current panel, shows the next one and advances step. It then reruns
        // updateLayout so the newly shown panel gets its margin.
        if (id == R.id.btn_guide_got_it) {
            switch (step) {
                case 1:
                    view.findViewById(R.id.guide_back_home_parent).setVisibility(View.GONE);
                    view.findViewById(R.id.guide_new_preset_parent).setVisibility(View.VISIBLE);
                    step = 2;
                    break;
                case 2:
                    view.findViewById(R.id.guide_new_preset_parent).setVisibility(View.GONE);
                    view.findViewById(R.id.guide_save_as_preset_parent).setVisibility(View.VISIBLE);
                    step = 3;
                    break;
                case 3:
                    view.findViewById(R.id.guide_save_as_preset_parent).setVisibility(View.GONE);
                    view.findViewById(R.id.guide_finish_parent).setVisibility(View.VISIBLE);
                    step = 4;
                    break;
                case 4:
                    view.findViewById(R.id.guide_finish_parent).setVisibility(View.GONE);
                    view.findViewById(R.id.guide_open_guide_banner_parent).setVisibility(View.VISIBLE);
                    step = 5;
                    break;
                case 5:
                    view.findViewById(R.id.guide_open_guide_banner_parent).setVisibility(View.GONE);
                    view.findViewById(R.id.guide_extend_key_parent).setVisibility(View.VISIBLE);
                    step = 6;
                    break;
                // The last step closes the whole guide, drops the touch listener on the root view
                // and records 2 under isFirstOpenPresetWindow. The step itself stays at 6.
                case 6:
                    view.findViewById(R.id.guide_extend_key_parent).setVisibility(View.GONE);
                    view.findViewById(R.id.cl_image_text_guide_parent).setVisibility(View.GONE);
                    view.setOnTouchListener(null);
                    MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).encode("isFirstOpenPresetWindow", 2);
                    break;
            }
            updateLayout();
            // button3 appears from step 2 onward.
            if (step > 1) button3.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_guide_back) {
            // Back reverses one step and reruns updateLayout, and returning to step 1 hides
            // button3 again.
            if (step > 1) {
                switch (step) {
                    case 2:
                        view.findViewById(R.id.guide_new_preset_parent).setVisibility(View.GONE);
                        view.findViewById(R.id.guide_back_home_parent).setVisibility(View.VISIBLE);
                        step = 1;
                        button3.setVisibility(View.GONE);
                        break;
                    case 3:
                        view.findViewById(R.id.guide_save_as_preset_parent).setVisibility(View.GONE);
                        view.findViewById(R.id.guide_new_preset_parent).setVisibility(View.VISIBLE);
                        step = 2;
                        break;
                    case 4:
                        view.findViewById(R.id.guide_finish_parent).setVisibility(View.GONE);
                        view.findViewById(R.id.guide_save_as_preset_parent).setVisibility(View.VISIBLE);
                        step = 3;
                        break;
                    case 5:
                        view.findViewById(R.id.guide_open_guide_banner_parent).setVisibility(View.GONE);
                        view.findViewById(R.id.guide_finish_parent).setVisibility(View.VISIBLE);
                        step = 4;
                        break;
                    case 6:
                        view.findViewById(R.id.guide_open_guide_banner_parent).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.guide_extend_key_parent).setVisibility(View.GONE);
                        step = 5;
                        break;
                }
                updateLayout();
            } else {
                button3.setVisibility(View.GONE);
                step = 1;
            }
        }
    }
}
