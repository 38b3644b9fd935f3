/*
 * Runs the reporter's start-up sequence: opens a per-process preferences file, decides whether
 * this user reports statistics, prepares storage, network monitoring, user and device info,
 * fetches config and opens a session, and only then marks the reporter initialized. If the network
 * is up and the report strategy is APP_LAUNCH, stored events are sent right away. Any exception
 * along the way is logged and reported, and leaves the reporter marked uninitialized so
 * TrackEventTask ignores tracked events.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.ReportPolicy;
import com.tencent.core.StatConfig2;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.info.SystemConfig;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;

import java.util.Random;

/**
 * EventReport初始化任务
 */
class InitTask implements Runnable {

    // 持有外部类的引用，方便访问外部类的成员变量
    final EventReporter owner;

    InitTask(EventReporter eventReporter) {
        this.owner = eventReporter;
    }

    @Override
    public void run() {
        try {
            String processName = DeviceInfo2.queryCurrentProcessName(EventReporter.appContext);

            // The process name prefixes the preferences file, so each process of the app keeps its
            // own copy of the stored switch.
            StringBuilder prefsName = StringOptimizer.obtainStringBuilder().append(processName).append("odk_pri_pre_db");
            StringOptimizer.recycleStringBuilder(prefsName);
            // Must be set before isStatEnabledForUser, which reads the saved switch from it; mode
            // 0 is MODE_PRIVATE.
            owner.prefs = EventReporter.appContext.getSharedPreferences(prefsName.toString(), 0);

            // When statistics are disabled globally, featureEnabled is left as it was.
            if (StatConfig2.isEnabled()) {
                owner.featureEnabled = isStatEnabledForUser();
            }

            // 初始化event事件存储sqlite
            SqliteEventStore.getInstance(EventReporter.appContext);

            // 网络监听类初始化
            NetworkMonitor2 networkMonitor = NetworkMonitor2.getInstance(EventReporter.appContext);

            // The reporter's listener receives network state updates from now on.
            networkMonitor.addListener(owner.listener);

            // The wifi and mobile traffic totals at start-up are kept on the owner and logged.
            owner.startTxBytes = FlowUtils.getWifiTotalFlow(EventReporter.appContext);
            owner.startRxBytes = FlowUtils.getMobileTotalFlow(EventReporter.appContext);
            StringBuilder flowLog = StringOptimizer.obtainStringBuilder().append("app start total mobile flow is ").append(owner.startRxBytes).append(" wififlow is ").append(owner.startTxBytes);
            StringOptimizer.recycleStringBuilder(flowLog);
            DebugLog.logDebug(flowLog.toString());

            UserInfoHelper.init(EventReporter.appContext);

            DeviceInfo2.prefetchMacAddress(EventReporter.appContext);

            SystemConfig.initSystemConfig(EventReporter.appContext);

            // Runs on this thread, so the config fetch finishes before the session starts.
            owner.configFetchTask.run();

            owner.sessionManager.startNewSession(false, System.currentTimeMillis());

            StringBuilder initLog = StringOptimizer.obtainStringBuilder()
                    .append("init completed, appkey is ").append(UserInfoHelper.getAppKey(EventReporter.appContext))
                    .append(" channel is ").append(UserInfoHelper.getInstallChannel(EventReporter.appContext))
                    .append(" , sdk version is ").append("5.1.9.012")
                    .append(" report strategy : ").append(StatConfig2.getReportStrategy(EventReporter.appContext));
            StringOptimizer.recycleStringBuilder(initLog);
            DebugLog.logInfo(initLog.toString());
            // Set only after every step above succeeded; TrackEventTask drops events until then.
            owner.initialized.set(true);
            if (networkMonitor.isNetworkAvailable() && StatConfig2.getReportStrategy(EventReporter.appContext) == ReportPolicy.APP_LAUNCH) {
                SqliteEventStore.getInstance(EventReporter.appContext).sendStoredEvents();
            }
        } catch (Exception e) {
            DebugLog.logError("init", e);
            DebugLog.logErrorMessage("init failed, odk will be disabled");
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
            StringBuilder errorLog = StringOptimizer.obtainStringBuilder().append("init ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errorLog);
            reportManager.reportError(e, 1001, errorLog.toString());
            // Marks the reporter uninitialized so later TrackEventTask runs do nothing.
            owner.initialized.set(false);
        }
    }

    /**
     * 判断该用户是否开启统计上报
     *
     * @return 统计上报是否开启
     */
    private boolean isStatEnabledForUser() {
        // A saved switch is reused only when canResendRecord() is false; a stored 1 means enabled
        // and any other stored value means disabled. If no value is saved (-1) or a re-roll is
        // allowed, decideStatEnabled rolls again and overwrites it. Any exception gives false.
        boolean thisUserCanReportEvent = false;
        try {
            if (!owner.canResendRecord()) {
                int reportSwitch = owner.prefs.getInt("stat", -1);
                if (reportSwitch != -1) {
                    if (reportSwitch == 1) {
                        DebugLog.logDebug("this user can statistics event report");
                        return true;
                    } else {
                        DebugLog.logDebug("this user can not statistics event report");
                        return false;
                    }
                }
            }

            thisUserCanReportEvent = decideStatEnabled();
        } catch (Exception e) {
            DebugLog.logError("isThisUserEnableStatistics", e);
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
            StringBuilder errorLog = StringOptimizer.obtainStringBuilder().append("isThisUserEnableStatistics error : ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errorLog);
            reportManager.reportError(e, 8001, errorLog.toString());
            thisUserCanReportEvent = false;
        }
        return thisUserCanReportEvent;
    }

    /**
     * 按统计比例随机决定该用户是否开启统计上报，并保存结果
     *
     * @return 统计上报是否开启
     */
    public boolean decideStatEnabled() {
        boolean thisUserCanReportEvent = false;
        // rand is uniform in 0 to 9999, so the scale acts as parts per ten thousand: with a scale
        // of 2500, rand 1200 enables reporting and 7000 does not; 10000 or more always enables and
        // 0 never does.
        int rand =  new Random().nextInt(10000);
        if (rand < StatConfig2.getStatisticsScale()) {
            StringBuilder builder = StringOptimizer
                    .obtainStringBuilder()
                    .append("a new day, rand is ")
                    .append(rand).append(" this user can statistics event report");
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
            thisUserCanReportEvent = true;
        } else {
            StringBuilder builder = StringOptimizer
                    .obtainStringBuilder()
                    .append("a new day, rand is ")
                    .append(rand).append(" this user can not statistics event report");
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
        }
        // commit writes synchronously, so the saved choice is on disk before the result is
        // returned and is reused by isStatEnabledForUser next time unless a re-roll is allowed.
        owner.prefs.edit().putInt("stat", thisUserCanReportEvent ? 1 : 0).commit();
        return thisUserCanReportEvent;
    }
}
