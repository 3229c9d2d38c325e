package com.evlerio.reader.common.cache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a list cache needs to know of its items and its info: their ids and their JSON form.
 */
public abstract class ListCacheHelper<T> {
    public abstract String getItemId(T item);

    public abstract JSONObject serializeItem(T item) throws JSONException;

    public abstract T deserializeItem(JSONObject json) throws JSONException;

    /** The info of a cache that holds none yet. */
    public abstract Object newInfo();

    public abstract JSONObject serializeInfo(Object info) throws JSONException;

    public abstract Object deserializeInfo(JSONObject json) throws JSONException;
}
