/*
 * Reads a stored MID value from a file whose path is the external root path, then ".omgid/dirs/",
 * then the key for the type.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

public class FileMidProvider extends MidProvider {
	private String omgidPath;

	public FileMidProvider(Context context) {
		super(context);
		this.omgidPath = StorageFileUtils.getRootPath(context);
	}

	@Override
	protected boolean isSupported() {
		return true;
	}

	@Override
	protected String readValue(int type) {
		String content = "";
		// If external storage is not mounted, or no root path was found at construction, an empty
		// string comes back and no file is read.
		if (!StorageFileUtils.isExternalStorageAvailable()) {
			return content;
		}
		if (TextUtils.isEmpty(this.omgidPath)) {
			return content;
		}
		StringBuilder sb = StringOptimizer.obtainStringBuilder().append(this.omgidPath).append(".omgid/dirs/").append(getKey(type));
		StringOptimizer.recycleStringBuilder(sb);
		return StorageFileUtils.readFile(sb.toString());
	}
}
