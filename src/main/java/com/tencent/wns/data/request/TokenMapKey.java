/*
 * Keys for a token map, each carrying a fixed integer code.
 */
package com.tencent.wns.data.request;

public enum TokenMapKey {
	TOKEN_MAP_OPENID_KEY(1), TOKEN_MAP_LOGIN_TYPE_KEY(2);

	int value;

	TokenMapKey(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}
}
