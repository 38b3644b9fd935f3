/*
 * Reads a MID from shared preferences, looking in the default preferences first and in a
 * per-process preferences file second.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.util.DebugLog;

class PrefsMidProvider extends MidProvider {
	
	private SharedPreferences prefs = null;

	public PrefsMidProvider(Context context) {
		super(context);
		try {
			String packageName = context.getPackageName();
			String processName = DeviceInfo2.queryCurrentProcessName(context);
			// The main process, or a null package name, uses the default preferences. Any other
			// process uses "pre_omgid_" plus its process name, for example "pre_omgid_app:remote".
			// If an exception is thrown, the default preferences are used instead.
			if (packageName == null || packageName.equals(processName)) {
				this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
				return;
			}
			// secondary processes use their own preference file
			StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("pre_omgid_").append(processName);
			StringOptimizer.recycleStringBuilder(stringBuilder);
			this.prefs = context.getSharedPreferences(stringBuilder.toString(), 0);
		} catch (Exception e) {
			DebugLog.logWarnWithThrowable("initPreference error", e);
			this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	@Override
	protected String readValue(int type) {
		// An empty or missing default value falls through to prefs; in the main process prefs is
		// also the default preferences, so the second lookup reads the same store again.
		String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString(getKey(type), null);
		return TextUtils.isEmpty(string) ? this.prefs.getString(getKey(type), null) : string;
	}

	@Override
	protected boolean isSupported() {
		return true;
	}
}
