package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.WebService;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The cloud's shelf records of an account: fetches the records newer than a version, and pushes
 * local edits. Code 1 asks for a new login, 209 says the pushed info token is stale.
 */
class ShelfWebService extends WebService {
    ShelfWebService(ReloginSession session, AccountHandle account) {
        super(session, account);
    }

    WebResult<HashMap<Integer, FetchResult>> fetchItems(ArrayList<FetchRequest> requests) throws Exception {
        JSONArray array = new JSONArray();
        for (FetchRequest request : requests) {
            array.put(new JSONObject().put("type", request.type).put("version", request.version));
        }
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/shelf/fetch",
                "requests", array.toString())));
        WebResult<HashMap<Integer, FetchResult>> result = read(json);
        JSONArray results = json.optJSONArray("results");
        for (int i = 0; results != null && i < results.length(); i++) {
            JSONObject each = results.getJSONObject(i);
            FetchResult fetched = new FetchResult();
            fetched.type = each.getInt("type");
            fetched.info = each.optString("info");
            JSONArray items = each.getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                ShelfRecord record = new ShelfRecord(item.getInt("type"), item.getString("item_id"), item.optString("data"));
                record.version = item.getLong("version");
                record.deleteFlag = item.optInt("delete_flag");
                record.updateTime = item.optLong("update_time");
                fetched.items.add(record);
            }
            result.value.put(fetched.type, fetched);
        }
        return result;
    }

    WebResult<HashMap<Integer, PushResult>> pushItems(Collection<PushRequest> requests) throws Exception {
        JSONArray array = new JSONArray();
        for (PushRequest request : requests) {
            JSONArray items = new JSONArray();
            for (ShelfRecord item : request.items) {
                items.put(new JSONObject().put("item_id", item.itemId).put("data", item.data).put("delete_flag", item.deleteFlag)
                        .put("update_time", item.updateTime).put("sync_action", item.syncAction).put("sync_time", item.syncTime));
            }
            array.put(new JSONObject().put("type", request.type).put("info", request.info).put("items", items));
        }
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/shelf/push",
                "requests", array.toString())));
        WebResult<HashMap<Integer, PushResult>> result = read(json);
        JSONArray results = json.optJSONArray("results");
        for (int i = 0; results != null && i < results.length(); i++) {
            JSONObject each = results.getJSONObject(i);
            PushResult pushed = new PushResult();
            pushed.type = each.getInt("type");
            pushed.info = each.optString("info");
            pushed.version = each.getLong("version");
            result.value.put(pushed.type, pushed);
        }
        return result;
    }

    private static <T> WebResult<HashMap<Integer, T>> read(JSONObject json) {
        WebResult<HashMap<Integer, T>> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        result.value = new HashMap<>();
        return result;
    }
}
