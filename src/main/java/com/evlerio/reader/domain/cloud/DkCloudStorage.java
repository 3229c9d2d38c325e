package com.evlerio.reader.domain.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.ui.store.CloudBookDownloader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Syncs a book's reading info with the reading sync service: its progress (the later of the
 * device's and the cloud's wins) and its annotations (a conflict with the cloud's copy is settled
 * by the strategy given). The device keeps the last synced info of each book and the cloud
 * versions it was synced on.
 */
public class DkCloudStorage {
    /** How a conflict of annotations is settled: merged by id (the later change wins), or one side taken. */
    public enum ConflictStrategy {
        MERGE, USE_LOCAL, USE_CLOUD
    }

    private static DkCloudStorage sInstance = null;
    private final SharedPreferences mPrefs;

    private DkCloudStorage(Context context) {
        mPrefs = context.getSharedPreferences("cloud_reading", Context.MODE_PRIVATE);
    }

    public static void start(Context context) {
        sInstance = new DkCloudStorage(context);
    }

    public static DkCloudStorage get() {
        return sInstance;
    }

    /** Asks the store for a book's manifest and certificate; the listener hears the answer. */
    public void queryBookManifest(String bookUuid, BookManifestListener listener) {
        new CloudBookDownloader.ManifestSession(bookUuid, listener).open();
    }

    /** Syncs the progress, then the annotations; or the annotations alone. */
    public void syncReadingInfo(DkCloudReadingInfo info, boolean annotationsOnly, ConflictStrategy strategy, String tag,
            ReadingInfoSyncListener listener) {
        AccountManager.get().queryAccount(new ReadingInfoUploadCallback(this, info, annotationsOnly, strategy, tag, listener));
    }

    /** Syncs the progress of a shelf book, then its annotations. */
    public void syncReadingProgress(DkCloudReadingInfo info, int syncType, BookshelfItem item, String bookKey,
            AnnotationSyncListener listener, ConflictStrategy strategy) {
        AccountManager.get().queryAccount(new ReadingProgressSyncCallback(this, info, syncType, item, bookKey, listener, strategy));
    }

    /** Uploads these annotations of a book; on a conflict they win over the cloud's. */
    public void uploadAnnotations(DkCloudReadingInfo info, DkCloudAnnotation[] annotations, String tag,
            AnnotationSyncListener listener) {
        AccountManager.get().queryAccount(new AnnotationUploadCallback(this, info, annotations, tag, listener));
    }

    /** The book's info as the last sync left it, or null. */
    public DkCloudReadingInfo getReadingInfo(String cloudId) {
        String json = mPrefs.getString("info_" + cloudId, null);
        try {
            return json == null ? null : DkCloudReadingInfo.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    void storeReadingInfo(DkCloudReadingInfo info) {
        try {
            mPrefs.edit().putString("info_" + info.getCloudId(), info.toJson().toString()).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The cloud version of the book's progress or annotations that the device last synced on; 0 for none. */
    long getSyncedVersion(String kind, String cloudId) {
        return mPrefs.getLong(kind + "_" + cloudId, 0);
    }

    void setSyncedVersion(String kind, String cloudId, long version) {
        mPrefs.edit().putLong(kind + "_" + cloudId, version).apply();
    }

    /** A shelf book's progress syncs as any book's does (requestReadingInfoSync). */
    void requestProgressSync(int syncType, BookshelfItem item, DkCloudReadingInfo request, Account account,
            DkCloudReadingInfo local, String tag, ReadingInfoSyncListener listener) {
        requestReadingInfoSync(request, account, local, tag, listener);
    }

    void requestReadingInfoSync(DkCloudReadingInfo request, Account account, DkCloudReadingInfo local, String tag,
            ReadingInfoSyncListener listener) {
        new ReadingDataSyncSession(this, account, local, null, tag, new ReadingInfoAnnotationListener(listener)).open();
    }

    void requestAnnotationsSync(DkCloudReadingInfo request, Account account, DkCloudReadingInfo local,
            ConflictStrategy strategy, String tag, ReadingInfoSyncListener listener) {
        requestAnnotationsSync(request, account, local, strategy, tag, new ReadingInfoAnnotationListener(listener));
    }

    void requestAnnotationsSync(DkCloudReadingInfo request, Account account, DkCloudReadingInfo local,
            ConflictStrategy strategy, String tag, AnnotationSyncListener listener) {
        new ReadingDataSyncSession(this, account, local, strategy, tag, listener).open();
    }

    void requestAnnotationsUpload(DkCloudReadingInfo request, Account account, DkCloudReadingInfo local,
            DkCloudAnnotation[] annotations, String tag, AnnotationSyncListener listener) {
        requestAnnotationsSync(request, account, local.with(local.getReadingProgress(), annotations, local.getCloudVersion()),
                ConflictStrategy.USE_LOCAL, tag, listener);
    }

    /** The annotations that settle a conflict between the device's and the cloud's. */
    static DkCloudAnnotation[] merge(DkCloudAnnotation[] local, DkCloudAnnotation[] cloud, ConflictStrategy strategy) {
        if (strategy == ConflictStrategy.USE_LOCAL) {
            return local;
        }
        if (strategy == ConflictStrategy.USE_CLOUD) {
            return cloud;
        }
        Map<String, DkCloudAnnotation> merged = new LinkedHashMap<>();
        for (DkCloudAnnotation each : cloud) {
            merged.put(each.getId(), each);
        }
        for (DkCloudAnnotation each : local) {
            DkCloudAnnotation other = merged.get(each.getId());
            if (other == null || each.getModifiedTime() >= other.getModifiedTime()) {
                merged.put(each.getId(), each);
            }
        }
        return new ArrayList<>(merged.values()).toArray(new DkCloudAnnotation[0]);
    }

    static DkCloudAnnotation[] orEmpty(DkCloudAnnotation[] annotations) {
        return annotations == null ? new DkCloudAnnotation[0] : Arrays.copyOf(annotations, annotations.length);
    }
}
