/*
 * Callback with a single no-argument method that signals completion.
 */
package com.tencent.odk.player.event;

public interface CompletionListener {
	void onComplete();
}
