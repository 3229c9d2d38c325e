/*
 * Wraps a JSONObject so string fields and string arrays can be added without checked exceptions. A
 * failing put is logged and that field is skipped. getJson returns the live object, so later puts
 * show up in it.
 */
package fm.qingting.analytics.storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fm.qingting.agent.util.Logger;

public class JsonParams {
    private static final String TAG = JsonParams.class.getSimpleName();

    private JSONObject json;

    public JsonParams(){
        this.json = new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }

    public void put(String name, String value){
        try {
            json.put(name, value);
        } catch (JSONException ex) {
            Logger.log(TAG, ex.getMessage());
        }
    }

    public void putArray(String name, String[] value){
        // A null array leaves the object unchanged, while an empty array stores an empty
        // JSONArray.
        if(value != null) {
            try {
                JSONArray array = new JSONArray();
                for (int j = 0; j < value.length; j++)
                    array.put(value[j]);
                json.put(name, array);
            } catch (JSONException ex) {
                Logger.log(TAG, "Collected:" + ex.getMessage());
            }
        }
    }

}
