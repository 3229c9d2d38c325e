package fm.qingting.agent.util;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fm.qingting.agent.common.DeviceInfo;
import fm.qingting.agent.common.ThreadPool;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WakeManager {


	static final String TAG = WakeManager.class.getSimpleName();

	/**
	 * Values replace "{name}" placeholders in request URLs. ConcurrentHashMap rejects null values,
	 * so every getter in putDeviceParams must return non-null.
	 */
	ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();

	WakeManager() {
	}

	public static WakeManager getInstance() {
		return WakeManagerHolder.INSTANCE;
	}

	private String encode(String url) throws UnsupportedEncodingException, MalformedURLException, URISyntaxException {
		return Uri.encode(url);
	}

	/**
	 * For each name in info's "params" array, every "{name}" in url is replaced. Names with no
	 * stored value are skipped, so their placeholder stays. Example: params ["os"], os =
	 * "android", "a?o={os}" gives "a?o=android".
	 */
	final String fillParams(JSONObject info, String url, String where) throws UnsupportedEncodingException, JSONException, MalformedURLException, URISyntaxException {
		String[] pa = getParamNames(info);
		for (String p : pa) {
			String v = params.get(p);
			if (v == null) {
				continue;
			}
			String holder = "{" + p + "}";

			if (where.equals("hvtstart"))
			{ // values are URL-encoded for hvtstart
				v = encode(v);
			}
			url = url.replace(holder, v);
		}
		return url;
	}

	/**
	 * A missing "params" array gives an empty list. Non-string entries come back as their string
	 * form.
	 */
	private String[] getParamNames(JSONObject info) throws JSONException {
		JSONArray paramNames = info.optJSONArray("params");
		if (paramNames == null) {
			return new String[0];
		}
		String[] pa = new String[paramNames.length()];
		for (int i = 0; i < paramNames.length(); ++i) {
			pa[i] = paramNames.optString(i);
		}
		return pa;
	}

	/**
	 * Must run before the send methods, or the placeholders stay unfilled. Both idfa keys are
	 * empty strings.
	 */
	public void putDeviceParams(Context context) {
		if (params == null) {
			params = new ConcurrentHashMap<String, String>();
		}
		params.put("device_id", DeviceInfo.getInstance().getDeviceId(context));
		params.put("app_version", DeviceInfo.getInstance().getAppVersion(context));
		params.put("channel_id", DeviceInfo.getInstance().getChannelId(context));
		params.put("os", DeviceInfo.getInstance().getOs());
		params.put("_openudid", DeviceInfo.getInstance().getRawOpenUdid(context));
		params.put("openudid", DeviceInfo.getInstance().getOpenUdid(context));
		params.put("mac", Logger.getMac(context));
		params.put("_mac", Logger.getRawMac(context));
		params.put("mac1", Logger.getMac1(context));
		params.put("os_version", DeviceInfo.getInstance().getOsVersion(context));
		params.put("app_name", DeviceInfo.getInstance().getAppName(context));
		params.put("app_code", DeviceInfo.getInstance().getAppCode(context));
		params.put("_imei", DeviceInfo.getInstance().getRawImei(context));
		params.put("imei", DeviceInfo.getInstance().getImei(context));
		// Stored as "" rather than left out, so their placeholders are replaced with nothing.
		params.put("_idfa", "");
		params.put("idfa", "");
		params.put("androidid", DeviceInfo.getInstance().getAndroidId(context));
		params.put("_androidid", DeviceInfo.getInstance().getRawAndroidId(context));
		params.put("aaid", DeviceInfo.getInstance().getAaid(context));
		params.put("have_wifi", Logger.hasWifi(context) + "");
		params.put("sr", DeviceInfo.getInstance().getScreenResolution(context));
		params.put("network", Logger.getNetworkType(context));
		params.put("device_name", DeviceInfo.getInstance().getDeviceName());
		params.put("package_name", DeviceInfo.getInstance().getPackageName(context));
		params.put("model", DeviceInfo.getInstance().getModel());
		params.put("manufacturer", DeviceInfo.getInstance().getManufacturer());
		params.put("mccmnc", DeviceInfo.getInstance().getMccMnc(context));
		params.put("_ua", DeviceInfo.getInstance().getUserAgent(context));
		params.put("producer", DeviceInfo.getInstance().getProducer());
	}

	public void sendChv(Context context, JSONObject config) {
		Callback callBack = new ChvCallback(this, context);
		Runnable task = new RequestTask(context, "chv", config, params, callBack);
		ThreadPool.getExecutor().execute(task);
	}

	/**
	 * The result keeps the order of infos. Each entry must have a non-null activityInfo.
	 */
	public String[] getPackageNames(List<ResolveInfo> infos) {
		String[] packageNames = new String[infos.size()];
		for(int i = 0; i < infos.size(); i++){
			ResolveInfo packageInfo = infos.get(i);
			String packageName = packageInfo.activityInfo.packageName;
			packageNames[i] = packageName;
		}
		return packageNames;
	}

	public void sendChm(Context context, JSONObject config) {
		Callback callBack = new ChmCallback(this, context);
		Runnable task = new RequestTask(context, "chm", config, params, callBack);
		ThreadPool.getExecutor().execute(task);
	}

	public void sendHvtStart(Context context, final JSONObject config) {
		Callback callBack = new HvtStartCallback(this, config);
		Runnable task = new RequestTask(context, "hvtstart", config, params, callBack);
		ThreadPool.getExecutor().execute(task);
	}

	public void sendWake(Context context, JSONObject config) {
		Callback callBack = new WakeCallback(this, context);
		Runnable task = new RequestTask(context, "wake", config, params, callBack);
		ThreadPool.getExecutor().execute(task);
	}
}
