package com.qx.shootingplus.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.qx.shootingplus.gamepad.player.GameIntroductionVideoPlayer;
import com.qx.shootingplusv5application.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The firmware screens' upgrade button and the game-introduction player, as their layouts build them. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAndIntroduceViewsTest {

    private View inflate(int layout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return LayoutInflater.from(activity).inflate(layout, (ViewGroup) null, false);
    }

    @Test
    public void upgradeButtonRefusesTapsWhileUpgradingAndCapsProgress() {
        ProgressButton button = inflate(R.layout.activity_firmware_upgrade769).findViewById(R.id.progress);
        AtomicInteger clicks = new AtomicInteger();
        button.setOnClickListener(v -> clicks.incrementAndGet());

        button.setIsTouch(false);
        button.performClick();
        button.setProgress(150);
        assertEquals(0, clicks.get());
        assertEquals(100, button.getProgress());

        button.setIsTouch(true);
        button.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void dragOverIntroductionVideoPicksSeekPosition() {
        GameIntroductionVideoPlayer player = inflate(R.layout.window_game_introduce_layout_new).findViewById(R.id.game_introduce_play_video);
        player.layout(0, 0, 1000, 500);
        player.setUp("http://127.0.0.1/intro.mp4", true, "");
        player.startPlayLogic();
        ShadowLooper.idleMainLooper();

        long t = SystemClock.uptimeMillis();
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 110, 100, 0));
        assertFalse(player.getChangePosition());
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 600, 100, 0));
        player.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 600, 100, 0));

        assertTrue(player.getChangePosition());
        // Half the width over a 10 s clip: 5 s.
        assertEquals(5000, player.getSeekTimePosition());
        assertEquals(5000, player.getCurrentPositionWhenPlaying());
    }
}
