package com.evlerio.reader.domain.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account's reading notes of each book, by the book's cloud id, as the last sync left them.
 */
public class DkUserReadingNotesManager {
    private static final DkUserReadingNotesManager sInstance = new DkUserReadingNotesManager();
    private final Map<String, DkCloudAnnotation[]> mNotes = new ConcurrentHashMap<>();

    public static DkUserReadingNotesManager get() {
        return sInstance;
    }

    public void updateNotes(String cloudId, DkCloudAnnotation[] annotations) {
        mNotes.put(cloudId, annotations == null ? new DkCloudAnnotation[0] : annotations);
    }

    public DkCloudAnnotation[] getNotes(String cloudId) {
        return mNotes.getOrDefault(cloudId, new DkCloudAnnotation[0]);
    }
}
