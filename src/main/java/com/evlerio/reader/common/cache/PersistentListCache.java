package com.evlerio.reader.common.cache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * A list of items kept by id in a CacheStores file, at most maxItems of them (the oldest go
 * first), with one info object beside them. Queries read the items in the order they came, then
 * filter, sort and page them.
 */
public class PersistentListCache<T> {
    private final String mName;
    private final CacheStores mStores;
    private final ListCacheHelper<T> mHelper;
    private final int mMaxItems;

    public PersistentListCache(String name, CacheStores stores, ListCacheHelper<T> helper, int maxItems) {
        mName = name;
        mStores = stores;
        mHelper = helper;
        mMaxItems = maxItems;
    }

    public ListCacheHelper<T> getListCacheHelper() {
        return mHelper;
    }

    /** Empties a cache whose schema version is another one, and notes the version. */
    public void upgradeVersion(int version) {
        Object[] info = mStores.readInfo(mName);
        if (info == null || (Integer) info[0] != version) {
            mStores.clear(mName);
            mStores.writeInfo(mName, version, null);
        }
    }

    public Object queryInfo() {
        Object[] info = mStores.readInfo(mName);
        try {
            return info == null || info[1] == null ? mHelper.newInfo()
                    : mHelper.deserializeInfo(new JSONObject((String) info[1]));
        } catch (JSONException e) {
            return mHelper.newInfo();
        }
    }

    public void updateInfo(Object info) {
        Object[] old = mStores.readInfo(mName);
        try {
            mStores.writeInfo(mName, old == null ? 0 : (Integer) old[0], mHelper.serializeInfo(info).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public T queryItem(String id) {
        String data = id == null ? null : mStores.readItem(mName, id);
        return data == null ? null : read(data);
    }

    public Collection<T> queryItems(CacheFilter<T> filter, Comparator<T> comparator, ItemRange range) {
        List<T> items = new ArrayList<>();
        for (String data : mStores.readItems(mName)) {
            T item = read(data);
            if (item != null && (filter == null || filter.accept(item))) {
                items.add(item);
            }
        }
        if (comparator != null) {
            items.sort(comparator);
        }
        if (range != null) {
            int start = Math.min(Math.max(range.start, 0), items.size());
            items = new ArrayList<>(items.subList(start, Math.min(items.size(), start + Math.max(range.count, 0))));
        }
        return items;
    }

    public void insertItem(T item) {
        insertItems(Arrays.asList(item));
    }

    /** Writes the items; one already held by its id is replaced. */
    public void insertItems(Collection<T> items) {
        for (T item : items) {
            try {
                mStores.writeItem(mName, mHelper.getItemId(item), mHelper.serializeItem(item).toString());
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        mStores.trimItems(mName, mMaxItems);
    }

    public void updateItem(T item) {
        insertItem(item);
    }

    public void deleteItems(Collection<T> items) {
        for (T item : items) {
            mStores.deleteItem(mName, mHelper.getItemId(item));
        }
    }

    /** Keeps just these items. */
    public void replaceWithItems(T[] items) {
        Object[] info = mStores.readInfo(mName);
        mStores.clear(mName);
        if (info != null) {
            mStores.writeInfo(mName, (Integer) info[0], (String) info[1]);
        }
        insertItems(Arrays.asList(items));
    }

    private T read(String data) {
        try {
            return mHelper.deserializeItem(new JSONObject(data));
        } catch (JSONException e) {
            return null;
        }
    }
}
