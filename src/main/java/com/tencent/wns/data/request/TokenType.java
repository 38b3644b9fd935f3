/*
 * Token kinds, each paired with a fixed integer code readable within the package.
 */
package com.tencent.wns.data.request;

public enum TokenType {
	A2(0x40), SID(0x80), REFRESHTOKEN_QQ(0xE0), REFRESHTOKEN_WECHAT(0XC0);

	int value;

	TokenType(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}
}
