/*
 * ThreadPoolExecutor that counts submitted but unfinished tasks and works with TaskQueue. The
 * queue grows the pool before queueing work, and rejected tasks are forced into the queue. After a
 * task that ends without throwing, and when a TaskQueue poll times out, stopThreadIfNeeded may end
 * the current worker by throwing. That happens only if the worker is a CpuTimeThread whose cpuTime
 * is below cpuLimit, and at most once per stopIntervalMs across the whole pool.
 */
package com.tencent.O00000o.O000000o.cache.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class LeakSafeThreadPool extends ThreadPoolExecutor {
	/**
	 * Raised in execute and lowered in afterExecute or on rejection; TaskQueue reads it through
	 * getSubmittedCount.
	 */
	private final AtomicInteger activeCount = new AtomicInteger(0);
	private final AtomicLong cpuLimit = new AtomicLong(0);
	private final AtomicLong lastStopTime = new AtomicLong(0);
	private long stopIntervalMs = 1000;

	/**
	 * Throwing here lets execute catch the rejection and retry through TaskQueue.forceOffer.
	 */
	static final class ThrowingRejectionHandler implements RejectedExecutionHandler {
		private ThrowingRejectionHandler() {
		}

		@Override
		public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
			throw new RejectedExecutionException();
		}
	}

	@Override
	protected final void afterExecute(Runnable r, Throwable t) {
		this.activeCount.decrementAndGet();
		// Workers are only considered for stopping after a task that completed without an
		// exception.
		if (t == null) {
			stopThreadIfNeeded();
		}
	}

	public LeakSafeThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // Idle threads above corePoolSize time out after keepAliveTime units of timeUnit.
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory, new ThrowingRejectionHandler());
	}

	protected final void stopThreadIfNeeded() {
		if (isCpuOverLimit()) {
			long last = this.lastStopTime.longValue();
			if (this.stopIntervalMs + last < System.currentTimeMillis()) {
				// The compare-and-set lets only one racing thread throw; storing now+1 means, with
				// stopIntervalMs 1000, the next stop needs more than 1001 ms to pass.
				if (this.lastStopTime.compareAndSet(last, System.currentTimeMillis() + 1)) {
					// The thrown exception ends this worker, and the installed handler prints it.
					Thread.currentThread().setUncaughtExceptionHandler(new PrintingExceptionHandler(this));
					throw new RuntimeException(
							"Stopping thread to avoid potential memory leaks after a context was stopped.");
				}
			}
		}
	}

	protected final boolean isCpuOverLimit() {
		Thread cur = Thread.currentThread();
		// A negative interval turns stopping off.
		if (this.stopIntervalMs < 0) {
			return false;
		}
		if (cur instanceof CpuTimeThread) {
			// With the initial cpuLimit of 0, a thread whose cpuTime is 0 or more never counts as
			// over the limit.
			return ((CpuTimeThread) cur).getCpuTime() < this.cpuLimit.longValue();
		}
		return false;
	}

	@Override
	public final void execute(Runnable command) {
		// Counted before submitting, so TaskQueue.offer sees this task when it decides whether to
		// add a thread.
		this.activeCount.incrementAndGet();
		try {
			super.execute(command);
		} catch (RejectedExecutionException e) {
			// Without a TaskQueue there is no fallback, so the count is undone and the rejection
			// propagates.
			if (!(super.getQueue() instanceof TaskQueue)) {
				this.activeCount.decrementAndGet();
				throw e;
			}
			try {
				// The zero timeout makes this fail at once when a bounded queue is full.
				if (!((TaskQueue) super.getQueue()).forceOffer(command, 0, TimeUnit.MILLISECONDS)) {
					this.activeCount.decrementAndGet();
					throw new RejectedExecutionException("Queue capacity is full.");
				}
			} catch (InterruptedException ee) {
				this.activeCount.decrementAndGet();
				Thread.interrupted();
				throw new RejectedExecutionException(ee);
			}
		}
	}

	public final int getSubmittedCount() {
		return this.activeCount.get();
	}
}
