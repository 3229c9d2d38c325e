// Stand-in for the app's native text kernel (libdkkernel), which can't be had here: its
// traditional-to-simplified Chinese conversion over a table of the common characters that differ.
package com.evlerio.kernel;

public final class DkUtils {
    private static final String TRADITIONAL = "簽補獎賺書幣們個來時會為說學國過這對發們後還點當動開關門問題長現實東車馬鳥魚風氣電話語讀買賣價錢線網頁號碼會員帳戶種類書架閱讀聽讀歡樂愛費領獲得贈禮活動億萬與專業華";
    private static final String SIMPLIFIED = "签补奖赚书币们个来时会为说学国过这对发们后还点当动开关门问题长现实东车马鸟鱼风气电话语读买卖价钱线网页号码会员帐户种类书架阅读听读欢乐爱费领获得赠礼活动亿万与专业华";

    private DkUtils() {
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

    // for N: the reading snapshot's blur, a plain box blur of the bitmap in place
    public static void blurBitmap(android.graphics.Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy += Math.max(1, radius / 2)) {
                    for (int dx = -radius; dx <= radius; dx += Math.max(1, radius / 2)) {
                        int px = Math.min(w - 1, Math.max(0, x + dx));
                        int py = Math.min(h - 1, Math.max(0, y + dy));
                        int c = in[py * w + px];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }
}
