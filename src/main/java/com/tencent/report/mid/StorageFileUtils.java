/*
 * File helpers for the MID file provider: reading a whole file as UTF-8, checking that external
 * storage is mounted, and building the app's external files directory path with a trailing
 * separator.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.os.Environment;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;

class StorageFileUtils {

	/**
	 * Returns an empty string for a missing file or for any read error. The buffer is sized by
	 * available() and filled by a single read call, and the bytes are then decoded as UTF-8.
	 */
	public static String readFile(String path) {
		String content = "";
		File file = new File(path);
		if (!file.exists()) {
			return content;
		}
		FileInputStream fis = null;
		BufferedInputStream bufferedInputStream = null;
		try {
			fis = new FileInputStream(file);
			bufferedInputStream = new BufferedInputStream(fis);
			byte[] buffer = new byte[bufferedInputStream.available()];
			bufferedInputStream.read(buffer);
			content = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Throwable e) {
			DebugLog.logWarnWithThrowable("read", e);
		} finally {
			FlowUtils.closeQuietly(fis);
			FlowUtils.closeQuietly(bufferedInputStream);

		}
		return content;
	}

	public static boolean isExternalStorageAvailable() {
		boolean mounted = false;
		try {
			// Only MEDIA_MOUNTED counts as available, so read-only or absent storage returns
			// false, as does an exception while querying the state.
			mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		} catch (Exception e) {
			DebugLog.logError("isExtStorageAvailable", e);
		}
		return mounted;
	}

	public static String getRootPath(Context context) {
		String rootPath = "";
		// Returns an empty string when storage is not mounted or when getExternalFilesDir gives
		// null, which surfaces as the caught NullPointerException. Otherwise the absolute
		// directory path ends in File.separator, so callers can append names directly.
		if (isExternalStorageAvailable()) {
			try {
				StringBuilder builder = StringOptimizer.obtainStringBuilder().append(context.getExternalFilesDir("").getAbsolutePath()).append(File.separator);
				StringOptimizer.recycleStringBuilder(builder);
				rootPath = builder.toString();
			} catch (NullPointerException e) {
				DebugLog.logError("getFileRootPath", e);
			}
		}
		return rootPath;
	}
}
