package com.evlerio.kernel;

import android.graphics.Bitmap;

/**
 * Stand-in for the reader kernel's native utilities (a native library that no registry serves):
 * blurBitmap blurs a mutable bitmap in place with a box blur of the given radius.
 */
public final class DkUtils {
    private DkUtils() {
    }

    public static void blurBitmap(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0 || radius <= 0) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        boxPass(pixels, out, w, h, radius, 1, w);
        boxPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each line of n pixels (step apart; lines stride apart) over a window of 2r+1. */
    private static void boxPass(int[] in, int[] out, int n, int lines, int r, int step, int stride) {
        for (int line = 0; line < lines; ++line) {
            int base = line * stride;
            for (int i = 0; i < n; ++i) {
                long a = 0, red = 0, g = 0, b = 0;
                int from = Math.max(0, i - r), to = Math.min(n - 1, i + r);
                for (int j = from; j <= to; ++j) {
                    int c = in[base + j * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int count = to - from + 1;
                out[base + i * step] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
            }
        }
    }
}
