/*
 * Wraps a Runnable as a TimerTask so a Timer can schedule it; run delegates directly.
 */
package com.tencent.O00000o.O000000o.cache;

import java.util.TimerTask;

final class RunnableTimerTask extends TimerTask {
	
	private Runnable task;

	RunnableTimerTask(
			CacheOwner cacheOwner,
			Runnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.run();
	}
}
