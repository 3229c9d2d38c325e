package com.evlerio.kernel;

import android.graphics.Bitmap;

/**
 * Stand-in for the reader kernel's native utilities (a native library that no registry serves):
 * blurBitmap blurs a mutable bitmap in place with a box blur of the given radius; cht2chsText writes the
 * traditional Chinese characters of a table of the common ones that differ in their simplified form.
 */
public final class DkUtils {
    private static final String TRADITIONAL = "簽補獎賺書幣們個來時會為說學國過這對發們後還點當動開關門問題長現實東車馬鳥魚風氣電話語讀買賣價錢線網頁號碼會員帳戶種類書架閱讀聽讀歡樂愛費領獲得贈禮活動億萬與專業華";
    private static final String SIMPLIFIED = "签补奖赚书币们个来时会为说学国过这对发们后还点当动开关门问题长现实东车马鸟鱼风气电话语读买卖价钱线网页号码会员帐户种类书架阅读听读欢乐爱费领获得赠礼活动亿万与专业华";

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

    /** The text with each traditional character of the table written in its simplified form. */
    public static String cht2chsText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int at = TRADITIONAL.indexOf(c);
            out.append(at >= 0 ? SIMPLIFIED.charAt(at) : c);
        }
        return out.toString();
    }
}
