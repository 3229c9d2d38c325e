/*
 * Builds one log record of device, app and user details and turns it into JSON with Gson. The
 * three short keys label the version, the timestamp and the device id.
 */
package fm.qingting.qtsdk.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import fm.qingting.qtsdk.util.AppInfo;

public class BasicInfoLog {

    @SerializedName("#V")
    private final String logVersion = "0.1";

    /**
     * Set when the object is built, in epoch milliseconds.
     */
    @SerializedName("#T")
    private long timeStamp = System.currentTimeMillis();

    @SerializedName("#D")
    private final String deviceId = AppInfo.getDeviceId();

    /**
     * Each nested part gathers its data in its own constructor, so creating a BasicInfoLog runs
     * all of those lookups at once.
     */
    private final BasicInfoLogDevice dev = new BasicInfoLogDevice();

    private final BasicInfoLogApp app = new BasicInfoLogApp();

    private BasicInfoLogUser user = new BasicInfoLogUser();

    @Override
    public String toString() {
        // Gson writes fields that have no @SerializedName under their field names, such as dev,
        // app and user.
        return new Gson().toJson(this);
    }

}
