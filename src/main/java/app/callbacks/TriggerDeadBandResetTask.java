/*
 * Clears one trigger's pending state and its progress bar on the fragment: mode 0 zeroes
 * pendingValue and the left bar, and any other mode zeroes pendingFlag and the right bar. It
 * touches views, so it must run on the UI thread.
 */
package app.callbacks;

import com.qx.shootingplus.ui.fragment.TriggerDeadBandFragment;
import com.qx.shootingplusv5application.databinding.FragmentTriggerDeadbandBinding;

public final class TriggerDeadBandResetTask implements Runnable {

    public final int mode;
    public final TriggerDeadBandFragment fragment;

    public TriggerDeadBandResetTask(TriggerDeadBandFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.pendingValue = 0;
                fragment.binding.leftTriggerProgress.setProgress(0);
                return;
            default:
                fragment.pendingFlag = 0;
                fragment.binding.rightTriggerProgress.setProgress(0);
                return;
        }
    }
}
