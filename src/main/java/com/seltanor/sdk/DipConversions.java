/*
 * Converts a length in dips to whole pixels using the display density of a Context.
 */
package com.seltanor.sdk;

import android.content.Context;

public class DipConversions {
    /**
     * Turns a length in density-independent pixels into whole pixels for the context's display.
     */
    public static int asIntPixels(float dips, Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, so 1.3 dips
        // at density 1.5 gives 2.
        return (int) (dips * density + 0.5f);
    }
}
