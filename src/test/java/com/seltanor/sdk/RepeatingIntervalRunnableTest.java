/*
 * Drives RepeatingIntervalRunnable on the main looper's handler with Robolectric's paused clock,
 * counting doWork calls as simulated time passes. The tests pin down that start runs once at once
 * and then every interval, that a second start only changes the interval, and that stop halts
 * further runs.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RepeatingIntervalRunnableTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int runs;
    private final RepeatingIntervalRunnable runnable = new RepeatingIntervalRunnable(handler) {
        @Override
        public void doWork() {
            runs++;
        }
    };

    /**
     * idleFor advances the clock and runs every post due by then; the count is cumulative across
     * calls.
     */
    private int runsAfter(long millis) {
        looper.idleFor(Duration.ofMillis(millis));
        return runs;
    }

    @Test
    public void runsAtOnceThenEveryInterval() {
        runnable.start(100);
        assertEquals(1, runsAfter(0));
        assertEquals(1, runsAfter(99));
        // Runs land at 0, 100, 200 and 300 ms, giving the counts 1, 1, 2 and 4.
        assertEquals(2, runsAfter(1));
        assertEquals(4, runsAfter(200));
    }

    @Test
    public void startWhileRunningOnlyReplacesTheInterval() {
        runnable.start(100);
        assertEquals(1, runsAfter(0));
        // The restart does not run at once, and the run already posted for 100 ms still fires;
        // after it the gap becomes 300, so the next run is at 400 ms.
        runnable.start(300);
        assertEquals(1, runsAfter(0));
        assertEquals(2, runsAfter(100));
        assertEquals(2, runsAfter(299));
        assertEquals(3, runsAfter(1));
    }

    @Test
    public void stopLeavesThePostedRunIdle() {
        runnable.start(100);
        assertEquals(1, runsAfter(0));
        runnable.stop();
        assertEquals(1, runsAfter(1000));
        // hasCallbacks being false shows stop removes the pending post from the handler.
        assertFalse(handler.hasCallbacks(runnable));
    }

    @Test
    public void startAfterStopRunsAgainOnOneChain() {
        runnable.start(100);
        assertEquals(1, runsAfter(50));
        runnable.stop();
        // Restarting at 50 ms runs at once and then every 100 ms on a single chain, so a leftover
        // post would show up as an extra count.
        runnable.start(100);
        assertEquals(2, runsAfter(0));
        assertEquals(3, runsAfter(100));
        assertEquals(4, runsAfter(100));
    }
}
