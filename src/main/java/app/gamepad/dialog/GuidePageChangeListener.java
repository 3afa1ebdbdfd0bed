/*
 * Keeps the preset guide's previous and next buttons in step with the ViewPager and records the
 * selected page in the guide's currentPage; scroll callbacks do nothing.
 */
package app.gamepad.dialog;

import androidx.viewpager.widget.ViewPager;

import com.qx.shootingplusv5application.databinding.WindowPresetGuideLayoutBinding;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final PresetGuideWindow guide;

    public GuidePageChangeListener(PresetGuideWindow guideWindow) {
        this.guide = guideWindow;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Visibility 8 is GONE and 0 is VISIBLE: page 0 hides Previous, page pageCount - 1 hides
        // Next, any other page shows both. With pageCount 1, page 0 takes the first branch, so
        // Next stays visible.
        if (i == 0) {
            ((WindowPresetGuideLayoutBinding) this.guide.binding).previousButton.setVisibility(8);
            ((WindowPresetGuideLayoutBinding) this.guide.binding).nextButton.setVisibility(0);
        } else if (i == this.guide.pageCount - 1) {
            ((WindowPresetGuideLayoutBinding) this.guide.binding).nextButton.setVisibility(8);
            ((WindowPresetGuideLayoutBinding) this.guide.binding).previousButton.setVisibility(0);
        } else {
            ((WindowPresetGuideLayoutBinding) this.guide.binding).nextButton.setVisibility(0);
            ((WindowPresetGuideLayoutBinding) this.guide.binding).previousButton.setVisibility(0);
        }
        this.guide.currentPage = i;
    }
}
