// Stand-in for ENViews (moe.codeest.enviews, not served): a start button that shows play or pause.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Draws a triangle while stopped and two bars while playing; no animation. */
public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_PAUSE;
    private int duration;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setContentDescription("Play");
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /** Shows the playing look (pause bars). */
    public void play() {
        state = STATE_PLAY;
        setContentDescription("Pause");
        invalidate();
    }

    /** Shows the stopped look (play triangle). */
    public void pause() {
        state = STATE_PAUSE;
        setContentDescription("Play");
        invalidate();
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (state == STATE_PLAY) {
            canvas.drawRect(w * 0.3f, h * 0.25f, w * 0.45f, h * 0.75f, paint);
            canvas.drawRect(w * 0.55f, h * 0.25f, w * 0.7f, h * 0.75f, paint);
        } else {
            Path path = new Path();
            path.moveTo(w * 0.35f, h * 0.25f);
            path.lineTo(w * 0.75f, h * 0.5f);
            path.lineTo(w * 0.35f, h * 0.75f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
