/*
 * Clickable span drawn without an underline; since super.updateDrawState is not called, the link
 * colour is not applied either, and clicks do nothing.
 */
package app.tutorial;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * No-underline click span
 */
public final class NoUnderlineSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public final void onClick(View widget) {

    }
}
