/*
 * Process-wide singleton wrapper around Settings.System string values. Write permission is checked
 * once at construction: first the manifest permission, then, on Android M and later,
 * Settings.System.canWrite through reflection. putString does nothing without that permission. All
 * errors are swallowed, and at most logLimit stack traces are printed over the instance's life.
 */
package com.tencent.acstat.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class SettingsHelper {

	private int logLimit = 10;

	/**
	 * Shared count of errors, checked against logLimit by every catch block.
	 */
	private int cur = 0;

	private Context context = null;

	private boolean canWrite = false;

	private volatile static SettingsHelper instance = null;

	/**
	 * Double-checked locking on a volatile field; the application context of the first caller is
	 * the one kept.
	 */
	public static SettingsHelper getInstance(Context ctx) {
		if (instance == null) {
			synchronized (SettingsHelper.class) {
				if (instance == null) {
					instance = new SettingsHelper(ctx);
				}
			}
		}
		return instance;
	}

	private SettingsHelper(Context ctx) {
		this.context = ctx.getApplicationContext();
		try {
			canWrite = StatUtil.checkPermission(this.context,
					"android.permission.WRITE_SETTINGS");
			if (canWrite && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Method m = Settings.System.class.getDeclaredMethod("canWrite", Context.class);
				m.setAccessible(true);
				// The runtime check can turn a granted manifest permission into false. If
				// reflection fails, canWrite keeps the manifest result.
				canWrite = (Boolean)m.invoke(null, context);
			}
		} catch (Throwable e) {
			if (cur++ < logLimit) {
				e.printStackTrace();
			}
		}
	}

	public String getString(String key) {
		String value = null;
		try {
			value = Settings.System.getString(context.getContentResolver(), key);
		} catch (Throwable e) {
			if (cur++ < logLimit)
				e.printStackTrace();
		}
		return value;
	}

	/**
	 * Returns false when writing is not allowed or when the write throws.
	 */
	public boolean putString(String key, String value) {
		boolean ok = false;
		if (canWrite) {
			try {
				ok = Settings.System.putString(context.getContentResolver(), key,
						value);
			} catch (Throwable e) {
				if (cur++ < logLimit) {
					e.printStackTrace();
				}
			}
		}
		return ok;
	}

}
