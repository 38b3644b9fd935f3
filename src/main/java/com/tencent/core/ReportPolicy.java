/*
 * Enumerates four report policies, each tied to a fixed int code from 0 to 3.
 */
package com.tencent.core;

public enum ReportPolicy {

	INSTANT(0), ONLY_WIFI(1), APP_LAUNCH(2), BATCH(3);

	int value;

	ReportPolicy(int value) {
		this.value = value;
	}
}
