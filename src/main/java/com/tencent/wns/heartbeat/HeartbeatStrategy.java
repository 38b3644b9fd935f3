package com.tencent.wns.heartbeat;

/**
 * 心跳策略
 */
public abstract  class  HeartbeatStrategy {
	
	/**
	 * 当前场景是否应该发送心跳
	 */
	public abstract boolean shouldSend(byte scene);
	
	/**
	 * 当前场景发送心跳后是否应该重置心跳周期
	 */
	public abstract boolean shouldResetPeriod(byte scene);
}
