package fm.qingting.agent.util;

import android.content.Context;

public class DeviceIdentity {
	private static final String TAG = DeviceIdentity.class.getSimpleName();
	private String appKey;
	private String secret;
	private String deviceId;
	private String udid;
	private String carrier;
	private String serial;

	public DeviceIdentity(String appKey, String secret, Context context) {
		this.appKey = appKey;
		this.secret = secret;
		this.udid = Logger.getUdid();
		this.deviceId = Logger.getDeviceId(context, 1);
		this.serial = Logger.getSerial(context);
		this.carrier = Logger.getCarrier(context);
	}

	public DeviceIdentity(String appKey, String secret, String udid,
			String deviceId, String carrier, String serial) {
		this.appKey = appKey;
		this.secret = secret;
		this.udid = udid;
		this.deviceId = deviceId;
		this.carrier = carrier;
		this.serial = serial;
	}

	/**
	 * Valid only when the secret is non-null, non-empty and has no '-'. The null test comes first
	 * so the later calls cannot throw.
	 */
	public boolean isValid() {
		boolean ret = true;
		if (getSecret() == null || getSecret().contains("-")
				|| getSecret().equals("")) {
			ret = false;
			Logger.log(TAG, getSecret());
		}
		return ret;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getSecret() {
		return secret;
	}

	/**
	 * Compares all six fields, treating two nulls as equal. Any field added here must also go into
	 * hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		DeviceIdentity other = (DeviceIdentity) obj;
		// The getClass test above makes this cast safe and keeps subclasses from ever being equal
		// to this class.
		if (secret == null) {
			if (other.secret != null)
				return false;
		} else if (!secret.equals(other.secret))
			return false;
		if (deviceId == null) {
			if (other.deviceId != null)
				return false;
		} else if (!deviceId.equals(other.deviceId))
			return false;
		if (serial == null) {
			if (other.serial != null)
				return false;
		} else if (!serial.equals(other.serial))
			return false;
		if (appKey == null) {
			if (other.appKey != null)
				return false;
		} else if (!appKey.equals(other.appKey))
			return false;
		if (udid == null) {
			if (other.udid != null)
				return false;
		} else if (!udid.equals(other.udid))
			return false;
		if (carrier == null) {
			if (other.carrier != null)
				return false;
		} else if (!carrier.equals(other.carrier))
			return false;

		return true;
	}

	/**
	 * Uses the same six fields as equals, so equal identities hash alike. With every field null
	 * the result is 31^6 = 887503681.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((secret == null) ? 0 : secret.hashCode());
		result = prime * result
				+ ((deviceId == null) ? 0 : deviceId.hashCode());
		result = prime * result + ((serial == null) ? 0 : serial.hashCode());
		result = prime * result + ((appKey == null) ? 0 : appKey.hashCode());
		result = prime * result + ((udid == null) ? 0 : udid.hashCode());
		result = prime * result + ((carrier == null) ? 0 : carrier.hashCode());
		return result;
	}
}
