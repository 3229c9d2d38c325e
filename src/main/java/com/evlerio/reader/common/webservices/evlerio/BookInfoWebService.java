package com.evlerio.reader.common.webservices.evlerio;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.bookshelf.BookFileInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The book-info service: titles, authors and covers of books by id. Unknown ids are left out.
 */
public class BookInfoWebService extends WebService {
    public BookInfoWebService(WebSession session, Account account) {
        super(session, account);
    }

    public WebResult<Map<String, CloudBookInfo>> fetchBookInfos(String[] bookIds) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/book/info",
                "ids", TextUtils.join(",", bookIds))));
        WebResult<Map<String, CloudBookInfo>> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        result.value = new HashMap<>();
        JSONArray books = json.optJSONArray("books");
        for (int i = 0; books != null && i < books.length(); i++) {
            JSONObject book = books.getJSONObject(i);
            CloudBookInfo info = new CloudBookInfo();
            info.bookId = book.getString("book_id");
            info.title = book.optString("title");
            info.author = book.optString("author");
            info.cover = book.optString("cover");
            result.value.put(info.bookId, info);
        }
        return result;
    }

    /** The book's files by path, in reading order, each with its SHA-1 and file name. */
    public WebResult<Map<String, BookFileInfo>> fetchBookFiles(String bookId) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/book/files", "book_id", bookId)));
        WebResult<Map<String, BookFileInfo>> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        if (result.code != 0) {
            throw new java.io.IOException(result.message);
        }
        result.value = new LinkedHashMap<>();
        JSONArray files = json.getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            BookFileInfo info = new BookFileInfo();
            info.sha1 = file.getString("sha1");
            info.fileName = file.getString("file_name");
            result.value.put(file.getString("path"), info);
        }
        return result;
    }
}
