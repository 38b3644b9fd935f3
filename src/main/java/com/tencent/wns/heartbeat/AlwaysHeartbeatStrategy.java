/*
 * Heartbeat strategy that allows sending in every scene and never resets the heartbeat period.
 */
package com.tencent.wns.heartbeat;

public class AlwaysHeartbeatStrategy extends HeartbeatStrategy{

	@Override
	public boolean shouldResetPeriod(byte scene) {
		return false;
	}

	@Override
	public boolean shouldSend(byte scene) {
		return true;
	}

	
}
