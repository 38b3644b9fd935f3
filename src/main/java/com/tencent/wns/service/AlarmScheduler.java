/*
 * Drives a periodic heartbeat. A system alarm clock, and when needed a handler-based clock, both
 * call notifyAlarm. notifyAlarm drops alarms that arrive too soon after the last accepted one;
 * otherwise it records the time, notifies SessionManager and calls each registered AlarmListener.
 * enableHeartbeat cancels any earlier schedule before starting. setInterval updates the throttle
 * and both clocks together, and the interval starts at 180000 ms.
 */
package com.tencent.wns.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.base.os.clock.AlarmClock;
import com.tencent.base.os.clock.AlarmClockService;
import com.tencent.base.os.clock.ClockEvent;
import com.tencent.base.os.clock.ClockListener;
import com.tencent.base.os.clock.ClockScheduler;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.log2.WnsLogger;

import java.util.ArrayList;
import java.util.List;

public class AlarmScheduler {
	/**
	 * Its action string also names the PendingIntent that cancelHeartbeat removes from the
	 * AlarmManager.
	 */
	public static final AlarmClock heartbeatClock = new AlarmClock(
			"wns.heartbeat", 180000L, new ClockListener() {
				@Override
				public boolean onClockArrived(ClockEvent event) {
					AlarmScheduler.notifyAlarm("SYSTEM");
					return true;
				}
			});
	private static final ClockListener foregroundListener = new ClockListener() {
		@Override
		public boolean onClockArrived(ClockEvent event) {
			AlarmScheduler.notifyAlarm("FOREGROUND");
			return true;
		}
	};

	/**
	 * Null until the fallback path in enableHeartbeat schedules it, which is why setInterval
	 * checks for null.
	 */
	private static ClockScheduler alarmClock;
	private static List<AlarmListener> listeners = new ArrayList();

	/**
	 * Initialised when the class loads, so alarms in the first interval are throttled as if an
	 * alarm had just been accepted.
	 */
	private static volatile long lastAlarmTime = System.currentTimeMillis();
	private static volatile long intervalMs = 180000L;

	// Alarms arriving more than 30 s before the current interval has elapsed are ignored.
	private static void notifyAlarm(String from) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Alarm Notify From ");
		builder.append(from);
		StringOptimizer.recycleStringBuilder(builder);
		WnsLogger.log(1, "WnsAlarm", builder.toString(), null);
		synchronized (AlarmScheduler.class) {
			// With intervalMs at 180000, an alarm is denied when at most 150000 ms have passed: an
			// alarm after 120000 ms is dropped, and one after 160000 ms is accepted.
			if (System.currentTimeMillis() - lastAlarmTime <= intervalMs - 30000L) {
				StringBuilder deniedBuilder = StringOptimizer.obtainStringBuilder().append("Alarm Denied From ");
				deniedBuilder.append(from);
				StringOptimizer.recycleStringBuilder(deniedBuilder);
				WnsLogger.log(2, "WnsAlarm", deniedBuilder.toString(),
						null);
				return;
			}
		}
		// Both clocks share this timestamp, so when both are running only the first alarm in each
		// window is passed on.
		lastAlarmTime = System.currentTimeMillis();
		SessionManager.notifyStateChanged();

		notifyListeners();
	}

	// Falls back to a handler clock when the system alarm fails or the manufacturer is listed in HeartbeatHandlerManu.
	public static void enableHeartbeat() {
		cancelHeartbeat();
		boolean bol = AlarmClockService.start(heartbeatClock);
		String manu = (String) ConfigManager.getInstance().getSettingsStore()
				.getString("HeartbeatHandlerManu", "");

		// The system alarm runs alone only if it started and the setting is empty or lacks the
		// lowercased manufacturer. For example, a setting of "abc,def" on a device whose
		// manufacturer is "Abc" also schedules the handler clock.
		if ((bol)
				&& ((TextUtils.isEmpty(manu)) || (!manu.contains(Build.MANUFACTURER.toLowerCase()))))
			;
		else {
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("alarmManager failed use SimpleClock ,manu=");
			builder.append(Build.MANUFACTURER);
			builder.append(",hbUseHandlerManu=");
			builder.append(manu);
			builder.append(",amarlMgr re=");
			builder.append(bol);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.log(1, "WnsAlarm", builder.toString(), null);
			alarmClock = ClockScheduler.schedule(180000L,
					180000L, foregroundListener);
		}
		WnsLogger.log(4, "WnsAlarm", "Heartbeat Alarm Enabled :)", null);
	}

	public static void cancelHeartbeat() {
		try {
			AlarmManager alarmManager = (AlarmManager) com.tencent.base.AppContext
					.getSystemService("alarm");
			Intent intent = new Intent(heartbeatClock.getAction());
			PendingIntent pendingIntent = PendingIntent.getBroadcast(
					com.tencent.base.AppContext.getContext(),
					0, intent, 134217728);
			alarmManager.cancel(pendingIntent);
			heartbeatClock.cancel();
			ClockScheduler.cancel(alarmClock);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void setInterval(long timeInMs) {
		synchronized (AlarmScheduler.class) {
			intervalMs = timeInMs;
		}
		heartbeatClock.setInterval(timeInMs);
		if (alarmClock != null)
			alarmClock.setInterval(timeInMs);
	}

	private static void notifyListeners() {
		Object[] arr;
		synchronized (listeners) {
			// Listeners are copied under the lock and called outside it, so a listener may
			// register others without a concurrent-modification error.
			arr = listeners.toArray();
		}

		for (Object object : arr)
			((AlarmListener) object).onAlarm();
	}

	/**
	 * Nothing removes listeners, and adding the same listener twice makes it run twice per alarm.
	 */
	public static void addListener(AlarmListener alarmListener) {
		synchronized (listeners) {
			listeners.add(alarmListener);
		}
	}

	public static abstract interface AlarmListener {
		public abstract void onAlarm();
	}
}
