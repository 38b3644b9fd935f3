/*
 * Turns the counters gathered in IoStatistics into one report per statistics cycle, running on the
 * scheduled executor. Each run first checks whether to go on. If the event reporter's feature is
 * off, or no database call was recorded since the last reset, it clears the shared reporting flag
 * and stops, so the next record call starts a new cycle. Otherwise it queues its own next run,
 * builds an &-separated key=value report from device details and the counters, and resets the
 * counters. It then saves the report in the SQLite event store while offline, or hands it to an
 * EventSendTask.
 */
package com.tencent.O00000oo.O000000o.storage;

import android.os.Build;

import com.tencent.core.StatConfig2;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.NetworkMonitor2;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.FlowUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.TimeUnit;

class IoStatReporter implements Runnable {

	/**
	 * Shared with the record methods; supplies the counters, the context, the reporting flag and
	 * the HTTP listener.
	 */
	final IoStatistics statistics;
	
	IoStatReporter(IoStatistics statistics) {
		this.statistics = statistics;
	}

	@Override
	public void run() {
		// No rescheduling here: the chain ends, and resetting the flag lets a later record call
		// schedule a fresh reporter.
		if (!EventReporter.getInstance(null).isFeatureEnabled()) {
			statistics.reporting.compareAndSet(true, false);
			return;
		}

		// Only the four per-operation call counters are checked; every record call raises one of
		// them, so all four at zero means no call since the last clear.
		if (statistics.queryTimes == 0 && statistics.updateTimes == 0
				&& statistics.deleteTimes == 0 && statistics.insertTimes == 0) {
			statistics.reporting.compareAndSet(true, false);
			DebugLog.logDebug("no sql operator, cancel io statistics");
			return;
		}
		// Queued before the report is built, so the next run is already pending even if building
		// or sending throws; the reporting flag stays true across the whole chain.
		ExecutorManager.scheduledExecutor.schedule(this, StatConfig2.getStatisticsCycle(),
				TimeUnit.MILLISECONDS);
		String msg = buildReportContent();
		// Cleared after building, so this report holds the finished cycle and the next one starts
		// from zero; e.g. an insertTimes of 4 is sent and then becomes 0.
		statistics.clear();
		// Keep the report locally while offline, otherwise send it
		if (!NetworkMonitor2.getInstance(statistics.context).isNetworkAvailable()) {

			SqliteEventStore.getInstance(statistics.context).saveIoStatContent(msg);
		} else {
			// The task gets this reporter so that its post can reach statistics.listener.
			ExecutorManager.execute(new EventSendTask(this, msg));
		}
	}

	/**
	 * Builds the report body as key=value pairs joined by &: device and app fields, the stored
	 * event count, then every counter. The result is passed through FlowUtils.sanitize and logged
	 * at debug level.
	 */
	private String buildReportContent() {

		StringBuilder builder = new StringBuilder(300);
		int dbSize;

		builder.append("BossId=");
		builder.append("YOUR_BOSS_ID");
		builder.append("&Pwd=");
		builder.append("YOUR_PASSWORD");
		builder.append("&appkey=");
		builder.append(UserInfoHelper.getAppKey(statistics.context));
		EventReporter tm = EventReporter.getInstance(statistics.context);
		// append returns the same builder, so paramBuilder and builder are one object and every
		// append extends one string. Model, manufacturer and fingerprint have each & turned into
		// -, so a value like A&B arrives as A-B and cannot open a new field. cTime divides
		// milliseconds by 1000 with truncation; e.g. 12,345 ms gives 12.
		StringBuilder paramBuilder = builder.append("&omgid=").append(tm.getId())
				.append("&android_id=")
				.append(UserInfoHelper.getAndroidId(statistics.context))
				.append("&imei=")
				.append(UserInfoHelper.getUserId(statistics.context))
				.append("&mac=")
				.append(DeviceInfo2.getMacAddress(statistics.context))
				.append("&model=")
				.append(Build.MODEL.replaceAll("&", "-"))
				.append("&mf=")
				.append(Build.MANUFACTURER.replaceAll("&", "-"))
				.append("&os=")
				.append("1")
				.append("&os_ver=")
				.append(Build.VERSION.RELEASE)
				.append("&sdk_ver=")
				.append("5.1.9.012")
				.append("&app_ver=")
				.append(UserInfoHelper.getAppVersion(statistics.context))
				.append("&ch=")
				.append(StatConfig2.getInstallChannel(statistics.context))
				.append("&cTime=")
				.append(System.currentTimeMillis() / 1000)
				// 精确到秒即可
				.append("&rom=")
				.append(Build.FINGERPRINT.replaceAll("&", "-"))
				.append("&op=")
				.append(DeviceInfo2.getCachedSimOperator(statistics.context))
				.append("&cn=")
				.append(DeviceInfo2.queryNetworkTypeName(statistics.context))
				.append("&ct=")
				.append(DeviceInfo2.getNetworkType(statistics.context))
				.append("&process_name=")
				.append(DeviceInfo2.queryCurrentProcessName(statistics.context))
				.append("&availableRomSize=")
				.append(DeviceInfo2.getRomAvailableSpace());
		// The store's event count is narrowed to int before it is appended as dbCount.
		dbSize = (int) SqliteEventStore.getInstance(statistics.context).getStoredEventCount();
		paramBuilder.append("&dbCount=").append(dbSize);
		// The counter fields follow in insert, update, delete, query order; the closing _dc field
		// carries a fresh Math.random() value in [0, 1).
		builder.append("&insert_times=").append(statistics.insertTimes)
				.append("&real_insert_count=").append(statistics.realInsertCount)
				.append("&need_insert_count=").append(statistics.needInsertCount)
				.append("&insert_total_time=").append(statistics.insertTotalTime)
				.append("&insert_min_time=").append(statistics.insertMinTime)
				.append("&insert_max_time=").append(statistics.insertMaxTime)
				.append("&insert_ok_times=").append(statistics.insertOkTimes)
				.append("&insert_failed_times=").append(statistics.insertFailedTimes)
				.append("&insert_not_total_completed_times=").append(statistics.insertNotTotalCompletedTimes)
				.append("&update_times=").append(statistics.updateTimes)
				.append("&real_update_count=").append(statistics.realUpdateCount)
				.append("&need_update_count=").append(statistics.needUpdateCount)
				.append("&update_total_time=").append(statistics.updateTotalTime)
				.append("&update_min_time=").append(statistics.updateMinTime)
				.append("&update_max_time=").append(statistics.updateMaxTime)
				.append("&update_ok_times=").append(statistics.updateOkTimes)
				.append("&update_failed_times=").append(statistics.updateFailedTimes)
				.append("&update_not_total_completed_times=").append(statistics.updateNotTotalCompletedTimes)
				.append("&delete_times=").append(statistics.deleteTimes)
				.append("&real_delete_count=").append(statistics.realDeleteCount)
				.append("&need_delete_count=").append(statistics.needDeleteCount)
				.append("&delete_total_time=").append(statistics.deleteTotalTime)
				.append("&delete_min_time=").append(statistics.deleteMinTime)
				.append("&delete_max_time=").append(statistics.deleteMaxTime)
				.append("&delete_ok_times=").append(statistics.deleteOkTimes)
				.append("&delete_failed_times=").append(statistics.deleteFailedTimes)
				.append("&delete_not_total_completed_times=").append(statistics.deleteNotTotalCompletedTimes)
				.append("&query_times=").append(statistics.queryTimes)
				.append("&query_total_time=").append(statistics.queryTotalTime)
				.append("&query_min_time=").append(statistics.queryMinTime)
				.append("&query_max_time=").append(statistics.queryMaxTime)
				.append("&query_count=").append(statistics.queryCount)
				.append("&query_db_count=").append(statistics.queryDbCount)
				.append("&_dc=").append(Math.random());
				

		// The whole body is sanitized, so the logged text and the returned report are the same
		// string.
		String result = FlowUtils.sanitize(builder.toString());
		StringBuilder messageBuilder = StringOptimizer.obtainStringBuilder().append("io stat : ")
									.append(result);
		StringOptimizer.recycleStringBuilder(messageBuilder);
		DebugLog.logDebug(messageBuilder.toString());
		return result;
	}
}
