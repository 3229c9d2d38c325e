package com.evlerio.reader.domain.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A note or highlight in a book, as the reading sync keeps it: its id, the text range it marks, the
 * note written on it and when it was last changed.
 */
public class DkCloudAnnotation {
    private final String mId;
    private final String mStartPos;
    private final String mEndPos;
    private final String mNote;
    private final long mModifiedTime;

    public DkCloudAnnotation(String id, String startPos, String endPos, String note, long modifiedTime) {
        mId = id;
        mStartPos = startPos;
        mEndPos = endPos;
        mNote = note;
        mModifiedTime = modifiedTime;
    }

    static DkCloudAnnotation fromJson(JSONObject json) {
        return new DkCloudAnnotation(json.optString("id"), json.optString("start"), json.optString("end"),
                json.optString("note"), json.optLong("modified"));
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", mId).put("start", mStartPos).put("end", mEndPos).put("note", mNote)
                .put("modified", mModifiedTime);
    }

    public String getId() {
        return mId;
    }

    public String getStartPos() {
        return mStartPos;
    }

    public String getEndPos() {
        return mEndPos;
    }

    public String getNote() {
        return mNote;
    }

    public long getModifiedTime() {
        return mModifiedTime;
    }
}
