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
}
