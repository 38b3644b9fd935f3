/*
 * Holds one shared instance of each of the three heartbeat strategies and returns that same
 * instance on every call, so all callers of a getter share it.
 */
package com.tencent.wns.heartbeat;

public class HeartbeatStrategyFactory {

	private static final HeartbeatStrategy defaultStrategy = new DefaultHeartbeatStrategy();
	
	private static final HeartbeatStrategy simpleStrategy = new SimpleHeartbeatStrategy();
	
	private static final HeartbeatStrategy alwaysStrategy = new  AlwaysHeartbeatStrategy();
	
	public static HeartbeatStrategy getDefaultStrategy(){
		return defaultStrategy;
	}
	
	public static HeartbeatStrategy getSimpleStrategy(){
		return simpleStrategy;
	}
	
	public static HeartbeatStrategy getAlwaysStrategy(){
		return alwaysStrategy;
	}
	
}
