/*
 * Popup showing a paged banner of guide images with close, left and right controls. dismiss saves
 * currentPage to MyApplication.instance.pairIndex, and showAtLocation reads it back into the
 * banner, so reopening the popup returns to the stored page.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.view.View;

import app.base.BasePopupWindow;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowPresetGuideLayoutBinding;

import java.util.LinkedList;

public final class PresetGuideWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Page index that scrollBanner and dismiss read; this class only reads it and never assigns
     * it.
     */
    public int currentPage;
    public int pageCount;
    public LinkedList banners;

    public PresetGuideWindow(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.window_preset_guide_layout;
    }

    @Override
    public void dismiss() {
        // Clears the banner data and releases the list. banners must be non-null whenever dismiss
        // runs, since it is cleared without a check.
        super.dismiss();
        MyApplication.instance.pairIndex = currentPage;
        ((WindowPresetGuideLayoutBinding) binding).presetGuideBanner.setBannerData(null);
        banners.clear();
        banners = null;
    }

    // 16 moves to the previous page, 17 to the next one, both wrapping around
    public final void scrollBanner(int direction) {
        // With pageCount 4, direction 16 from page 0 maps to 4 - 1 = 3, and direction 17 from page
        // 3 wraps to 0. Any other direction jumps to page 0.
        int targetPosition;
        switch (direction) {
            case 16:
                int prevPage = currentPage;
                if (prevPage == 0) {
                    prevPage = pageCount;
                }
                targetPosition = prevPage - 1;
                break;
            case 17:
                if (currentPage == pageCount - 1) {
                    targetPosition = 0;
                } else {
                    targetPosition = currentPage + 1;
                }
                break;
            default:
                targetPosition = 0;
        }
        ((WindowPresetGuideLayoutBinding) binding).presetGuideBanner.setBannerCurrentItem(targetPosition);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        ((WindowPresetGuideLayoutBinding) binding).presetGuideBanner.getBannerCurrentItem();

        if (id == R.id.iv_close_preset_guide_window) {
            dismiss();
        } else if (id == R.id.iv_preset_guide_banner_left) {
            scrollBanner(16);
        } else if (id == R.id.iv_preset_guide_banner_right) {
            scrollBanner(17);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ((WindowPresetGuideLayoutBinding) binding).presetGuideBanner.setBannerCurrentItem(MyApplication.instance.pairIndex);
    }
}
