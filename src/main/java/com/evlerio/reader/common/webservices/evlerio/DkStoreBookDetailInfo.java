package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A store book's detail: the book, its authors' ids and the books related to it.
 */
public class DkStoreBookDetailInfo {
    public DkStoreBookInfo mBookInfo = new DkStoreBookInfo();
    public String[] mAuthorIds = new String[0];
    public DkStoreAbsBookInfo[] mRelatedBooks = new DkStoreAbsBookInfo[0];

    public static DkStoreBookDetailInfo fromJson(JSONObject json) {
        DkStoreBookDetailInfo info = new DkStoreBookDetailInfo();
        info.read(json);
        return info;
    }

    void read(JSONObject json) {
        mBookInfo = DkStoreBookInfo.fromJson(json.optJSONObject("book") == null ? new JSONObject() : json.optJSONObject("book"));
        mAuthorIds = StoreApi.strings(json.optJSONArray("author_ids"));
        JSONArray related = json.optJSONArray("related");
        mRelatedBooks = new DkStoreAbsBookInfo[related == null ? 0 : related.length()];
        for (int i = 0; i < mRelatedBooks.length; ++i) {
            mRelatedBooks[i] = DkStoreAbsBookInfo.fromJson(related.optJSONObject(i));
        }
    }
}
