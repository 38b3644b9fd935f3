/*
 * Sends heartbeats through one shared manager: sendHeartbeat asks the current strategy whether a
 * scene may send and, if so, posts a task at the front of the given handler's queue. The task
 * later runs on that handler's thread, refreshes the servant's ticket, reports the scene, may
 * re-enable the heartbeat alarm, and releases the wake lock taken when it was posted.
 */
package com.tencent.wns.heartbeat;

import android.os.Handler;

import com.tencent.base.AppContext;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.AlarmScheduler;
import com.tencent.wns.service.AppRuntimeState;
import com.tencent.wns.service.WakeLockManager;

public class  HeartbeatManager {
	
	private static HeartbeatManager instance = new HeartbeatManager();

	private HeartbeatStrategy strategy = HeartbeatStrategyFactory.getAlwaysStrategy();
	
	public static HeartbeatManager getInstance(){
		return instance;
	}
	
	
	public void setStrategy(HeartbeatStrategy strategy) {
		this.strategy = strategy;
	}
	
	
	public boolean sendHeartbeat(byte scene , Handler handler , AbstractBizServant bizServant){
		boolean result = false;
		
		// Only reached after setStrategy(null), since the field starts out holding the always-send
		// strategy.
		if(strategy ==null){
			throw  new IllegalStateException("must set strategy  first");
		}
		
		if(strategy.shouldSend(scene)){
			result = postHeartbeat(scene, handler, bizServant);
		}else{
			StringBuilder strBilder = StringOptimizer.obtainStringBuilder()
			.append("cant't send heartbeat").append(" scene=").append(scene).append(", strategy=")
			.append(this.strategy);
			StringOptimizer.recycleStringBuilder(strBilder);

			WnsLogger.warn("HeartbeatManager", strBilder.toString());
		}
	
		return result ;
	}
	
	
	
	private boolean postHeartbeat(byte scene,Handler handler, AbstractBizServant bizServant){
		int sessionId = -1;
		
		// No wake lock is taken while the app is inactive, so the task carries -1 as its session
		// id.
		if(!AppRuntimeState.isInactive()){
			sessionId = WakeLockManager.getInstance().acquireWakeLock(AppContext.getContext());
		}

		HeartbeatTask  heartbeatTask = new HeartbeatTask(scene, bizServant,sessionId);
		// 放在队首进行发送
		handler.postAtFrontOfQueue(heartbeatTask);
		
		// Posting is not checked, so any call that gets this far reports true.
		return true;
		
	}
	
	
	public class  HeartbeatTask implements  Runnable {
		AbstractBizServant request= null;
		byte scene  = 3;
		int sessionId ;
		
		public HeartbeatTask(byte scene, AbstractBizServant request,int sessionId) {
			this.scene = scene;
			this.request  = request;
			this.sessionId = sessionId;
		}

		@Override
		public void run() {
			request.ensureB2Ticket();
			
			ForegroundMonitor.getInstance().report(request.getUin(), scene);
			
			// The strategy is read when the task runs, not when it was posted, so a setStrategy
			// call in between decides the reset.
			if(strategy.shouldResetPeriod(scene)){
				resetPeriod();
			}
			
			WakeLockManager.getInstance().releaseWakeLock(sessionId);
		}
		
	}
	
	private void resetPeriod(){
		WnsLogger.error("HeartbeatManager", "reset heartbeat period");
		AlarmScheduler.enableHeartbeat();
	}
	
}
