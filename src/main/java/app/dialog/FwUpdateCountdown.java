/*
 * Six-second countdown that gates the firmware-update tips dialog. Each tick rewrites the read
 * checkbox label with the seconds left. On finish, the checkbox is enabled and checked, and the
 * confirm button gets an orange rounded background and white text and is enabled. A SwitchListener
 * built with code 3 and this timer is attached to the checkbox last, so the programmatic
 * setChecked(true) does not reach it.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;

import app.callbacks.SwitchListener;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogFwUpdateTipsBinding;

public final class FwUpdateCountdown extends CountDownTimer {

    public final PromptDialog dialog;

    public FwUpdateCountdown(PromptDialog dialog) {
        super(6_000L, 1_000L);
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        PromptDialog dialog = this.dialog;
        ((DialogFwUpdateTipsBinding) dialog.binding).readCheckBox.setEnabled(true);
        ((DialogFwUpdateTipsBinding) dialog.binding).readCheckBox.setText(dialog.context.getString(R.string.have_read));
        ((DialogFwUpdateTipsBinding) dialog.binding).readCheckBox.setChecked(true);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(50.0f);
        drawable.setColor(Color.parseColor("#FF8D1A"));
        ((DialogFwUpdateTipsBinding) dialog.binding).confirmButton.setBackgroundDrawable(drawable);
        ((DialogFwUpdateTipsBinding) dialog.binding).confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
        ((DialogFwUpdateTipsBinding) dialog.binding).confirmButton.setEnabled(true);

        ((DialogFwUpdateTipsBinding) dialog.binding).readCheckBox.setOnCheckedChangeListener(new SwitchListener(3, this));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,980 ms remaining shows as (4) and the label never shows
        // a fraction.
        long seconds = millisUntilFinished / 1_000L;
        PromptDialog dialog = this.dialog;
        ((DialogFwUpdateTipsBinding) dialog.binding).readCheckBox.setText(dialog.context.getString(R.string.have_read) + " (" + seconds + ")");
    }
}
