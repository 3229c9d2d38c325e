package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONObject;

/**
 * The client of the audio-book service: a book's chapters and state, the tracks the account may
 * fetch, the listening position it saved, and what a chapter's purchase card shows.
 */
public class AudioPurchaseService extends WebService {
    public AudioPurchaseService(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<JSONObject> fetchAudioBook(String bookId) throws Exception {
        WebResult<JSONObject> result = read(buildRequest(false, url("/audio/book"), "book_id", bookId));
        if (result.value != null && result.value.optString("cover").startsWith("/")) {
            result.value.put("cover", url(result.value.getString("cover")));
        }
        return result;
    }

    /** The tracks of the book's chapters and the base url they lie under. */
    public WebResult<JSONObject> fetchTracks(String bookId) throws Exception {
        WebResult<JSONObject> result = read(buildRequest(false, url("/audio/tracks"), "book_id", bookId));
        if (result.value != null) {
            result.value.put("base_url", url(result.value.getString("base_url")));
        }
        return result;
    }

    public WebResult<JSONObject> fetchProgress(String bookId) throws Exception {
        return read(buildRequest(false, url("/audio/progress"), "book_id", bookId));
    }

    public WebResult<JSONObject> pushProgress(String bookId, int index, int seconds, String chapterId, float percent) throws Exception {
        return read(buildRequest(true, url("/audio/progress"), "book_id", bookId, "index", String.valueOf(index),
                "seconds", String.valueOf(seconds), "chapter_id", chapterId, "percent", String.valueOf(percent)));
    }

    public WebResult<JSONObject> fetchPurchaseInfo(String bookId, String chapterId, int index, int price) throws Exception {
        return read(buildRequest(false, url("/audio/purchase/info"), "book_id", bookId, "chapter_id", chapterId,
                "index", String.valueOf(index), "price", String.valueOf(price)));
    }

    private static String url(String path) {
        return ServiceUrls.get().getBaseUrl() + path;
    }

    private WebResult<JSONObject> read(java.net.HttpURLConnection request) throws Exception {
        JSONObject json = readJson(execute(request));
        WebResult<JSONObject> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        result.value = json.optJSONObject("data");
        return result;
    }
}
