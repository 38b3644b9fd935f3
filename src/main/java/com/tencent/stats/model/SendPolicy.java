/*
 * Send policies, each tied to a numeric code: INSTANT is 0, APP_LAUNCH is 1 and ONLY_WIFI is 2.
 */
package com.tencent.stats.model;

public enum SendPolicy {
	INSTANT(0), APP_LAUNCH(1), ONLY_WIFI(2);

	private SendPolicy(int code) {
		this.code = code;
	}

	int code;

	public int getCode() {
		return code;
	}

	/**
	 * Returns null for any code without a match, for example 3 or -1.
	 */
	public static SendPolicy fromCode(int code) {
		SendPolicy[] values = SendPolicy.values();
		for (SendPolicy v : values) {
			if (code == v.getCode()) {
				return v;
			}
		}
		return null;
	}
}
