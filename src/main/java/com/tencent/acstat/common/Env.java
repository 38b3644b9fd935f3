/*
 * Gathers device and runtime facts and writes them into a report JSON. Construction fills a
 * process-wide BasicEnv once, cached under a class lock, plus the per-instance telephony network
 * type and current network name; encode then emits them. With a null thread, the collected object
 * is nested under "ev" and includes screen and Wi-Fi data. With a thread, it carries the thread
 * name, parts of the memory strings, the device id and the mid, and is stored under "errkv" as a
 * JSON string.
 */
package com.tencent.acstat.common;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tencent.acstat.StatConfig;
import com.tencent.acstat.core.NetworkManager;
import com.tencent.acstat.mid.LocalMid;
import com.tencent.caster.lib.StringOptimizer;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Env {

	private static StatLogger logger = StatCommonHelper.getLogger();

	static BasicEnv basicEnv;

	Integer tel_network = null;

	String conn = null;

	/**
	 * Any failure is logged, not thrown. Fields not yet reached stay null, and encode skips a null
	 * tel_network.
	 */
	public Env(Context ctx) {
		try {
			getBasicEnv(ctx);
			tel_network = StatCommonHelper.getTelephonyNetworkType(ctx
					.getApplicationContext());
			conn = NetworkManager.getInstance(ctx).getCurNetwrokName();

		} catch (Throwable e) {
			logger.e(e);
		}
	}

	/**
	 * Lazily builds the shared BasicEnv from the application context. It is synchronized so that
	 * concurrent first calls create only one; later calls ignore ctx.
	 */
	synchronized static BasicEnv getBasicEnv(Context ctx) {

		if (basicEnv == null) {
			basicEnv = new BasicEnv(ctx.getApplicationContext());
		}
		return basicEnv;
	}

	/**
	 * Errors are caught and logged, so callers rarely see the declared JSONException, but content
	 * may then lack its "ev" or "errkv" key.
	 */
	public void encode(JSONObject content, Thread thread) throws JSONException {
		JSONObject json = new JSONObject();
		try {
			// basicEnv is static and stays null only if no getBasicEnv call has completed in this
			// process.
			if (null != basicEnv) {
				this.basicEnv.encode(json, thread);
			}
			StatUtil.jsonPut(json, "cn", conn);
			if (tel_network != null) {
				json.put("tn", tel_network.intValue());
			}
			if (thread == null) {
				content.put("ev", json);
			} else {
				content.put("errkv", json.toString());// value is a json string
			}
		} catch (Throwable e) {
			logger.e(e);
		}
	}

	/**
	 * Captures values once per process at construction: screen metrics, app version, SIM operator,
	 * timezone, storage, package name, RAM and ROM info. Wi-Fi state and the process name are read
	 * again on every encode.
	 */
	static class BasicEnv {
		private BasicEnv(Context ct) {
			this.ctx = ct.getApplicationContext();
			display = StatCommonHelper.getDisplayMetrics(this.ctx);
			appVersion = StatCommonHelper.getCurAppVersion(this.ctx);
			operator = StatCommonHelper.getSimOperator(this.ctx);
			timezone = TimeZone.getDefault().getID();
			sd = StatCommonHelper.getExternalStorageInfo(this.ctx);
			packageName = this.ctx.getPackageName();
			ramInfo = StatCommonHelper.getSystemMemory(ctx);
			romInfo = StatCommonHelper.getRomMemory();
		}

		/**
		 * The thread argument picks the normal or the error layout; the keys from "pcn" onward are
		 * written in both.
		 */
		void encode(JSONObject json, Thread thread) throws JSONException {
			if (thread == null) {
				if (display != null) {
					StringBuilder bd = StringOptimizer.obtainStringBuilder().append(display.widthPixels)
							.append('*').append(display.heightPixels);
					StringOptimizer.recycleStringBuilder(bd);
					json.put("sr", bd.toString());
					StringBuilder bd2 = StringOptimizer.obtainStringBuilder().append(display.xdpi)
							.append('*').append(display.ydpi);
					StringOptimizer.recycleStringBuilder(bd2);
					json.put("dpi", bd2.toString());
				}

				if (NetworkManager.getInstance(ctx).isWifi()) {
					JSONObject wifi = new JSONObject();
					StatUtil.jsonPut(wifi, "bs", StatUtil.getWiFiBBSID(ctx));
					StatUtil.jsonPut(wifi, "ss", StatUtil.getWiFiSSID(ctx));
					// Adds "wf" only when the wifi object received at least one key.
					if (wifi.length() > 0) {
						StatUtil.jsonPut(json, "wf", wifi.toString());
					}
				}

				if (StatConfig.isEnableWifiLoc()) {
					// Asks for up to 10 nearby networks, added only when the config switch is on
					// and the list is non-empty.
					JSONArray jwifis = StatUtil.getWifiTopN(ctx, 10);
					if (null != jwifis && jwifis.length() > 0) {
						StatUtil.jsonPut(json, "wflist", jwifis.toString());
					}
				}
			} else {
				StatUtil.jsonPut(json, "thn", thread.getName());
				// ramInfo and romInfo are expected as exactly two parts separated by '/'. Only the
				// first part is sent, so "512/2048" gives "512"; any other shape sends nothing.
				if (StatCommonHelper.isStringValid(ramInfo)
						&& ramInfo.split("/").length == 2) {
					StatUtil.jsonPut(json, "fram", ramInfo.split("/")[0]);
				}
				if (StatCommonHelper.isStringValid(romInfo)
						&& romInfo.split("/").length == 2) {
					StatUtil.jsonPut(json, "from", romInfo.split("/")[0]);
				}
				json.put("ui", StatUtil.getDeviceID(ctx));
				StatUtil.jsonPut(json, "mid", LocalMid.getLocalMid(ctx));
			}
			StatUtil.jsonPut(json, "pcn", StatCommonHelper.getCurProcessName(ctx));
			StatUtil.jsonPut(json, "osn", android.os.Build.VERSION.RELEASE);

			StatUtil.jsonPut(json, "av", appVersion);
			StatUtil.jsonPut(json, "ch", StatConfig.getChannel());
			StatUtil.jsonPut(json, "mf", manufacture);
			StatUtil.jsonPut(json, "osd", Build.DISPLAY);
			StatUtil.jsonPut(json, "prod", Build.PRODUCT);
			StatUtil.jsonPut(json, "tags", Build.TAGS);
			StatUtil.jsonPut(json, "id", Build.ID);
			StatUtil.jsonPut(json, "fng", Build.FINGERPRINT);
			StatUtil.jsonPut(json, "ov", Integer.toString(osVersion));
			json.put("os", 1);
			StatUtil.jsonPut(json, "op", operator);
			StatUtil.jsonPut(json, "lg", language);
			StatUtil.jsonPut(json, "md", model);
			StatUtil.jsonPut(json, "tz", timezone);
			if (jb != 0) {
				json.put("jb", jb);
			}

			StatUtil.jsonPut(json, "sd", sd);
			StatUtil.jsonPut(json, "abi", Build.CPU_ABI);
			// The full ram and rom strings are sent in both layouts.
			StatUtil.jsonPut(json, "ram", ramInfo);
			StatUtil.jsonPut(json, "rom", romInfo);
		}

		String sdkVersion = "3.4.2";

		String appVersion;

		int osVersion = android.os.Build.VERSION.SDK_INT;

		String model = android.os.Build.MODEL;

		String operator;

		DisplayMetrics display;

		String channel;

		String manufacture = android.os.Build.MANUFACTURER;

		String timezone;

		String language = Locale.getDefault().getLanguage();

		int jb = 0;

		String sd;
		
		String packageName = null;

		Context ctx = null;

		private String ramInfo = null;
		
		private String romInfo = null;

	}
}
