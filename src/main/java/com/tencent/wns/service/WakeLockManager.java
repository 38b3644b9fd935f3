/*
 * Shares one wake lock across the process. Each acquire is paired with a delayed main-looper
 * message whose what is a new sequence number. releaseWakeLock removes that message and releases
 * the lock; if the caller never releases it, the message fires after the timeout and handleMessage
 * releases the lock instead. The lock is created on the first acquire that passes a non-null
 * context.
 */
package com.tencent.wns.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;

import java.util.concurrent.atomic.AtomicInteger;

public class WakeLockManager
		implements Handler.Callback {
	private static WakeLockManager instance = new WakeLockManager();

	private volatile PowerManager.WakeLock wakeLock;
	private Handler handler;
	private AtomicInteger sequence;

	private WakeLockManager() {

		this.sequence = new AtomicInteger(0);

		if (this.handler == null)
			this.handler = new Handler(Looper.getMainLooper(), this);
	}

	public static WakeLockManager getInstance() {
		return instance;
	}

	// A delayed message whose "what" is the acquire sequence releases the lock on timeout.
	@Override
	public boolean handleMessage(Message message) {
		// -1 is the value acquireWakeLock returns when no lock exists, so it never names a pending
		// timeout.
		if (message.what != -1) {
			realRelease();
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("wakeLock seq=").append(message.what).append(" released");
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn("WakeLockManager", builder.toString());
			return true;
		}
		return false;
	}

	public int acquireWakeLock(Context context, long timeoutMs) {
		initWakeLock(context);
		int i = -1;
		// If the lock could not be created, nothing is scheduled and -1 is returned, which
		// releaseWakeLock ignores.
		if (this.wakeLock != null) {
			this.wakeLock.acquire();
			// Sequence numbers start at 1: the third successful acquire returns 3 and schedules
			// message 3 after timeoutMs.
			i = this.sequence.incrementAndGet();
			this.handler.sendEmptyMessageDelayed(i, timeoutMs);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("wakeLock seq=").append(i).append(" acquired");
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn("WakeLockManager", builder.toString());
		}
		return i;
	}

	public int acquireWakeLock(Context context) {
		return acquireWakeLock(context, 1000L);
	}

	public void releaseWakeLock(int seq) {
		int i = seq;

		// Only a sequence whose timeout is still pending is released, so a second release, or a
		// release after the timeout fired, does nothing.
		if ((i != -1) && (this.handler.hasMessages(i))) {
			this.handler.removeMessages(i);
			realRelease();
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("wakeLock seq=").append(i).append(" released");
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn("WakeLockManager", builder.toString());
		}
	}

	private void realRelease() {
		if ((this.wakeLock != null) && (this.wakeLock.isHeld()))
			try {
				this.wakeLock.release();
			} catch (Exception e) {
				WnsLogger.verbose(
						"WakeLockManager", "wakeLock realRelease failed",
						e);
				// Dropping the lock after a failed release makes the next acquire create a new
				// one.
				this.wakeLock = null;
			}
	}

	/**
	 * Synchronized so that concurrent first acquires create only one lock.
	 */
	private synchronized void initWakeLock(Context context) {
		try {
			if ((context != null) && (this.wakeLock == null)) {
				PowerManager.WakeLock wakeLock = ((PowerManager) context.getApplicationContext().getSystemService("power")).newWakeLock(1, "WakeLockManager");
				this.wakeLock = wakeLock;
			}
		} catch (Exception e) {
			WnsLogger.verbose("WakeLockManager", "instance exception",
					e);
			this.wakeLock = null;
		}
	}
}
