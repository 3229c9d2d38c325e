package com.evlerio.reader.domain.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a book was read up to (its position as text), on which device and when.
 */
public class DkCloudReadingProgress {
    private final String mStartPos;
    private final String mDeviceId;
    private final long mTime;

    public DkCloudReadingProgress(String startPos, String deviceId, long time) {
        mStartPos = startPos;
        mDeviceId = deviceId;
        mTime = time;
    }

    static DkCloudReadingProgress fromJson(JSONObject json) {
        return json == null || !json.has("start") ? null
                : new DkCloudReadingProgress(json.optString("start"), json.optString("device"), json.optLong("time"));
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("start", mStartPos).put("device", mDeviceId).put("time", mTime);
    }

    public String getStartPos() {
        return mStartPos;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public long getTime() {
        return mTime;
    }
}
