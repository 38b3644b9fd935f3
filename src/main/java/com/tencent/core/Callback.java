/*
 * Declares a single no-argument completion hook, onComplete.
 */
package com.tencent.core;

public interface Callback {
	void onComplete();
}
