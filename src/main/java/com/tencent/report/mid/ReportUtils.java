/*
 * Static helpers for the MID code: a format check for 46-character lowercase hex ids, a decode
 * step for stored text, and a permission check.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.RC4Codec;

public class ReportUtils {

	/**
	 * Accepts 46 lowercase hex characters; for type 0 the characters 36..38 must be "001".
	 */
	public static boolean isValidHash(String value, int type, boolean flag) {
		boolean valid = false;
		if (!TextUtils.isEmpty(value) && value.trim().length() == 46 && (type != 0 || "001".equals(value.substring(36, 39)))) {
			char[] chars = value.toCharArray();
			for (int i = 0; i < 46; i++) {
				if ((chars[i] < '0' || chars[i] > '9') && (chars[i] < 'a' || chars[i] > 'f')) {
					return valid;
				}
			}
			valid = true;
		}
		return valid;
	}

	/**
	 * Base64-decodes the text, decrypts it with RC4Codec's V3 key, trims it, and removes every
	 * tab, newline and carriage return. Null stays null. Below API 8, or when any step throws, the
	 * input is returned unchanged.
	 */
	public static String decode(String value) {
		if (value == null) {
			return null;
		}
		if (Build.VERSION.SDK_INT >= 8) {
			try {
				byte[] decrypted = RC4Codec.decryptWithKeyV3(Base64.decode(value.getBytes("utf-8"), 0));
				value = new String(decrypted, "utf-8").trim().replace("\t", "").replace("\n", "").replace("\r", "");
			} catch (Throwable e) {
				// the input is returned unchanged when it cannot be decoded
			}
		}
		return value;
	}

	public static boolean hasPermission(Context context, String permission) {
		boolean granted = false;
		try {
			// A result of 0 is PackageManager.PERMISSION_GRANTED; any exception, such as one from
			// a null context, is logged and reported as not granted.
			if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0) {
				granted = true;
			}
		} catch (Throwable e) {
			DebugLog.logError("checkPermission", e);
		}
		return granted;
	}
}
