/*
 * Supplies one device identifier, cached in the static _openUdid and persisted under PREF_KEY in
 * shared preferences. getOpenUDIDInContext loads it on first use through syncContext. If nothing
 * is stored yet, generateOpenUDIDInContext hashes "ANDROID:" plus the Android ID when that ID is
 * valid. If it is not, it tries "IMEI:" plus the IMEI, and as a last resort it hashes a UUID. The
 * result is then saved. An exception during loading leaves "" cached.
 */
package com.tencent.adcore.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.caster.lib.StringOptimizer;

/**
 * 获取设备唯一标识的工具类, ANDROID_ID 无效时使用 IMEI
 */
public class OpenUDID {
	public static final String TAG = "OpenUDID";

	private static final boolean _UseImeiFailback = true;

	/**
	 * null means not loaded yet, and the next getter call retries. When AdCoreUtils.CONTEXT is
	 * null nothing is loaded, so null is returned.
	 */
	private static String _openUdid = null;

	public static final String PREF_KEY = "openudid";
	public static final String PREFS_NAME = "openudid_prefs";

	private static void syncContext() {
		Context context = AdCoreUtils.CONTEXT;
		if (context != null) {
			try {
				// Prefers another package's context so its stored ID is shared. If that context
				// can't be created, the app's own context is used.
				context = context.createPackageContext("net.openudid.android",
					Context.CONTEXT_IGNORE_SECURITY);
			} catch (Throwable e) {
			}
			SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
			String sNewiD = pref.getString(PREF_KEY, null);
			if (sNewiD == null) {
				generateOpenUDIDInContext(context);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString(PREF_KEY, _openUdid);
				// apply writes asynchronously and exists from API 9. Older releases fall back to
				// the synchronous commit.
				if (Build.VERSION.SDK_INT >= 9) {
					editor.apply();
				} else
					editor.commit();
			} else {
				_openUdid = sNewiD;
			}
		}
	}

	public static String getOpenUDIDInContext() {
		// Only null triggers loading, so a "" set after a failure stays for the rest of the
		// process.
		if (_openUdid == null) {
			try {
				syncContext();
			} catch (Throwable e) {
				_openUdid = "";
			}
		}
		return _openUdid;
	}

	private static void generateOpenUDIDInContext(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
			Settings.Secure.ANDROID_ID);
		if (AdCoreConfig.getInstance().isValidAndroidId(androidId)) {
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("ANDROID:")
				.append(androidId);
			StringOptimizer.recycleStringBuilder(builder);
			_openUdid = AdCoreUtils.toMd5(builder.toString());
		} else {
			// Cleared so that a null value after generateImeiId shows the IMEI path produced
			// nothing, which sends control to the UUID fallback.
			_openUdid = null;
			if (_UseImeiFailback)
				generateImeiId(context);
			if (_openUdid == null)
				_openUdid = AdCoreUtils.toMd5(AdCoreUtils.getUUID());
		}
	}

	private static void generateImeiId(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				String imei = tm.getDeviceId();
				if (AdCoreConfig.getInstance().isValidImei(imei)) {
					// A valid IMEI that begins with "000" is not used. Exceptions such as a
					// missing permission are swallowed, leaving _openUdid null.
					String imeiFake = imei.substring(0, 3);
					// 有些手机返回"000000000000000"，类似的imei
					if (!imeiFake.equals("000")) {
						StringBuilder builder = StringOptimizer.obtainStringBuilder()
							.append("IMEI:")
							.append(imei);
						StringOptimizer.recycleStringBuilder(builder);
						_openUdid = AdCoreUtils.toMd5(builder.toString());
					}
				}
			}
		} catch (Throwable e) {
		}
	}
}
