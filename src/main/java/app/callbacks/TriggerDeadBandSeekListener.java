/*
 * Handles one of four trigger dead-band seek bars, picked by mode. Each progress value is
 * multiplied by ten and written to the fragment's text label, its dead-zone field and the trigger
 * drawing. Releasing the bar calls the fragment's sendDeadZone.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.qx.shootingplus.ui.fragment.TriggerDeadBandFragment;
import com.qx.shootingplusv5application.databinding.FragmentTriggerDeadbandBinding;

public final class TriggerDeadBandSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final TriggerDeadBandFragment fragment;

    public TriggerDeadBandSeekListener(TriggerDeadBandFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        // Mode 0 sets trigger 1 high and the back-left drawing, mode 1 sets trigger 1 low and
        // front-left, mode 2 sets trigger 2 high and front-right, and any other mode sets trigger
        // 2 low and back-right. fromUser is not checked, so progress set from code updates the
        // same fields.
        switch (mode) {
            case 2:
                // For example, progress 7 shows "70", stores 70 and draws 70.
                fragment.binding.trigger2HighText.setText(String.valueOf(progress * 10));
                fragment.trigger2HighDeadZone = progress * 10;
                fragment.binding.triggerView.setFrontRightProgress(progress * 10);
                return;
            default:
                fragment.binding.trigger2LowText.setText(String.valueOf(progress * 10));
                fragment.trigger2LowDeadZone = progress * 10;
                fragment.binding.triggerView.setBackRightProgress(progress * 10);
                return;
            case 1:
                fragment.binding.trigger1LowText.setText(String.valueOf(progress * 10));
                fragment.trigger1LowDeadZone = progress * 10;
                fragment.binding.triggerView.setFrontLeftProgress(progress * 10);
                return;
            case 0:
                fragment.binding.trigger1HighText.setText(String.valueOf(progress * 10));
                fragment.trigger1HighDeadZone = progress * 10;
                fragment.binding.triggerView.setBackLeftProgress(progress * 10);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        switch (mode) {
            case 2:
                fragment.sendDeadZone();
                return;
            default:
                fragment.sendDeadZone();
                return;
            case 1:
                fragment.sendDeadZone();
                return;
            case 0:
                fragment.sendDeadZone();
                return;
        }
    }
}
