package com.evlerio.reader.domain.cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;


import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values that several parts of the app share, each under a key (kept in the app's "shared_storage"
 * preferences), with listeners that hear when a key's value changes.
 */
public class DkSharedStorageManager {
    public enum SharedKey {
        USER_FAV_COUNT, USER_PRIVILEGE
    }

    private static DkSharedStorageManager sInstance = null;
    private final SharedPreferences mPrefs;
    private final Map<SharedKey, List<SharedStorageListener>> mListeners = new ConcurrentHashMap<>();

    private DkSharedStorageManager(Context context) {
        mPrefs = context.getSharedPreferences("shared_storage", Context.MODE_PRIVATE);
    }

    public static void start(Context context) {
        sInstance = new DkSharedStorageManager(context);
    }

    public static DkSharedStorageManager get() {
        return sInstance;
    }

    public void addListener(SharedStorageListener listener, SharedKey key) {
        mListeners.computeIfAbsent(key, new SharedListenerListFactory()).add(listener);
    }

    public String getString(String name) {
        return mPrefs.getString(name, "");
    }

    /** Stores the key's value (at once when commit is set) and tells its listeners if it changed. */
    public void putData(SharedKey key, String data, boolean commit) {
        String old = mPrefs.getString(key.name(), null);
        SharedPreferences.Editor editor = mPrefs.edit().putString(key.name(), data);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
        if (!TextUtils.equals(old, data)) {
            for (SharedStorageListener each : mListeners.getOrDefault(key, new CopyOnWriteArrayList<>())) {
                each.onSharedDataChanged(key, old);
            }
        }
    }

    public void putString(String name, String value) {
        mPrefs.edit().putString(name, value).apply();
    }
}
