/*
 * Drives a scrollable view from an animator's values and decides whether nested content can be
 * pulled. startScrollIfPossible arms the listener with a starting offset, but only when scrollView
 * can still scroll in that direction. Each onAnimationUpdate then scrolls scrollView by the change
 * since the last value, scaled by its scaleY. findNestedTarget walks down the view tree to the
 * child under a touch point. canNestedScrollUp and canNestedScrollDown ask the
 * SimpleBoundaryDecider about targetView. translateHeaders moves header views, the root view and
 * the optional topView and bottomView by a vertical translation.
 */
package scroll;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class RefreshAnimationListener
        implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The last animated value applied; onAnimationUpdate scrolls only by the difference from it.
     */
    public int lastOffset = 0;
    public final View rootView;
    public View targetView;
    /**
     * scrollView starts as the root view. topView and bottomView stay null until set from outside;
     * after that they follow the positive or negative part of each translation.
     */
    public View scrollView, topView, bottomView;
    /**
     * These flags can veto canNestedScrollDown and canNestedScrollUp whatever the decider says.
     */
    public boolean downEnabled = true;
    public boolean upEnabled = true;
    public final SimpleBoundaryDecider nestedHelper;

    public RefreshAnimationListener(final View view) {
        targetView = scrollView = rootView = view;
        final SimpleBoundaryDecider helper = new SimpleBoundaryDecider();
        // Lets the decider allow load-more even when the content does not fill the view.
        helper.mEnableLoadMoreWhenContentNotFull = true;
        nestedHelper = helper;
    }

    /**
     * Searches children from the last-added one down, as later children draw above earlier ones.
     * It takes the first child hit by point and descends into it when it is a ViewPager or not
     * scrollable, returning what that search yields. It returns default_ when no child is hit or
     * parent is not a ViewGroup.
     */
    public static View findNestedTarget(final View parent, final PointF point, final View default_) {
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            View view;
            PointF child = new PointF();
            View target;
            for (int i = parentGroup.getChildCount(); i > 0; --i) {
                view = parentGroup.getChildAt(i - 1);
                if (SmartUtil.isTransformedTouchPointInView(parentGroup, view, point.x,
                        point.y, child)) {
                    // A ViewPager is descended into even though it scrolls, so the target becomes
                    // the page's content rather than the pager.
                    if (view instanceof ViewPager || !SmartUtil.isScrollableView(view)) {
                        // point is shifted by the offset that isTransformedTouchPointInView wrote
                        // into child, then shifted back afterwards, so the caller's PointF is
                        // unchanged on return.
                        point.offset(child.x, child.y);
                        target = findNestedTarget(view, point,
                                default_);
                        point.offset(-child.x, -child.y);
                        view = target;
                    }
                    return view;
                }
            }
        }
        return default_;
    }

    /**
     * Each check needs both its flag and the decider's answer for targetView.
     */
    public final boolean canNestedScrollUp() {
        return upEnabled && nestedHelper.canRefresh(targetView);
    }

    public final boolean canNestedScrollDown() {
        return downEnabled && nestedHelper.canLoadMore(targetView);
    }

    /**
     * An id of -1 skips that header; ids not found under rootView are skipped as well.
     */
    public final void translateHeaders(final int translation, final int topId, final int bottomId) {
        boolean isTanslatedTop = false;
        boolean isTranslatedBottom = false;

        View header;
        if (topId != -1) {
            header = rootView.findViewById(topId);
            if (header != null) {
                // A positive translation moves the top header down; otherwise any leftover
                // positive offset is reset to 0.
                if (translation > 0) {
                    header.setTranslationY(translation);
                    isTanslatedTop = true;
                } else {
                    if (header.getTranslationY() > 0) {
                        header.setTranslationY(0);
                    }
                }
            }
        }
        if (bottomId != -1) {
            header = rootView.findViewById(bottomId);
            if (header != null) {
                // A negative translation moves the bottom header; zero or positive translation
                // clears a leftover negative offset.
                if (translation < 0) {
                    header.setTranslationY(translation);
                    // the bottom view takes the translation, so the root stays in place
                    rootView.setTranslationY(0);
                    isTranslatedBottom = true;
                } else {
                    if (header.getTranslationY() < 0) {
                        header.setTranslationY(0);
                    }
                }
            }
        }
        // The root moves only when no header took the translation. E.g. translation 50 with no top
        // header found moves the root by 50; with one found, the header moves 50 and the root is
        // held at 0.
        if (!isTranslatedBottom) {
            if (!isTanslatedTop) {
                rootView.setTranslationY(translation);
            } else {
                rootView.setTranslationY(0);
            }
        }

        // topView gets only the positive part and bottomView only the negative part; e.g. -30
        // leaves topView at 0 and moves bottomView by -30.
        if (this.topView != null)
            this.topView.setTranslationY(Math.max(0, translation));
        if (this.bottomView != null)
            this.bottomView.setTranslationY(Math.min(0, translation));
    }

    /**
     * A negative translation needs canScrollVertically(1) and a positive one needs
     * canScrollVertically(-1). On success lastOffset is primed and this is returned; otherwise it
     * returns null, including for 0 or a null scrollView.
     */
    public final RefreshAnimationListener startScrollIfPossible(final int translation) {
        if (scrollView != null && translation != 0 &&
                ((translation < 0 && scrollView.canScrollVertically(1))
                        || (translation > 0 && scrollView.
                        canScrollVertically(-1)))) {
            lastOffset = translation;
            return this;
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(
            final ValueAnimator valueAnimator) {
        // The value is cast to int outside the try, so the animator must produce Integer values or
        // a ClassCastException escapes.
        final int currentTranslation = (int) valueAnimator.getAnimatedValue();
        try {
            // Scrolls by the change since the previous frame, e.g. lastOffset 100, value 60 and
            // scaleY 1 scroll by -40.
            float diff = (currentTranslation - lastOffset) *
                    scrollView.getScaleY();
            // List views move their items through scrollListBy rather than scrollBy.
            if (scrollView instanceof AbsListView) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                ((AbsListView) scrollView).scrollListBy((int) diff);
            } else {
                scrollView.scrollBy(0, (int) diff);
            }

        } catch (final Throwable th) {
            // Any failure, including a null scrollView, is printed and swallowed, and lastOffset
            // still advances.
            th.printStackTrace();
        }

        lastOffset = currentTranslation;
    }
}
