/*
 * Gathers timing and row-count totals for database insert, update, delete and query calls in one
 * process-wide instance, and starts the periodic IoStatReporter. Each static record method drops
 * the sample while the event reporter's feature is off. Otherwise it forwards to a synchronized
 * instance method. On the first call after idle, that method sets the reporting flag and schedules
 * a reporter one statistics cycle later. The reporter reads these package-private fields and then
 * calls clear(); the listener field receives the HTTP results of its posts.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.HttpCallback;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class IoStatistics {

	/**
	 * Volatile, so the double-checked lock in getInstance never hands a half-built instance to
	 * another thread.
	 */
	private static volatile IoStatistics instance = null;

	/**
	 * True from the first record call until a reporter run stops the chain; compareAndSet(false,
	 * true) lets one caller schedule, so two records in a row start one reporter.
	 */
	AtomicBoolean reporting = new AtomicBoolean(false);

	/**
	 * Insert counters: calls, rows asked for and rows written, summed cost with per-call min and
	 * max, and each call's outcome as ok, failed or partly done. A min of 0 means no sample yet.
	 */
	int insertTimes = 0;
	int realInsertCount = 0;
	int needInsertCount = 0;
	long insertTotalTime = 0;
	long insertMinTime = 0;
	long insertMaxTime = 0;
	int insertOkTimes = 0;
	int insertFailedTimes = 0;
	int insertNotTotalCompletedTimes = 0;

	/**
	 * Update and delete counters follow the same layout as the insert ones.
	 */
	int updateTimes = 0;
	int needUpdateCount = 0;
	int realUpdateCount = 0;
	long updateTotalTime = 0;
	long updateMinTime = 0;
	long updateMaxTime = 0;
	int updateOkTimes = 0;
	int updateFailedTimes = 0;
	int updateNotTotalCompletedTimes = 0;

	int deleteTimes = 0;
	int needDeleteCount = 0;
	int realDeleteCount = 0;
	long deleteTotalTime = 0;
	long deleteMinTime = 0;
	long deleteMaxTime = 0;
	int deleteOkTimes = 0;
	int deleteFailedTimes = 0;
	int deleteNotTotalCompletedTimes = 0;

	/**
	 * Query counters have no outcome split; queryCount and queryDbCount sum the counts passed to
	 * each call.
	 */
	int queryTimes = 0;
	int queryCount = 0;
	long queryTotalTime = 0;
	long queryMinTime = 0;
	long queryMaxTime = 0;
	int queryDbCount = 0;

	/**
	 * Set once from the first getInstance call; the reporter uses it for device details, the store
	 * and the network check.
	 */
	Context context = null;

	private IoStatistics(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is kept; later calls get the same instance whatever context
	 * they pass.
	 */
	public static IoStatistics getInstance(Context context) {
		if (instance == null) {
			synchronized (IoStatistics.class) {
				if (instance == null) {
					instance = new IoStatistics(context);
				}
			}
		}

		return instance;
	}

	public static void recordInsert(Context context, int needInsert,
			int realInsert, long cost) {
		if (!EventReporter.getInstance(context).isFeatureEnabled()) {
			return;
		}

		IoStatistics.getInstance(context).recordInsert(needInsert, realInsert,
				cost);
	}

	/**
	 * One callback per instance, created with it and used for every report post.
	 */
	HttpCallback listener = new IoStatListener(this);

	/**
	 * Adds one insert call to the totals under the instance lock, so it never interleaves with
	 * clear() or with another record.
	 */
	private synchronized void recordInsert(int needInsert, int realInsert, long cost) {
		// The first call after idle schedules a reporter one statistics cycle later, 180,000 ms
		// unless changed; while the flag is true, no second reporter is added.
		if (reporting.compareAndSet(false, true)) {
			DebugLog.logDebug("begin io stat");
			ExecutorManager.scheduledExecutor.schedule(new IoStatReporter(this),
					StatConfig2.getStatisticsCycle(), TimeUnit.MILLISECONDS);
		}
		insertTimes++;
		insertTotalTime += cost;
		needInsertCount += needInsert;
		realInsertCount += realInsert;
		if (cost > insertMaxTime) {
			insertMaxTime = cost;
		}

		// 0 doubles as unset: costs of 8 then 5 give a min of 5, while a stored 0 is replaced by
		// the next cost.
		if ((cost < insertMinTime || insertMinTime == 0)) {
			insertMinTime = cost;
		}

		// Need 10, real 10 is ok; need 10, real 0 is failed; need 10, real 7 is partial; need 0,
		// real 0 counts as ok.
		if (needInsert == realInsert) {
			insertOkTimes++;
		} else if (realInsert == 0) {
			insertFailedTimes++;
		} else {
			insertNotTotalCompletedTimes++;
		}
	}

	public static void recordQuery(Context context, int queryCount,
			long queryCost, long dbCount) {
		if (!EventReporter.getInstance(context).isFeatureEnabled()) {
			return;
		}

		IoStatistics.getInstance(context).recordQuery(queryCount, queryCost,
				dbCount);
	}

	private synchronized void recordQuery(int queryCount, long queryCost, long dbCount) {
		if (reporting.compareAndSet(false, true)) {
			DebugLog.logDebug("begin io stat");
			ExecutorManager.scheduledExecutor.schedule(new IoStatReporter(this),
					StatConfig2.getStatisticsCycle(), TimeUnit.MILLISECONDS);
		}
		queryTimes++;
		queryTotalTime += queryCost;
		// The long dbCount is added into an int field; the compound assignment narrows it
		// implicitly.
		queryDbCount += dbCount;
		this.queryCount += queryCount;
		if (queryCost > queryMaxTime) {
			queryMaxTime = queryCost;
		}

		if ((queryCost < queryMinTime || queryMinTime == 0)) {
			queryMinTime = queryCost;
		}
	}

	public static void recordUpdate(Context context, int needUpdate,
									int realUpdate, long cost) {
		if (!EventReporter.getInstance(context).isFeatureEnabled()) {
			return;
		}

		IoStatistics.getInstance(context).recordUpdate(needUpdate, realUpdate,
				cost);
	}

	/**
	 * Same steps as the insert case, applied to update calls.
	 */
	private synchronized void recordUpdate(int needUpdate, int realUpdate, long cost) {
		if (reporting.compareAndSet(false, true)) {
			DebugLog.logDebug("begin io stat");
			ExecutorManager.scheduledExecutor.schedule(new IoStatReporter(this),
					StatConfig2.getStatisticsCycle(), TimeUnit.MILLISECONDS);
		}
		updateTimes++;
		updateTotalTime += cost;
		needUpdateCount += needUpdate;
		realUpdateCount += realUpdate;
		if (cost > updateMaxTime) {
			updateMaxTime = cost;
		}

		if ((cost < updateMinTime || updateMinTime == 0)) {
			updateMinTime = cost;
		}

		if (needUpdate == realUpdate) {
			updateOkTimes++;
		} else if (realUpdate == 0) {
			updateFailedTimes++;
		} else {
			updateNotTotalCompletedTimes++;
		}
	}

	public static void recordDelete(Context context, int needDelete,
			int realDelete, long cost) {
		if (!EventReporter.getInstance(context).isFeatureEnabled()) {
			return;
		}

		IoStatistics.getInstance(context).recordDelete(needDelete, realDelete,
				cost);
	}

	private synchronized void recordDelete(int needDelete, int realDelete, long cost) {
		if (reporting.compareAndSet(false, true)) {
			DebugLog.logDebug("begin io stat");
			ExecutorManager.scheduledExecutor.schedule(new IoStatReporter(this),
					StatConfig2.getStatisticsCycle(), TimeUnit.MILLISECONDS);
		}
		deleteTimes++;
		deleteTotalTime += cost;
		needDeleteCount += needDelete;
		realDeleteCount += realDelete;
		if (cost > deleteMaxTime) {
			deleteMaxTime = cost;
		}

		if ((cost < deleteMinTime || deleteMinTime == 0)) {
			deleteMinTime = cost;
		}

		if (needDelete == realDelete) {
			deleteOkTimes++;
		} else if (realDelete == 0) {
			deleteFailedTimes++;
		} else {
			deleteNotTotalCompletedTimes++;
		}
	}

	/**
	 * Resets every counter but leaves the reporting flag and the context alone; the reporter calls
	 * it right after building a report.
	 */
	final synchronized void clear() {
		insertTimes = 0;
		realInsertCount = 0;
		needInsertCount = 0;
		insertTotalTime = 0;
		insertMinTime = 0;
		insertMaxTime = 0;
		insertOkTimes = 0;
		insertFailedTimes = 0;
		insertNotTotalCompletedTimes = 0;

		updateTimes = 0;
		needUpdateCount = 0;
		realUpdateCount = 0;
		updateTotalTime = 0;
		updateMinTime = 0;
		updateMaxTime = 0;
		updateOkTimes = 0;
		updateFailedTimes = 0;
		updateNotTotalCompletedTimes = 0;

		deleteTimes = 0;
		needDeleteCount = 0;
		realDeleteCount = 0;
		deleteTotalTime = 0;
		deleteMinTime = 0;
		deleteMaxTime = 0;
		deleteOkTimes = 0;
		deleteFailedTimes = 0;
		deleteNotTotalCompletedTimes = 0;

		queryTimes = 0;
		queryCount = 0;
		queryTotalTime = 0;
		queryMinTime = 0;
		queryMaxTime = 0;
		queryDbCount = 0;

	}
}
