/*
 * Prints the pixel sizes of both close-button drawables, then runs a three-second countdown
 * through RepeatingIntervalRunnable on the main looper. Robolectric's paused clock is advanced by
 * hand, so the repeated posts fire without real waiting.
 */
package com.seltanor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library as an app would use it, with Robolectric as the host: not part of the default test
 * run; README.md gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseButtonExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        print("closeButton", ImageDrawable.closeButton(context));
        print("closeButtonPressed", ImageDrawable.closeButtonPressed(context));

        RepeatingIntervalRunnable countdown = new RepeatingIntervalRunnable(new Handler(Looper.getMainLooper())) {
            private int secondsLeft = 3;

            @Override
            public void doWork() {
                if (secondsLeft == 0) {
                    System.out.println("close button shown");
                    // Stopping ends the chain, so the rest of the five-second idle prints nothing
                    // more.
                    stop();
                } else {
                    // The post-decrement prints the current value first, so the output reads 3, 2
                    // and 1, and the fourth run finds zero.
                    System.out.println("close button in " + secondsLeft-- + " s");
                }
            }
        };
        // The first run happens at once and the rest follow every second, so they land at 0, 1, 2
        // and 3 s.
        countdown.start(1000);
        // Five simulated seconds cover all four runs; without this call no posted run would
        // execute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void print(String name, Drawable drawable) {
        System.out.println(name + ": " + drawable.getIntrinsicWidth() + " x " + drawable.getIntrinsicHeight() + " px");
    }
}
