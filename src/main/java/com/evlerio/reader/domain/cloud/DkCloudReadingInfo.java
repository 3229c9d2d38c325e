package com.evlerio.reader.domain.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the reading sync keeps of a book: its identity, its cloud version (-1 when unknown), its
 * reading progress and its annotations (each null when not given).
 */
public class DkCloudReadingInfo {
    private final String mCloudId;
    private final String mBookName;
    private final boolean mIsEvlerioBook;
    private final long mCloudVersion;
    private final String mDeviceId;
    private final String mBookRevision;
    private final String mKernelVersion;
    private final DkCloudReadingProgress mProgress;
    private final DkCloudAnnotation[] mAnnotations;

    public DkCloudReadingInfo(String cloudId, String bookName, boolean isEvlerioBook, long cloudVersion, String deviceId,
            String bookRevision, String kernelVersion, DkCloudReadingProgress progress, DkCloudAnnotation[] annotations) {
        mCloudId = cloudId;
        mBookName = bookName;
        mIsEvlerioBook = isEvlerioBook;
        mCloudVersion = cloudVersion;
        mDeviceId = deviceId;
        mBookRevision = bookRevision;
        mKernelVersion = kernelVersion;
        mProgress = progress;
        mAnnotations = annotations;
    }

    /** This book's info with the progress, annotations and version given. */
    DkCloudReadingInfo with(DkCloudReadingProgress progress, DkCloudAnnotation[] annotations, long cloudVersion) {
        return new DkCloudReadingInfo(mCloudId, mBookName, mIsEvlerioBook, cloudVersion, mDeviceId, mBookRevision,
                mKernelVersion, progress, annotations);
    }

    static DkCloudAnnotation[] readAnnotations(JSONObject json) {
        JSONArray items = json == null ? null : json.optJSONArray("items");
        if (items == null) {
            return null;
        }
        DkCloudAnnotation[] annotations = new DkCloudAnnotation[items.length()];
        for (int i = 0; i < annotations.length; i++) {
            annotations[i] = DkCloudAnnotation.fromJson(items.optJSONObject(i));
        }
        return annotations;
    }

    static JSONObject writeAnnotations(DkCloudAnnotation[] annotations) throws JSONException {
        JSONArray items = new JSONArray();
        for (DkCloudAnnotation each : annotations) {
            items.put(each.toJson());
        }
        return new JSONObject().put("items", items);
    }

    static DkCloudReadingInfo fromJson(JSONObject json) {
        return new DkCloudReadingInfo(json.optString("id"), json.optString("name"), json.optBoolean("own"),
                json.optLong("version", -1), json.optString("device"), json.optString("revision"),
                json.optString("kernel"), DkCloudReadingProgress.fromJson(json.optJSONObject("progress")),
                readAnnotations(json.optJSONObject("annotations")));
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("id", mCloudId).put("name", mBookName).put("own", mIsEvlerioBook)
                .put("version", mCloudVersion).put("device", mDeviceId).put("revision", mBookRevision)
                .put("kernel", mKernelVersion);
        if (mProgress != null) {
            json.put("progress", mProgress.toJson());
        }
        if (mAnnotations != null) {
            json.put("annotations", writeAnnotations(mAnnotations));
        }
        return json;
    }

    public String getCloudId() {
        return mCloudId;
    }

    public String getBookName() {
        return mBookName;
    }

    public boolean getIsEvlerioBook() {
        return mIsEvlerioBook;
    }

    public long getCloudVersion() {
        return mCloudVersion;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getBookRevision() {
        return mBookRevision;
    }

    public String getKernelVersion() {
        return mKernelVersion;
    }

    public DkCloudReadingProgress getReadingProgress() {
        return mProgress;
    }

    public DkCloudAnnotation[] getAnnotations() {
        return mAnnotations;
    }
}
