/*
 * Holds a device's IMEI, MAC, user type, timestamp and version, and round-trips them as a JSON
 * string stored in StatPreferences under TAG_FLAG. readFromSP parses the stored string. The
 * package-level setters mark the object dirty, and updateifNeeded writes it back only when it is
 * dirty, then clears the flag. Because parse fills fields through those setters, an object read
 * with any non-null field starts out dirty.
 */
package com.tencent.acstat.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录设备的一些信息：这些信息包括IMEI值/MAC地址，以及用户类型。
 *
 * TAG_USER_TYPE : int
 * NEW_USER = 0;// 新用户
 * OLD_USER = 1;// 老用户
 * UPGRADE_USER = 2;// 升级用户
 */
public class DeviceInfo {

	public final static String TAG_USER_TYPE = "ut";

	public final static String TAG_IMEI = "ui";

	public final static String TAG_MAC = "mc";

	public final static String TAG_TIMESTAMPS = "ts";

	public final static String TAG_VERSION = "ver";

	public final static String TAG_FLAG = "__MTA_DEVICE_INFO__";

	public final static int NEW_USER = 0;

	public final static int OLD_USER = 1;

	public final static int UPGRADE_USER = 2;

	private String imei = null;

	private String mac = null;

	private int userType;

	private long timestamps = 0;

	private String version;

	/**
	 * Set by every setter and cleared only by updateifNeeded; writeToSP on its own leaves it
	 * unchanged.
	 */
	private boolean needUpdate = false;

	public DeviceInfo() {

	}

	/**
	 * Assigns the fields directly, so needUpdate stays false until a setter runs.
	 */
	public DeviceInfo(String imei, String mac, int userType) {
		this.imei = imei;
		this.mac = mac;
		this.userType = userType;
	}

	public String getImei() {
		return imei;
	}

	public String getMac() {
		return mac;
	}

	long getTimestamps() {
		return timestamps;
	}

	public int getUserType() {
		return userType;
	}

	String getVersion() {
		return version;
	}

	/**
	 * Never returns null: null, blank or malformed input yields a default object with userType 0
	 * (NEW_USER) and timestamps 0. A JSON error after some keys were read keeps those fields, for
	 * example a non-numeric "ts" after "ui". Example: {"ui":"a","ut":2} gives imei "a", userType
	 * 2, mac null and needUpdate true.
	 */
	static DeviceInfo parse(String info) {
		DeviceInfo dInfo = new DeviceInfo();
		try {
			if (info != null && info.trim().length() > 0) {
				JSONObject json = new JSONObject(info);
				// isNull is true both for an absent key and for a JSON null, so either case keeps
				// the field's default.
				if (!json.isNull(TAG_IMEI)) {
					dInfo.setImei(json.getString(TAG_IMEI));
				}
				if (!json.isNull(TAG_MAC)) {
					dInfo.setMac(json.getString(TAG_MAC));
				}
				if (!json.isNull(TAG_TIMESTAMPS)) {
					dInfo.setTimestamps(json.getLong(TAG_TIMESTAMPS));
				}
				if (!json.isNull(TAG_VERSION)) {
					dInfo.setVersion(json.getString(TAG_VERSION));
				}
				if (!json.isNull(TAG_USER_TYPE)) {
					dInfo.setUserType(json.getInt(TAG_USER_TYPE));
				}
			}
		} catch (JSONException e) {
			// ignore
		}
		return dInfo;
	}

	public static DeviceInfo readFromSP(Context ctx) {

		String strDinfo = StatPreferences.getString(ctx, DeviceInfo.TAG_FLAG, "");
		return parse(strDinfo);
	}

	/**
	 * Writes only when a setter has run since the object was created or since the last call here.
	 */
	public static void updateifNeeded(Context ctx, DeviceInfo deviceInfo) {
		if (deviceInfo.needUpdate) {
			writeToSP(ctx, deviceInfo);
			deviceInfo.needUpdate = false;
		}
	}

	public static void writeToSP(Context ctx, DeviceInfo device) {
		StatPreferences.putString(ctx, TAG_FLAG, device.encode().toString());
	}

	/**
	 * Uses the same keys that parse reads. JSON errors are swallowed, so the result may be only
	 * partly filled.
	 */
	public JSONObject encode() {
		JSONObject json = new JSONObject();
		try {
			StatUtil.jsonPut(json, TAG_IMEI, imei);
			StatUtil.jsonPut(json, TAG_MAC, mac);
			json.put(TAG_TIMESTAMPS, this.timestamps);
			json.put(TAG_VERSION, version);
			json.put(TAG_USER_TYPE, userType);
		} catch (JSONException e) {
			// ignore
		}
		return json;
	}

	void setImei(String imei) {
		this.imei = imei;
		this.needUpdate = true;
	}

	void setMac(String mac) {
		this.mac = mac;
		this.needUpdate = true;
	}

	void setTimestamps(long timestamps) {
		this.timestamps = timestamps;
		this.needUpdate = true;
	}

	public void setUserType(int userType) {
		this.userType = userType;
		this.needUpdate = true;
	}

	void setVersion(String version) {
		this.version = version;
		this.needUpdate = true;
	}

	@Override
	public String toString() {
		return this.encode().toString();
	}

}
