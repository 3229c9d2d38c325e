package com.evlerio.reader.common.webservices.evlerio;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.domain.cloud.PersonalPrefs;

/**
 * The addresses of the app's web services, all built on one base URL. The base URL is a setting:
 * setServerHost points it at another server ("http://host:port"), an empty host restores the
 * app's own.
 */
public class ServiceUrls {
    static final String DEFAULT_SERVER = "https://www.evlerio.com";
    private static final ServiceUrls sInstance = new ServiceUrls();
    private volatile String mBaseUrl = DEFAULT_SERVER;

    public static ServiceUrls get() {
        return sInstance;
    }

    public void setServerHost(String host) {
        mBaseUrl = TextUtils.isEmpty(host) ? DEFAULT_SERVER : host;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** The kind of server the app talks to (3 is staging); this build talks to the live one, 0. */
    public int getServerType() {
        return 0;
    }

    /** A store page by its link: a full URL stays as it is, a path goes on the base URL. */
    public String getStorePageUrl(String link, String query) {
        String url = link.startsWith("http://") || link.startsWith("https://") ? link
                : mBaseUrl + "/" + (link.startsWith("/") ? link.substring(1) : link);
        return TextUtils.isEmpty(query) ? url : url + (url.contains("?") ? "&" : "?") + query;
    }

    public String getStoreUrl() {
        return getStorePageUrl("store", null);
    }

    public String getBookDetailUrl(String bookId) {
        return getStorePageUrl("store/book/" + Uri.encode(bookId), null);
    }

    public String getTipUrl(String bookId, String query) {
        return getStorePageUrl("store/tip/" + Uri.encode(bookId), query);
    }

    /** The share page of the uploaded images. */
    public String getShareUrl(String[] imageUrls) {
        StringBuilder images = new StringBuilder();
        for (String imageUrl : imageUrls) {
            images.append(images.length() == 0 ? "" : ",").append(imageUrl);
        }
        return getStorePageUrl("share", "images=" + Uri.encode(images.toString()));
    }

    public String getPaymentAgreementUrl() {
        return getStorePageUrl("payment/agreement", null);
    }

    public String getPaymentHelpUrl() {
        return getStorePageUrl("payment/help", null);
    }

    public String getPaymentRulesUrl() {
        return getStorePageUrl("payment/rules", null);
    }

    public String getRechargeUrl() {
        return getStorePageUrl("personal/recharge", null);
    }

    public String getCashUrl() {
        return getStorePageUrl("personal/cash", null);
    }

    public String getCouponPageUrl() {
        return getStorePageUrl("personal/coupons", null);
    }

    public String getInviteUrl() {
        return getStorePageUrl("personal/invite", null);
    }

    public String getNotesUrl() {
        return getStorePageUrl("personal/notes", null);
    }

    public String getReadingInfoUrl() {
        return getStorePageUrl("personal/reading", null);
    }

    public String getRewardUrl() {
        return getStorePageUrl("personal/reward", null);
    }

    /** The days of the current sign-in round that the account has checked in. */
    public int getCheckInCount() {
        int count = 0;
        for (boolean signed : PersonalPrefs.get().getSignInRecords()) {
            count += signed ? 1 : 0;
        }
        return count;
    }

    /** Whether an account is logged in, so that the services know who calls. */
    public boolean isLoggedIn() {
        return com.evlerio.reader.domain.account.AccountManager.get().isLoggedIn();
    }

    /** The store's detail page of a book; page type 9 is an audio book's. */
    public String buildDetailUrl(String source, int pageType, String bookId, String query) {
        return getStorePageUrl("store/book/" + Uri.encode(bookId), "source=" + source + "&type=" + pageType
                + (TextUtils.isEmpty(query) ? "" : "&" + query));
    }

    /** The store page of a book's comments. */
    public String getCommentListUrl(String bookId) {
        return getStorePageUrl("store/comments/" + Uri.encode(bookId), null);
    }

    /** The store page of the ranking of a book's readers. */
    public String getCommentRankUrl(String bookId) {
        return getStorePageUrl("store/comments/" + Uri.encode(bookId) + "/rank", null);
    }
}
