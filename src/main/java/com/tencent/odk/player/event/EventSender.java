/*
 * Sends one event to the report URL and races the HTTP reply against a three-second timeout. A
 * shared atomic state decides which side stores or clears the local copy. run either schedules
 * SendTimeoutTask and posts through upload, or stores the event at once when offline. The timeout
 * task and NormalSendJob each try a compareAndSet on state, so only one of them wins a given
 * transition and the other sees the winner's state. storedEvent carries the database row from the
 * timeout insert to the reply handling.
 */
package com.tencent.odk.player.event;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.event.storage.task.SqliteEventDao;
import com.tencent.event.storage.task.StoredEvent;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.HttpCallback;
import com.tencent.net.util.HttpPoster;
import com.tencent.net.util.JobQueue;
import com.tencent.net.util.OdkLog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class EventSender implements Runnable {

	Context context;
	String eventName;
	SqliteEventDao database;

	/**
	 * Each sender has its own NormalSendJob, so replies for this sender reach a handler bound to
	 * this sender's state.
	 */
	private HttpCallback sendJob = new NormalSendJob(this);
	/**
	 * Starts at STATE_IDLE (1) and is changed only through compareAndSet, into STATE_SEND_TIMEOUT,
	 * STATE_SEND_OK or STATE_COMPLETED, or from timed-out back to idle.
	 */
	AtomicInteger state = new AtomicInteger(1);

	/**
	 * Volatile because insertEvent writes it on the timeout thread while the reply handlers and
	 * queued jobs read it on other threads; it stays null until an insert succeeds.
	 */
	volatile StoredEvent storedEvent;
	JobQueue jobQueue;

	/**
	 * Static, so every sender shares one timeout thread and their timeout checks run one after
	 * another.
	 */
	private static ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(
			1, new CheckTimeoutThreadFactory());
	long startTime;

	public EventSender(Context context, String eventName, JobQueue jobQueue) {
		this.context = context;
		this.eventName = eventName;
		database = SqliteEventDao.getInstance(context);
		this.jobQueue = jobQueue;

	}

	@Override
	public void run() {
		// An empty or null event name is dropped without sending or storing anything.
		if (TextUtils.isEmpty(eventName)) {
			return;
		}
		try {
			NetworkMonitor2 netMonitor = NetworkMonitor2.getInstance(context);
			boolean hasNet = netMonitor.isConnected();
			if (hasNet) {
				// The timeout is armed before the post, so it is in place even if the reply comes
				// back at once. After 3000 ms it stores the event unless a reply has already moved
				// state away from idle.
				scheduler.schedule(new SendTimeoutTask(this), 3000,
						TimeUnit.MILLISECONDS);
				upload();
			} else {
				insertEvent(false);
			}
		} catch (Throwable e) {
			OdkLog.logErrorThrowable("handleEvent", e);
			ErrorReporter reporter = ErrorReporter.getInstance(context);
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("handleEvent ").append(e.toString());
			StringOptimizer.recycleStringBuilder(sb);
			reporter.report(e, 8001, sb.toString());
		}
	}

	public void upload() {
		// Kept in seconds, not milliseconds; it is handed to SystemConfig.applyConfig when the
		// reply carries an md5 value.
		startTime = System.currentTimeMillis() / 1000;
		String rstEvent = CommonUtils.appendRst(eventName, 0);
		byte[] data = CommonUtils.toEncodedBytes(rstEvent);
		HttpPoster.post(StatConfig2.getReportUrl(), data, sendJob);

	}

	/**
	 * eventTracked is true when the timeout task calls this and false on the offline path in run.
	 */
	final void insertEvent(boolean eventTracked) {
		try {
			storedEvent = SqliteEventDao.getInstance(context).insertEvent(eventName, eventTracked);
		} catch (Throwable e) {

			OdkLog.logErrorThrowable("insert event", e);
			ErrorReporter reporter = ErrorReporter.getInstance(context);
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("insert event ").append(e.toString());
			StringOptimizer.recycleStringBuilder(sb);
			reporter.report(e, 8001, sb.toString());
			// Example: the timeout moved state from 1 to 2 and then the insert throws; state
			// returns to 1, so a later reply takes the idle branches in NormalSendJob.
			state.compareAndSet(STATE_SEND_TIMEOUT, STATE_IDLE);
		}
	}

	static final int STATE_IDLE = 1;
	static final int STATE_SEND_TIMEOUT = 2;
	static final int STATE_SEND_OK = 3;
	static final int STATE_COMPLETED = 4;

}
