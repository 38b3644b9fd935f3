/*
 * Match types, each tied to a numeric code: PERCENT is 0 and ENDSWITH is 1.
 */
package com.tencent.stats.model;

public enum MatchType {
	PERCENT(0), ENDSWITH(1);

	private MatchType(int code) {
		this.code = code;
	}

	int code;

	public int getCode() {
		return code;
	}

	/**
	 * Searches the values one by one; an unknown code such as 2 returns null, so callers must
	 * check the result.
	 */
	public static MatchType fromCode(int code) {
		MatchType[] values = MatchType.values();
		for (MatchType v : values) {
			if (code == v.getCode()) {
				return v;
			}
		}
		return null;
	}

}
