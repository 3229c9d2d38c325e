/*
 * Builds a new JSON object from the keys of two inputs; when a key appears in both, the second
 * input's value is kept, e.g. {"a":1} and {"a":2,"b":3} give {"a":2,"b":3}.
 */
package com.evlerio.reader.domain.statistics.autolog.core;

import org.json.JSONObject;

public class EventJsonMerger {
    /**
     * 合并两个 JsonObject
     * @param srcObj 源对象（若有相同的key，则使用 mergeObj 中的值替换）
     * @param mergeObj 新增的对象（若有相同的key，则使用新的值）
     * @return 合并结果
     */
    public static JSONObject merge(JSONObject srcObj, JSONObject mergeObj) {
        JSONObject mergedJsonObject = new JSONObject();
        // A failure partway, such as a null argument, returns the keys copied before it.
        try {
            for (int i = 0; i < srcObj.length(); i++) {
                String key = srcObj.names().getString(i);
                mergedJsonObject.put(key, srcObj.get(key));
            }
            for (int i = 0; i < mergeObj.length(); i++) {
                String key = mergeObj.names().getString(i);
                mergedJsonObject.put(key, mergeObj.get(key));
            }
        } catch (Throwable ignored) {
        }
        return mergedJsonObject;
    }
}
