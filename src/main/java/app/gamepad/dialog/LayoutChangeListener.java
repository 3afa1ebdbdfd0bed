/*
 * Global layout callback with two uses chosen by mode. Modes 0 to 2 unregister themselves on their
 * first call, which gives a one-shot hook on a view. Any other mode watches an
 * IntelligentCustomerActivity for the soft keyboard opening and then scrolls its message list to
 * the bottom.
 */
package app.gamepad.dialog;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;

import app.listeners.ScrollToBottomRunnable;

/**
 * OnGlobalLayoutListener implementation
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    /**
     * The target is typed as KeyEvent.Callback so it can hold either a View (modes 0 to 2) or the
     * activity (other modes). Each branch casts it, so a target of the wrong kind fails at the
     * cast.
     */
    public final KeyEvent.Callback target;

    public LayoutChangeListener(KeyEvent.Callback target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
            case 1:
            // After removing itself on the first call, this listener does no work on later layout
            // passes.
            case 2: {
                ((View) target).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            }
            default: {
                Rect visibleRect = new Rect();
                int defaultIndex = IntelligentCustomerActivity.initialValue;
                IntelligentCustomerActivity activity = (IntelligentCustomerActivity) target;
                ((ActivityIntelligentCustomerBinding) ((Object) activity.binding))
                        .layoutRoot
                        .getWindowVisibleDisplayFrame(visibleRect);
                int screenHeight = ((ActivityIntelligentCustomerBinding) ((Object) activity.binding)).layoutRoot.getHeight();
                // The covered height is the root height minus the bottom of the visible frame. For
                // example, a height of 2000 and a bottom of 1200 give 800, which is above the 300
                // threshold.
                int keyboardHeight = screenHeight - visibleRect.bottom;
                // the keyboard is treated as shown when it covers more than 15% of the height
                if (keyboardHeight > ((double) screenHeight) * 0.15) {
                    Log.d("index", "onGlobalLayout: --------" + activity.pageIndex);
                    // On page 0 the message list is scrolled to the bottom after 100 ms. On any
                    // other page, only pageIndex is reset to 0 and no scroll happens this time.
                    if (activity.pageIndex == 0) {
                        if (activity.intelligentAdapter.getItemCount() >= 0) {
                            ((ActivityIntelligentCustomerBinding) ((Object) activity.binding))
                                    .rvMessages
                                    .postDelayed(new ScrollToBottomRunnable(activity, 0), 100L);
                        }
                    } else {
                        activity.pageIndex = 0;
                    }
                }
            }
        }
    }
}
