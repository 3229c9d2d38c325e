package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.cloud.DkCloudBookManifest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The store service: books' and serials' details, the books of a category, a book's authors and an
 * author's books. A status other than 0 (such as a book the store doesn't hold) comes back as the
 * result's code with no value.
 */
public class StoreApi extends WebService {
    public StoreApi(WebSession session, Account account) {
        super(session, account);
    }

    public StoreApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<DkStoreBookDetailInfo> getBookDetail(String bookId, boolean isShortener, String storePageName) throws Exception {
        JSONObject json = get("book/detail", "book_id", bookId, "shortener", String.valueOf(isShortener), "page", storePageName);
        WebResult<DkStoreBookDetailInfo> result = result(json);
        if (result.code == 0) {
            result.value = DkStoreBookDetailInfo.fromJson(json.getJSONObject("data"));
        }
        return result;
    }

    public WebResult<DkStoreFictionDetailInfo> getFictionDetail(String bookId, boolean isShortener, boolean isHdPurchaseSuit,
            int chapterCount, int startChapterIndex, int chapterSortType) throws Exception {
        JSONObject json = get("fiction/detail", "book_id", bookId, "shortener", String.valueOf(isShortener),
                "hd", String.valueOf(isHdPurchaseSuit), "count", String.valueOf(chapterCount),
                "start", String.valueOf(startChapterIndex), "sort", String.valueOf(chapterSortType));
        WebResult<DkStoreFictionDetailInfo> result = result(json);
        if (result.code == 0) {
            result.value = DkStoreFictionDetailInfo.fromJson(json.getJSONObject("data"));
        }
        return result;
    }

    /** The result's extra is "true" when the category holds more books after these. */
    public WebResult<DkStoreAbsBookInfo[]> getBookList(String categoryId, int offset, int limit) throws Exception {
        JSONObject json = get("category/books", "category_id", categoryId, "offset", String.valueOf(offset), "limit", String.valueOf(limit));
        WebResult<DkStoreAbsBookInfo[]> result = books(json);
        if (result.code == 0) {
            result.extra = String.valueOf(json.optBoolean("more"));
        }
        return result;
    }

    public WebResult<String[]> getAuthorIds(String bookId) throws Exception {
        JSONObject json = get("book/authors", "book_id", bookId);
        WebResult<String[]> result = result(json);
        if (result.code == 0) {
            result.value = strings(json.optJSONArray("author_ids"));
        }
        return result;
    }

    public WebResult<BookSummary.Page> getAuthorBooks(String authorId, int count, int offset) throws Exception {
        JSONObject json = get("author/books", "author_id", authorId, "count", String.valueOf(count), "offset", String.valueOf(offset));
        WebResult<BookSummary.Page> result = result(json);
        if (result.code == 0) {
            JSONArray items = json.getJSONArray("items");
            result.value = new BookSummary.Page();
            result.value.mBooks = new BookSummary[items.length()];
            for (int i = 0; i < items.length(); ++i) {
                result.value.mBooks[i] = BookSummary.fromJson(items.getJSONObject(i));
            }
            result.value.mFilter = json.optInt("filter");
            result.value.mHasMore = json.optBoolean("more");
        }
        return result;
    }

    /** A cloud book's manifest: the addresses of its files, and its certificate {id, key, signature} if any. */
    public WebResult<DkCloudBookManifest> getBookManifest(String bookId) throws Exception {
        JSONObject json = get("book/manifest", "book_id", bookId);
        WebResult<DkCloudBookManifest> result = result(json);
        if (result.code == 0) {
            JSONObject cert = json.optJSONObject("cert");
            result.value = new DkCloudBookManifest(bookId, strings(json.optJSONArray("files")), cert == null ? null
                    : new DkCloudBookManifest.Certification(cert.optString("id"), cert.optString("key").getBytes("UTF-8"),
                    cert.optString("signature").getBytes("UTF-8")));
        }
        return result;
    }

    /** Orders a book for the account: the order, paid already when the account owns the book. */
    public WebResult<OrderInfo> createOrder(String bookId) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/store/api/order/create", "book_id", bookId)));
        WebResult<OrderInfo> result = result(json);
        if (result.code == 0) {
            result.value = OrderInfo.fromJson(json.getJSONObject("order"));
        }
        return result;
    }

    /** Pays an order at the payment service; the value says whether it is paid. */
    public WebResult<Boolean> payOrder(String orderId, int price) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/store/api/order/pay",
                "order_id", orderId, "price", String.valueOf(price))));
        WebResult<Boolean> result = result(json);
        if (result.code == 0) {
            result.value = json.optBoolean("paid");
        }
        return result;
    }

    private JSONObject get(String path, String... kv) throws Exception {
        return readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/store/api/" + path, kv)));
    }

    private static <T> WebResult<T> result(JSONObject json) throws Exception {
        WebResult<T> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        return result;
    }

    static String[] strings(JSONArray array) {
        String[] strings = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < strings.length; ++i) {
            strings[i] = array.optString(i);
        }
        return strings;
    }

    /** The books of a store tab (banner, channel, feed or rank), for the reading channels chosen (a JSON object, "" for none). */
    public WebResult<DkStoreAbsBookInfo[]> getTabBooks(String tab, String channels) throws Exception {
        return books(get("tab/books", "tab", tab, "channels", channels));
    }

    private static WebResult<DkStoreAbsBookInfo[]> books(JSONObject json) throws Exception {
        WebResult<DkStoreAbsBookInfo[]> result = result(json);
        if (result.code == 0) {
            JSONArray items = json.getJSONArray("items");
            result.value = new DkStoreAbsBookInfo[items.length()];
            for (int i = 0; i < items.length(); ++i) {
                result.value[i] = DkStoreAbsBookInfo.fromJson(items.getJSONObject(i));
            }
        }
        return result;
    }

    /** What readers make of the book. */
    public WebResult<CommentSummary> queryCommentSummary(String bookId) throws Exception {
        JSONObject json = get("comment/summary", "book_id", bookId);
        WebResult<CommentSummary> result = result(json);
        if (result.code == 0) {
            result.value = CommentSummary.fromJson(json.getJSONObject("data"));
        }
        return result;
    }

    /** Up to count categories of books recommended beside the book. */
    public WebResult<java.util.LinkedList<BookRecommendation>> queryRelatedBooks(String bookId, int count) throws Exception {
        JSONObject json = get("book/related", "book_id", bookId, "count", String.valueOf(count));
        WebResult<java.util.LinkedList<BookRecommendation>> result = result(json);
        if (result.code == 0) {
            result.value = new java.util.LinkedList<>();
            JSONArray items = json.getJSONArray("items");
            for (int i = 0; i < items.length(); ++i) {
                result.value.add(BookRecommendation.fromJson(items.getJSONObject(i)));
            }
        }
        return result;
    }

    /** The store topics shown on the book's end page. */
    public WebResult<java.util.List<RecommendTopic>> queryRecommendTopics(String bookId) throws Exception {
        JSONObject json = get("book/topics", "book_id", bookId);
        WebResult<java.util.List<RecommendTopic>> result = result(json);
        if (result.code == 0) {
            result.value = new java.util.ArrayList<>();
            JSONArray items = json.getJSONArray("items");
            for (int i = 0; i < items.length(); ++i) {
                result.value.add(RecommendTopic.fromJson(items.getJSONObject(i)));
            }
        }
        return result;
    }

    /** The ads shown in the reader: [0] the links (AdInfo[]), [1] the apps to download (AdItem[]). */
    public WebResult<Object[][]> queryReadingAds() throws Exception {
        JSONObject json = get("ads/reading");
        WebResult<Object[][]> result = result(json);
        if (result.code == 0) {
            JSONArray links = json.getJSONArray("links");
            JSONArray apps = json.getJSONArray("apps");
            com.evlerio.reader.domain.ad.AdInfo[] infos = new com.evlerio.reader.domain.ad.AdInfo[links.length()];
            for (int i = 0; i < infos.length; ++i) {
                JSONObject item = links.getJSONObject(i);
                infos[i] = new com.evlerio.reader.domain.ad.AdInfo();
                infos[i].id = item.optString("id");
                infos[i].title = item.optString("title");
                infos[i].clickUrl = item.optString("click_url");
                infos[i].packageName = item.optString("package_name");
                infos[i].deepLink = item.optString("deep_link");
            }
            com.evlerio.reader.domain.ad.AdItem[] items = new com.evlerio.reader.domain.ad.AdItem[apps.length()];
            for (int i = 0; i < items.length; ++i) {
                JSONObject item = apps.getJSONObject(i);
                items[i] = new com.evlerio.reader.domain.ad.AdItem();
                items[i].title = item.optString("title");
                items[i].packageName = item.optString("package_name");
                String url = item.optString("download_url");
                items[i].downloadUrl = url.startsWith("/") ? ServiceUrls.get().getBaseUrl() + url : url;
            }
            result.value = new Object[][]{infos, items};
        }
        return result;
    }
}
