/*
 * Feeds FoldStateCollector hand-built WindowLayoutInfo values and watches both the
 * ProtectedUnPeekLiveData it reports to and the state stored in WindowManagerConfig. A flat fold
 * is reported as 2, a half-opened one as 1 and a layout without a folding feature as 0. A repeat
 * of the same state reports nothing, and an observer added later receives no earlier value.
 */
package com.qx.baselib;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import androidx.activity.ComponentActivity;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
public class FoldStateCollectorTest {

    @Test
    public void onlyChangesOfTheFoldStateAreReportedAndOnlyToCurrentObservers() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        WindowManagerConfig config = new WindowManagerConfig();
        ProtectedUnPeekLiveData<Integer> changes = new ProtectedUnPeekLiveData<>();
        List<Integer> seen = new ArrayList<>();
        changes.observe(activity, seen::add);
        // The collector writes into both config and changes; the observer above is registered
        // before any emit.
        FoldStateCollector collector = new FoldStateCollector(config, changes, activity);

        emit(collector, FoldingFeature.State.FLAT);
        // This second FLAT repeats the state already reported, which is why seen holds a single 2.
        emit(collector, FoldingFeature.State.FLAT);
        emit(collector, FoldingFeature.State.HALF_OPENED);
        emit(collector, null);

        assertEquals(Arrays.asList(2, 1, 0), seen);
        // After the empty layout, config keeps 0, the last state reported.
        assertEquals(0, config.getFoldState());

        // A screen that starts observing later is not told the state from before.
        List<Integer> seenLater = new ArrayList<>();
        changes.observe(activity, seenLater::add);
        assertEquals(Collections.emptyList(), seenLater);
        // The later observer hears the first change after it registered, a 2 following the earlier
        // 0.
        emit(collector, FoldingFeature.State.FLAT);
        assertEquals(Collections.singletonList(2), seenLater);
    }

    /**
     * A null state gives a layout with no display features at all, rather than a fold.
     */
    private static void emit(FoldStateCollector collector, FoldingFeature.State state) {
        List<DisplayFeature> features = state == null
                ? Collections.emptyList() : Collections.singletonList(fold(state));
        // Seen from Java, emit is a suspending function and takes a Continuation; this one has an
        // empty context and ignores whatever it is resumed with.
        collector.emit(new WindowLayoutInfo(features), new Continuation<Unit>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NotNull Object result) {
            }
        });
    }

    private static FoldingFeature fold(FoldingFeature.State state) {
        // Between calls the fold differs only in getState; the other members return fixed values:
        // not separating, no occlusion, vertical, empty bounds.
        return new FoldingFeature() {
            @Override
            public boolean isSeparating() {
                return false;
            }

            @NotNull
            @Override
            public OcclusionType getOcclusionType() {
                return OcclusionType.NONE;
            }

            @NotNull
            @Override
            public Orientation getOrientation() {
                return Orientation.VERTICAL;
            }

            @NotNull
            @Override
            public State getState() {
                return state;
            }

            @NotNull
            @Override
            public Rect getBounds() {
                return new Rect(0, 0, 0, 0);
            }
        };
    }
}
