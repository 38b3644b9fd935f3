/*
 * Singleton that hands out three shared executors: a foreground pool, a background pool that runs
 * higher-priority tasks first, and a scheduled pool. Each default pool lives in a holder class, so
 * it is created only when its getter first needs it. setHighPriorityExecutor and
 * setLowPriorityExecutor replace the first two defaults, and passing null restores them. Every
 * default pool lets idle core threads time out, on API 9 and above.
 */
package com.tencent.adcore.utility;

import android.os.Build;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 管理线程池
 *
 */
public class WorkThreadManager {

	private static final String TAG = "WorkThreadManager";

	//缓存线程池
	private ExecutorService cachedThreadPool;
	//缓存线程池
	private ExecutorService backgroundCachedThreadPool;
	
	private ScheduledThreadPoolExecutor scheduledThreadPool;
	
	
	private WorkThreadManager(){
	}
	
	private static class WorkThreadManagerHolder {  
		private static final WorkThreadManager INSTANCE = new WorkThreadManager();  
	} 
	
	public static final WorkThreadManager getInstance() {  
        return WorkThreadManagerHolder.INSTANCE;  
    }
	
	/**
	 * 固定4个线程，队列最多50个任务，满时丢弃最旧的任务
	 * 线程的空闲超时时间是1s
	 */
	private static class HighPriorityThreadPoolHolder{
		/**
		 * Core and maximum are both 4, so no more than 4 threads run. When all are busy and the
		 * queue holds 50 tasks, DiscardOldestPolicy drops the oldest queued task and enqueues the
		 * new one. Idle threads end after 1 second.
		 */
		private static final ThreadPoolExecutor INSTANCE = new ThreadPoolExecutor(4, 4, 1L, TimeUnit.SECONDS, 
				new LinkedBlockingQueue<Runnable>(50)
			, new NamedThreadFactory("AdCoreForegroundWorkThreadPool"), new ThreadPoolExecutor.DiscardOldestPolicy());
		
		static {
			if (Build.VERSION.SDK_INT >= 9) {
				INSTANCE.allowCoreThreadTimeOut(true);
				SLog.d(TAG, "HighPriorityThreadPool allowCoreThreadTimeOut");
			}
		}
	}
	
	public ExecutorService getCachedThreadPool() {
		// Returns the executor set by setHighPriorityExecutor, or the shared default pool when
		// none is set.
		return cachedThreadPool == null ? HighPriorityThreadPoolHolder.INSTANCE : cachedThreadPool;
	}
	
	public ExecutorService getBackgroundThreadPool() {
		return backgroundCachedThreadPool == null ? LowPriorityThreadPoolHolder.INSTANCE : backgroundCachedThreadPool;
	}
	
	/**
	 * 唯一一个ScheduledThreadPoolExecutor
	 */
	private static class ScheduledThreadPoolHolder {
		/**
		 * The scheduled executor's delay queue has no bound, so the rejection policy applies only
		 * after shutdown.
		 */
		private static final ScheduledThreadPoolExecutor INSTANCE = new ScheduledThreadPoolExecutor(2,
			new NamedThreadFactory("AdCoreScheduledThreadPool"), new ThreadPoolExecutor.DiscardOldestPolicy());

		static {
			// Must come before allowCoreThreadTimeOut, which throws when the keep-alive time is
			// zero. With a 10 ms keep-alive, idle threads end almost at once.
			INSTANCE.setKeepAliveTime(10, TimeUnit.MILLISECONDS);
			if (Build.VERSION.SDK_INT >= 9) {
				INSTANCE.allowCoreThreadTimeOut(true);
				SLog.d(TAG, "ScheduledThreadPool allowCoreThreadTimeOut");
			}
		}
	}
	
	public ScheduledThreadPoolExecutor getScheduledThreadPool() {
		return scheduledThreadPool == null ? ScheduledThreadPoolHolder.INSTANCE : scheduledThreadPool;
	}
	
	public void setHighPriorityExecutor(ExecutorService executor){
		cachedThreadPool = executor;
	}
	
	public void setLowPriorityExecutor(ExecutorService executor){
		backgroundCachedThreadPool = executor;
	}
	
	public void shutdown(){
	}
	
	private static class LowPriorityThreadPoolHolder {
		/**
		 * The 100 is only an initial capacity, since PriorityBlockingQueue has no bound, so with 2
		 * fixed threads every extra task waits and none is discarded while running. The comparator
		 * orders higher priority first. With lhs = 5 and rhs = 2 it gives 2 - 5 = -3, so lhs runs
		 * first. A plain Runnable counts as priority 0, so with lhs plain and rhs = 3 it gives +3
		 * and rhs runs first.
		 */
		private static final ThreadPoolExecutor INSTANCE = new ThreadPoolExecutor(2, 2, 1L, TimeUnit.SECONDS,
			new PriorityBlockingQueue<Runnable>(100, new Comparator<Runnable>() {
				@Override
				public int compare(Runnable lhs, Runnable rhs) {
					if (lhs instanceof PriorityRunnable) {
						if (rhs instanceof PriorityRunnable) {
							return ((PriorityRunnable) rhs).getPriority() - ((PriorityRunnable) lhs).getPriority();
						} else {
							return 0 - ((PriorityRunnable) lhs).getPriority();
						}
					} else {
						// Only tasks passed to execute keep their PriorityRunnable type. submit
						// wraps them in a FutureTask, which this comparator treats as priority 0.
						if (rhs instanceof PriorityRunnable) {
							return 0 + ((PriorityRunnable) rhs).getPriority();
						} else {
							return 0;
						}
					}
				}
			})
			, new NamedThreadFactory("AdCoreBackgroundWorkThreadPool"), new ThreadPoolExecutor.DiscardOldestPolicy());

		static {
			if (Build.VERSION.SDK_INT >= 9) {
				INSTANCE.allowCoreThreadTimeOut(true);
				SLog.d(TAG, "LowPriorityThreadPool allowCoreThreadTimeOut");
			}
		}
	}

	/**
	 * Priority is ordered by the background pool's comparator, where larger values run sooner. The
	 * no-argument constructor leaves priority at 0.
	 */
	public static abstract class PriorityRunnable implements Runnable{
		protected int priority;

		public PriorityRunnable(int priority){
			this.priority = priority;
		}

		protected PriorityRunnable(){

		}

		public int getPriority(){
			return priority;
		}
	}
}
