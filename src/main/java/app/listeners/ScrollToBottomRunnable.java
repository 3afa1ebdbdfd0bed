/*
 * Scrolls the activity's message list rvMessages to its last adapter item when run. Type 0
 * animates with smoothScrollToPosition; every other type jumps straight there with
 * scrollToPosition.
 */
package app.listeners;

import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;

public final class ScrollToBottomRunnable implements Runnable {
    public final int type;
    public final IntelligentCustomerActivity activity;

    public ScrollToBottomRunnable(IntelligentCustomerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        IntelligentCustomerActivity activity = this.activity;
        switch (type) {
            case 0:
                int unused = IntelligentCustomerActivity.initialValue;
                // The last index is getItemCount() - 1, so an empty adapter passes -1 as the
                // target.
                activity.binding.rvMessages.smoothScrollToPosition(activity.intelligentAdapter.getItemCount() - 1);
                return;
            case 1:
                int unused2 = IntelligentCustomerActivity.initialValue;
                // Type 1 and the default branch run the same instant scroll.
                activity.binding.rvMessages.scrollToPosition(activity.intelligentAdapter.getItemCount() - 1);
                return;
            default:
                int unused3 = IntelligentCustomerActivity.initialValue;
                activity.binding.rvMessages.scrollToPosition(activity.intelligentAdapter.getItemCount() - 1);
        }
    }
}
