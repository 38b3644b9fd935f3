/*
 * Static helpers that store ints, longs and strings in a single SharedPreferences file named from
 * MTA_COOPERATION_TAG. Every accessor builds its real key the same way: the tag prefix plus the
 * caller's key, then passed through StatCommonHelper.getTagForConcurrentProcess. Readers and
 * writers must therefore use the same raw key and context to reach the same entry. Writes call
 * commit, which blocks until the value is saved.
 */
package com.tencent.acstat.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.tencent.caster.lib.StringOptimizer;

public class StatPreferences {

	/**
	 * Holds the last preferences object handed out; getInstance replaces it on every call.
	 */
	private static SharedPreferences defaultPerferences = null;

	/**
	 * On API 11 and above, opens the file with MODE_MULTI_PROCESS so that writes from other
	 * processes are reloaded. Falls back to the default preferences if no object is returned.
	 */
	static synchronized SharedPreferences getInstance(Context ctx) {
		if (Build.VERSION.SDK_INT >= 11) {
			defaultPerferences = ctx.getSharedPreferences(
					'.' + StatConstants.MTA_COOPERATION_TAG + "mta",
					Context.MODE_MULTI_PROCESS);
		} else {
			defaultPerferences = ctx.getSharedPreferences(
					'.' + StatConstants.MTA_COOPERATION_TAG + "mta",
					Context.MODE_PRIVATE);
		}

		if (defaultPerferences == null) {
			defaultPerferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		}
		return defaultPerferences;
	}

	public static boolean contains(Context context, String key) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		// Example: raw key "x" becomes MTA_COOPERATION_TAG followed by "x" before the
		// process-specific adjustment.
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		return getInstance(context).contains(key);
	}

	public static int getInt(Context context, String key, int defValue) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		// Returns defValue when the key is absent. A stored value of another type makes
		// SharedPreferences throw ClassCastException.
		return getInstance(context).getInt(key, defValue);
	}

	public static long getLong(Context context, String key, long defValue) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		return getInstance(context).getLong(key, defValue);
	}

	public static String getString(Context context, String key,
			String defValue) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		// DeviceInfo.readFromSP reads its JSON through this method with an empty default, which
		// DeviceInfo.parse turns into a default object.
		return getInstance(context).getString(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		SharedPreferences.Editor editor = getInstance(context).edit();
		editor.putInt(key, value);
		// commit writes synchronously, but its boolean result is discarded, so a failed write goes
		// unnoticed.
		editor.commit();
	}

	public static void putLong(Context context, String key, long value) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		SharedPreferences.Editor editor = getInstance(context).edit();
		editor.putLong(key, value);
		// Same synchronous commit as putInt; a long stored here must be read back with getLong.
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		StringBuilder tag = StringOptimizer.obtainStringBuilder();
		tag.append(StatConstants.MTA_COOPERATION_TAG).append(key);
		StringOptimizer.recycleStringBuilder(tag);
		key = StatCommonHelper.getTagForConcurrentProcess(context, tag.toString());
		SharedPreferences.Editor editor = getInstance(context).edit();
		editor.putString(key, value);
		// Overwrites any earlier value under the same derived key, as DeviceInfo.writeToSP relies
		// on.
		editor.commit();
	}

}
