package com.evlerio.reader.common.webservices.evlerio;

import android.util.Base64;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.bookshelf.SignInStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The user-content service: the sign-in event that the shelf's pull-down shows, images put on the
 * app's server, where a share can link to it, and the account's favourite (wish-list) books.
 */
public class BookUploadApi extends WebService {
    public BookUploadApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<SignInStatus> fetchSignInStatus() throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/signin/event")));
        WebResult<SignInStatus> result = result(json, json.optInt("status", -1));
        JSONObject event = json.optJSONObject("event");
        if (result.code == 0 && event != null) {
            result.value = new SignInStatus(event.optString("title"), event.optString("button_text"), event.optString("url"),
                    event.optLong("end_time"));
        }
        return result;
    }

    /**
     * Uploads the image at image (a web address, a file path or file: URI, or a data: URI with
     * base64 data); the result's value is the address the server keeps it under.
     */
    public WebResult<String> uploadImage(String image) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/share/images",
                "image", Base64.encodeToString(readImage(image), Base64.NO_WRAP))));
        WebResult<String> result = result(json, json.getInt("status"));
        result.value = json.optString("url", null);
        return result;
    }

    private byte[] readImage(String image) throws IOException {
        if (image.startsWith("data:")) {
            return Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
        }
        InputStream in;
        if (image.startsWith("http://") || image.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
            connection.setConnectTimeout(mSession.getConnectTimeout());
            connection.setReadTimeout(mSession.getReadTimeout());
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(image.startsWith("file://") ? image.substring("file://".length()) : image);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    /** A page of the favourite books; the message holds the total count. */
    public WebResult<DkStoreBookInfo[]> getFavoriteBooks(int begin, int count) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/store/favorites",
                "begin", String.valueOf(begin), "count", String.valueOf(count))));
        WebResult<DkStoreBookInfo[]> result = result(json, json.getInt("status"));
        JSONArray items = json.optJSONArray("items");
        result.value = new DkStoreBookInfo[items == null ? 0 : items.length()];
        for (int i = 0; i < result.value.length; i++) {
            result.value[i] = DkStoreBookInfo.fromJson(items.getJSONObject(i));
        }
        return result;
    }

    public WebResult<Void> addToWishList(String bookId) throws Exception {
        return wish("add", bookId);
    }

    public WebResult<Void> removeFromWishList(String bookId) throws Exception {
        return wish("remove", bookId);
    }

    private WebResult<Void> wish(String action, String bookId) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/store/wishes/" + action, "book_id", bookId)));
        return result(json, json.getInt("status"));
    }

    /** The days the account signed in, in all. */
    public WebResult<Integer> fetchSignInDays() throws Exception {
        return count("/signin/days");
    }

    /** The account's points of the given kind. */
    public WebResult<Integer> fetchPoints(int type) throws Exception {
        return count("/signin/points", "type", String.valueOf(type));
    }

    /** The coins that daily sign-ins gave, of the given kinds, over the last days (-1: all). */
    public WebResult<Integer> fetchDailyCount(int days, java.util.List<Integer> types) throws Exception {
        return count("/signin/daily", "days", String.valueOf(days), "types", android.text.TextUtils.join(",", types));
    }

    /** The coins that shares gave. */
    public WebResult<Integer> fetchShareCount() throws Exception {
        return count("/signin/shares");
    }

    /** The book that the id names on the store: its id to open it by. */
    public WebResult<String> queryBook(String bookId) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/store/api/book/detail", "book_id", bookId)));
        WebResult<String> result = result(json, json.optInt("status", -1));
        JSONObject data = json.optJSONObject("data");
        JSONObject book = data == null ? null : data.optJSONObject("book");
        result.value = book == null ? null : book.optString("book_id", null);
        return result;
    }

    /** Orders a resign of missed sign-in days for the price in coins, paid by the payment method. */
    public WebResult<Integer> resign(int price, String payment) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/signin/resign",
                "price", String.valueOf(price), "payment", payment)));
        WebResult<Integer> result = result(json, json.optInt("status", -1));
        result.value = json.optInt("price");
        return result;
    }

    private WebResult<Integer> count(String path, String... kv) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + path, kv)));
        WebResult<Integer> result = result(json, json.optInt("status", -1));
        result.value = json.optInt("count");
        return result;
    }

    /** Whether the account may add funds on credit. */
    public WebResult<Boolean> queryCreditEnabled() throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/personal/credit")));
        WebResult<Boolean> result = result(json, json.optInt("status", -1));
        result.value = json.optBoolean("enabled");
        return result;
    }

    /** The account's cash balance of the given kind. */
    public WebResult<Integer> queryCashBalance(int type) throws Exception {
        return count("/personal/cash", "type", String.valueOf(type));
    }

    /** The account's coupons of the given kinds that came in the last days (-1: all). */
    public WebResult<Integer> queryCouponCount(int days, java.util.List<Integer> types) throws Exception {
        return count("/personal/coupons", "days", String.valueOf(days), "types", android.text.TextUtils.join(",", types));
    }

    /** The account's coupons of the store's events, beside the ordinary ones. */
    public WebResult<Integer> queryExtraCouponCount() throws Exception {
        return count("/personal/coupons/extra");
    }

    public WebResult<Integer> queryRewardCount() throws Exception {
        return count("/personal/rewards");
    }

    /** The store's event banners: each event page's address, then its image's, in the server's order. */
    public WebResult<java.util.LinkedHashMap<String, String>> queryBanners() throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/personal/banners")));
        WebResult<java.util.LinkedHashMap<String, String>> result = result(json, json.optInt("status", -1));
        result.value = new java.util.LinkedHashMap<>();
        org.json.JSONArray banners = json.optJSONArray("banners");
        for (int i = 0; banners != null && i < banners.length(); i++) {
            result.value.put(banners.getJSONObject(i).optString("link"), banners.getJSONObject(i).optString("image"));
        }
        return result;
    }

    /** The store's current id of a book known by an older id (the same id if it has not changed). */
    public WebResult<String> queryNewBookId(String bookId) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/store/api/book/new_id", "book_id", bookId)));
        WebResult<String> result = result(json, json.getInt("status"));
        result.value = json.optString("new_id", bookId);
        return result;
    }

    /** A result of the answer's message and the given code, with no value yet. */
    private static <T> WebResult<T> result(JSONObject json, int code) {
        WebResult<T> result = new WebResult<>();
        result.code = code;
        result.message = json.optString("msg");
        return result;
    }
}
