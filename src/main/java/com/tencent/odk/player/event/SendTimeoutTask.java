/*
 * Runs three seconds after a send. If no reply has moved the sender's state away from idle, it
 * marks the send as timed out and stores the event locally with eventTracked true.
 */
package com.tencent.odk.player.event;

import com.tencent.net.util.OdkLog;

class SendTimeoutTask implements Runnable {

	final EventSender sender;

	SendTimeoutTask(EventSender sender) {
		this.sender = sender;

	}

	@Override
	public void run() {
		if (sender.state.compareAndSet(EventSender.STATE_IDLE,
				EventSender.STATE_SEND_TIMEOUT)) {
			sender.insertEvent(true);
			OdkLog.logDebug("send event timeout");
		}

	}

}
