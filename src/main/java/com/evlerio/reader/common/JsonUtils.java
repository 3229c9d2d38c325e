package com.evlerio.reader.common;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON reads that give "" or a default where the value is missing or null.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String optString(JSONObject json, String name) {
        return json == null || json.isNull(name) ? "" : json.optString(name, "");
    }

    public static JSONArray optJSONArray(JSONObject json, String name, JSONArray def) {
        JSONArray array = json == null ? null : json.optJSONArray(name);
        return array == null ? def : array;
    }
}
