package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A serial's detail: a book's detail, its chapter count, whether it is finished and the titles of
 * the chapters asked for.
 */
public class DkStoreFictionDetailInfo extends DkStoreBookDetailInfo {
    public int mChapterCount = 0;
    public boolean mFinished = false;
    public String[] mChapterTitles = new String[0];

    public static DkStoreFictionDetailInfo fromJson(JSONObject json) {
        DkStoreFictionDetailInfo info = new DkStoreFictionDetailInfo();
        info.read(json);
        info.mChapterCount = json.optInt("chapter_count");
        info.mFinished = json.optBoolean("finished");
        info.mChapterTitles = StoreApi.strings(json.optJSONArray("chapters"));
        return info;
    }
}
