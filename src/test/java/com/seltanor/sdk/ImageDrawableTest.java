/*
 * Checks ImageDrawable under Robolectric. Each close-button call must return a new drawable over
 * one shared cached bitmap, and the pressed image must be a separate bitmap.
 * createDrawableFromBitmap must size its result by the screen density.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImageDrawableTest {
    /**
     * JUnit builds a new instance per test, so each test gets the application configured with its
     * own qualifiers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void closeButtonDecodesOnceAndSharesTheBitmap() {
        BitmapDrawable first = (BitmapDrawable) ImageDrawable.closeButton(context);
        BitmapDrawable second = (BitmapDrawable) ImageDrawable.closeButton(context);
        // assertSame compares references, so passing shows one cached bitmap is reused rather than
        // decoded per call, while each call still wraps it in a fresh drawable.
        assertNotSame(first, second);
        assertSame(first.getBitmap(), second.getBitmap());
        assertEquals(40, first.getBitmap().getWidth());
        assertEquals(40, first.getBitmap().getHeight());
    }

    @Test
    public void closeButtonPressedIsItsOwnCachedImage() {
        BitmapDrawable pressed = (BitmapDrawable) ImageDrawable.closeButtonPressed(context);
        assertSame(pressed.getBitmap(), ((BitmapDrawable) ImageDrawable.closeButtonPressed(context)).getBitmap());
        // sameAs compares pixel content, so the pressed image must differ in its pixels, not just
        // be another object.
        assertFalse(pressed.getBitmap().sameAs(((BitmapDrawable) ImageDrawable.closeButton(context)).getBitmap()));
        assertEquals(40, pressed.getBitmap().getWidth());
    }

    @Test
    public void drawnSizeFollowsTheDefaultScreen() {
        assertEquals(40, drawnWidth());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void drawnSizeFollowsADenserScreen() {
        // xhdpi doubles the default mdpi density, and the expected width goes from 40 to 160.
        assertEquals(160, drawnWidth());
    }

    private int drawnWidth() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Tagging the bitmap at DENSITY_MEDIUM (160) fixes its source density, so the two size
        // tests differ only in the screen qualifier.
        bitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
        return ImageDrawable.createDrawableFromBitmap(bitmap, context).getIntrinsicWidth();
    }
}
