/*
 * Receives an integer seek value and the start and stop of tracking.
 */
package app.ui.listener;

import android.widget.SeekBar;

public interface SeekBarCallback {

    void onSeekValue(int i);

    void onSeekStart(SeekBar seekBar);

    void onSeekStop(SeekBar seekBar);
}
