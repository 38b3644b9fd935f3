/*
 * Holds the SDK's process-wide settings as static fields with defaults, read through static
 * getters by the reporting and statistics code. Several numeric setters check an inclusive range
 * and keep the old value when a value falls outside it. Depending on the setter, they log an
 * error, log a warning or return silently. The Context-taking app key and install channel
 * accessors bypass the fields and go through UserInfoHelper, and the cache size and report
 * strategy come from SystemConfig. Volatile fields make a write visible to other threads reading
 * them without locks.
 */
package com.tencent.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.device.info.SystemConfig;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.device.util.DebugLog;
import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class StatConfig2 {
	private static String appKey = "http://stats.example/mkvcollect";
	private static volatile String reportUrl = "https://report.example/kvcollect";
	/** Where the SDK's own error reports and counters go. */
	private static volatile String bossReportUrl = "https://report.example/bosslog";
	private static int cycle = 30000;
	private static boolean enabled = true;
	private static boolean sessionEnabled = true;
	private static int maxStoreEventCount = 100000;
	private static int maxBatchReportCount = 30;
	/**
	 * Given in seconds; getBatchIntervalMillis turns the default 180 into 180,000 ms.
	 */
	private static int sendInterval = 60 * 3;
	private static boolean debugMode = false;
	private static int maxSendRetryCount = 10;
	private static boolean eventReportEnabled = true;
	private static int reserved = 0;
	private static int maxBatchSize = 20;
	private static boolean testMode = false;
	private static volatile String installChannel = null;
	private static volatile String customUserId = null;
	private static volatile int retryCount = 3;
	private static boolean statisticsEnabled = true;
	private static String configUrl = "https://stats.example/mkvcfg";
	private static int successCode = 200;
	private static boolean statisticsEventReportEnabled = false;
	/**
	 * Delay in ms between IoStatReporter runs, 3 minutes by default; setStatisticsCycle keeps it
	 * within [10,000, 3,600,000].
	 */
	private static int statisticsCycle = 1000 * 60 * 3;
	private static int statisticsScale = 100;
	private static ExecutorService workerExecutor = null;
	private static ExecutorService ioExecutor = null;
	private static ScheduledExecutorService scheduledExecutor = null;
	
	/**
	 * Goes through StatService.initWithDefaults, which passes a null key and channel: setAppKey
	 * then logs an error, and setInstallChannel returns without a log.
	 */
	public static boolean init(Context context) {
		return StatService.initWithDefaults(context);
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getReportUrl() {
		return reportUrl;
	}

	public static String getBossReportUrl() {
		return bossReportUrl;
	}

	/**
	 * Unlike getAppKey(), this reads the key held by UserInfoHelper, which is where setAppKey
	 * writes it.
	 */
	public static String getAppKey(Context context) {
		return UserInfoHelper.getAppKey(context);
	}

	/**
	 * Rejects an empty key or one longer than 256 by length(), e.g. 257 characters, logging an
	 * error and keeping the stored key.
	 */
	public static void setAppKey(String key) {
		if (TextUtils.isEmpty(key) || key.length() > 256) {
			DebugLog.logErrorMessage("appkey in StatConfig.setAppKey() is null or exceed 256 bytes");
		} else {
			UserInfoHelper.setAppKey(key);
		}
	}

	public static int getCycle() {
		return cycle;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static int getMaxStoreEventCount() {
		return maxStoreEventCount;
	}

	/**
	 * Bounds are inclusive: 5000 and 100000 are accepted, while 4999 is only logged and the old
	 * value stays.
	 */
	public static void setMaxStoreEventCount(int count) {
		if (count < 5000 || count > 100000) {
			DebugLog.logErrorMessage("setMaxStoreEventCount can not exceed the range of [5000, 100000].");
		} else {
			maxStoreEventCount = count;
		}
	}

	public static int getMaxBatchReportCount() {
		return maxBatchReportCount;
	}

	/**
	 * Accepts [2, 50] inclusive; outside that range a warning is logged and the value is
	 * unchanged.
	 */
	public static void setMaxBatchReportCount(int count) {
		if (count < 2 || count > 50) {
			DebugLog.logWarn("setMaxBatchReportCount can not exceed the range of [2,50].");
		} else {
			maxBatchReportCount = count;
		}
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static void setDebugMode(boolean value) {
		debugMode = value;
	}

	/**
	 * Accepts [1, 1000] inclusive; outside that range an error is logged and the value is
	 * unchanged.
	 */
	public static void setMaxSendRetryCount(int count) {
		if (count < 1 || count > 1000) {
			DebugLog.logErrorMessage("setMaxSendRetryCount can not exceed the range of [1,1000].");
		} else {
			maxSendRetryCount = count;
		}
	}

	/**
	 * Reads the channel from UserInfoHelper, where setInstallChannel stores it, not from the
	 * installChannel field.
	 */
	public static String getInstallChannel(Context context) {
		return UserInfoHelper.getInstallChannel(context);
	}

	/**
	 * An empty channel is dropped without a log; one longer than 128 characters is logged and
	 * dropped.
	 */
	public static void setInstallChannel(String channel) {
		if (TextUtils.isEmpty(channel)) {
			return;
		}
		if (channel.length() > 128) {
			DebugLog.logErrorMessage("the length of installChannel can not exceed the range of 128 bytes.");
		} else {
			UserInfoHelper.setInstallChannel(channel);
		}
	}

	public static boolean isEventReportEnabled() {
		return eventReportEnabled;
	}

	public static int getCacheSize() {
		return SystemConfig.getCacheSize();
	}

	public static void setCustomUid(Context context, String uid) {
		UserInfoHelper.setCustomUid(uid);
	}

	public static ReportPolicy getReportStrategy(Context context) {
		return SystemConfig.getReportStrategy(context);
	}

	public static String getInstallChannel() {
		return installChannel;
	}

	public static String getCustomUserId() {
		return customUserId;
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static boolean isStatisticsEnabled() {
		return statisticsEnabled;
	}

	public static int getSuccessCode() {
		return successCode;
	}

	public static String getConfigUrl() {
		return configUrl;
	}

	public static boolean isStatisticsEventReportEnabled() {
		return statisticsEventReportEnabled;
	}

	/**
	 * Logs the new value at debug level before storing it.
	 */
	public static void setStatisticsEventReportEnabled(boolean enabled) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setStaticsticsEventReportEnabled ").append(enabled);
		StringOptimizer.recycleStringBuilder(builder);
		DebugLog.logDebug(builder.toString());
		statisticsEventReportEnabled = enabled;
	}

	public static int getStatisticsCycle() {
		return statisticsCycle;
	}

	/**
	 * Out-of-range values such as 5000 are dropped with no log; the bounds are inclusive, 10,000
	 * to 3,600,000 ms.
	 */
	public static void setStatisticsCycle(int cycle) {
		if (cycle < 1000 * 10 || cycle > 3600 * 1000) {
			return;
		}
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setStaticsticsCycle ").append(cycle);
		StringOptimizer.recycleStringBuilder(builder);
		DebugLog.logDebug(builder.toString());
		statisticsCycle = cycle;
	}

	/**
	 * @param scale [0, 10000]
	 */
	public static void setStatisticsScale(int scale) {
		// Dropped with no log; 0 and 10000 themselves are kept.
		if (scale < 0 || scale > 10000) {
			return;
		}
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setStatisticsScale ").append(scale);
		StringOptimizer.recycleStringBuilder(builder);
		DebugLog.logDebug(builder.toString());
		statisticsScale = scale;
	}

	public static int getStatisticsScale() {
		return statisticsScale;
	}
	
	/**
	 * The executor setters store whatever is passed, null included, and each getter hands back the
	 * same reference.
	 */
	public static void setWorkerExecutor(ExecutorService executorService) {
		workerExecutor = executorService;
	}

	public static ExecutorService getWorkerExecutor() {
		return workerExecutor;
	}
	
	public static void setIoExecutor(ExecutorService executorService) {
		ioExecutor = executorService;
	}

	public static ExecutorService getIoExecutor() {
		return ioExecutor;
	}
	
	public static void setScheduledExecutor(ScheduledExecutorService executorService) {
		scheduledExecutor = executorService;
	}

	public static ScheduledExecutorService getScheduledExecutor() {
		return scheduledExecutor;
	}

	/** How many event posts may be in flight at once. */
	private static final int MAX_CONCURRENT_CONNECTIONS = 2;
	/** The longest error text an error event carries. */
	private static final int MAX_ERROR_LENGTH = 10 * 1024;
	/** The log type sent with the session environment. */
	private static final int LOG_TYPE = 0;
	private static volatile String appVersion = null;
	private static volatile boolean smartUploadEnabled = false;
	private static volatile int smartUploadCount = 0;
	private static volatile int smartUploadPeriod = 0;

	/** The app version the host set for the reports; null: the package's own version is used. */
	public static String getAppVersion() {
		return appVersion;
	}

	/**
	 * The smart-upload setters store values as given, with no range check.
	 */
	public static void setSmartUploadEnabled(boolean enabled) {
		smartUploadEnabled = enabled;
	}

	public static void setSmartUploadCount(int count) {
		smartUploadCount = count;
	}

	public static void setSmartUploadPeriod(int period) {
		smartUploadPeriod = period;
	}

	public static int getMaxConcurrentConnections() {
		return MAX_CONCURRENT_CONNECTIONS;
	}

	public static int getMaxErrorLength() {
		return MAX_ERROR_LENGTH;
	}

	public static int getLogType() {
		return LOG_TYPE;
	}

	/** The wait between batch sends: the send interval (seconds) in ms. */
	public static long getBatchIntervalMillis() {
		// The multiplication by 1000L is done in long; e.g. 180 gives 180,000 ms.
		return sendInterval * 1000L;
	}
}
