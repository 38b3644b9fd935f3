/*
 * LinkedBlockingQueue bound to a LeakSafeThreadPool through setPool, which must run before
 * forceOffer because that method dereferences pool. offer declines work while the pool is below
 * its maximum size and has at least as many submitted tasks as threads. The executor then adds a
 * thread instead, and if it cannot, its rejection falls back to forceOffer. poll and take give the
 * pool a chance to retire idle workers that are over the CPU limit.
 */
package com.tencent.O00000o.O000000o.cache.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class TaskQueue extends LinkedBlockingQueue {
    private Integer capacityHint;
    private LeakSafeThreadPool pool;

    public TaskQueue() {
        this.pool = null;
        this.capacityHint = null;
    }

    public TaskQueue(int capacity) {
        super(capacity);
        this.pool = null;
        this.capacityHint = null;
    }

    public final void setPool(LeakSafeThreadPool pool) {
        this.pool = pool;
    }

    public final boolean forceOffer(Runnable e, long timeout, TimeUnit unit) throws InterruptedException {
        if (this.pool.isShutdown()) {
            throw new RejectedExecutionException("Executor not running, can't force a command into the queue");
        }
        return super.offer(e, timeout, unit);
    }

    @Override
    public final boolean offer(Object paramE) {
        // Example: with 2 threads, a maximum of 4 and 3 submitted tasks, 3 >= 2 and 2 < 4, so
        // false is returned and the executor starts a third thread.
        Runnable e = (Runnable) paramE;
        // Refuse the task so the pool starts a new thread while it is below its maximum size
        if (this.pool != null &&
                this.pool.getPoolSize() != this.pool.getMaximumPoolSize() &&
                this.pool.getSubmittedCount() >= this.pool.getPoolSize() &&
                this.pool.getPoolSize() < this.pool.getMaximumPoolSize()) {
            return false;
        }
        // A pool at its maximum, or one with idle threads, queues the task normally.
        return super.offer(e);
    }

    @Override
    public final Object poll(long timeout, TimeUnit unit) throws InterruptedException {
        Runnable r = (Runnable) super.poll(timeout, unit);
        if (r == null && this.pool != null) {
            // A timed-out poll means this worker sat idle, so it may be ended here.
            this.pool.stopThreadIfNeeded();
        }
        return r;
    }

    @Override
    public final Object take() throws InterruptedException {
        if (this.pool == null || !this.pool.isCpuOverLimit()) {
            return (Runnable) super.take();
        }
        // An over-limit worker waits only keepAliveTime, so it wakes up and reaches the stop check
        // in poll instead of blocking forever.
        return poll(this.pool.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS);
    }

    @Override
    public final int remainingCapacity() {
        return super.remainingCapacity();
    }
}
