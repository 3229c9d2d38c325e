/*
 * Orders text views by how dark their current text color is.
 */
package com.evlerio.reader.domain.statistics.viewlog;

import android.graphics.Color;
import android.widget.TextView;

class TextColorComparator {

    public static int compareTextColor(TextView o1, TextView o2) {
        if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        } else {
            // Never returns 0, because ties give -1. luminance maps black to 1 and white to 0, so
            // the darker text compares greater.
            return luminance(o1.getCurrentTextColor()) > luminance(o2.getCurrentTextColor()) ? 1 : -1;
        }
    }

    private static double luminance(int color) {
        return 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }
}
