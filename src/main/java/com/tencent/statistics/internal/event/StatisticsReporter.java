/*
 * Runs once per statistics cycle on the scheduled executor. When there is data and a network, it
 * reschedules itself, turns the EventStatistics counters plus device and app details into a
 * query-string report, resets the counters and hands the report to a ReportRequest. Otherwise it
 * clears the uploading flag so the next addTotalCount starts a new cycle.
 */
package com.tencent.statistics.internal.event;

import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.NetworkMonitor2;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.FlowUtils;

import java.util.concurrent.TimeUnit;

class StatisticsReporter implements Runnable {
    final EventStatistics owner;

    StatisticsReporter(EventStatistics owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the five Count fields are checked; a cycle where only Times or time fields changed,
        // such as calls with a count of 0, ends here with no report and no reset.
        if (this.owner.totalCount == 0 && this.owner.uploadOkCount == 0 && this.owner.uploadFailedCount == 0) {
            if (this.owner.batchUploadOkCount == 0 && this.owner.batchUploadFailedCount == 0) {
                // Clearing the flag lets a later scheduleUpload start a fresh cycle.
                this.owner.uploading.compareAndSet(true, false);
                DebugLog.logDebug("no event, cancel event statistics");
                return;
            }
        }
        if (NetworkMonitor2.getInstance(this.owner.context).isNetworkAvailable()) {
            // Rescheduling before the work keeps uploading true, so scheduleUpload does not add a
            // second reporter while this cycle continues.
            ExecutorManager.scheduledExecutor.schedule(this, StatConfig2.getStatisticsCycle(), TimeUnit.MILLISECONDS);
            // The report must be built before reset(), otherwise it would carry only zeros.
            String report = buildReport();
            this.owner.reset();
            ExecutorManager.execute(new ReportRequest(this, report));
            return;
        }
        // With no network the counters are kept, so they build up until the next cycle that can
        // send.
        this.owner.uploading.compareAndSet(true, false);
        DebugLog.logDebug("no network, cancel event statistics");
    }

    /**
     * Builds an ampersand-separated key=value string in a fixed key order: identity and device
     * details, the counters, the stored event count, the batch fields, then a random value.
     */
    private String buildReport() {
        StringBuilder sb = new StringBuilder(300);
        sb.append("BossId=");
        sb.append("YOUR_BOSS_ID");
        sb.append("&Pwd=");
        sb.append("YOUR_BOSS_PASSWORD");
        sb.append("&appkey=");
        sb.append(UserInfoHelper.getAppKey(this.owner.context));
        EventReporter eventReporter = EventReporter.getInstance(this.owner.context);
        sb.append("&omgid=");
        sb.append(eventReporter.getId());
        sb.append("&omgbizid=");
        sb.append(eventReporter.getSign());
        sb.append("&android_id=");
        sb.append(UserInfoHelper.getAndroidId(this.owner.context));
        sb.append("&imei=");
        sb.append(UserInfoHelper.getUserId(this.owner.context));
        sb.append("&mac=");
        sb.append(DeviceInfo2.getMacAddress(this.owner.context));
        sb.append("&model=");
        // Build values get & replaced by -, since a raw ampersand would split the field; other
        // values are appended as returned.
        sb.append(Build.MODEL.replaceAll("&", "-"));
        sb.append("&mf=");
        sb.append(Build.MANUFACTURER.replaceAll("&", "-"));
        sb.append("&os=");
        sb.append(1);
        sb.append("&os_ver=");
        sb.append(Build.VERSION.RELEASE);
        sb.append("&sdk_ver=");
        sb.append("5.1.9.012");
        sb.append("&app_ver=");
        sb.append(UserInfoHelper.getAppVersion(this.owner.context));
        sb.append("&ch=");
        sb.append(StatConfig2.getInstallChannel(this.owner.context));
        sb.append("&cTime=");
        // Report time in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        sb.append(System.currentTimeMillis() / 1000);
        sb.append("&rom=");
        sb.append(Build.FINGERPRINT.replaceAll("&", "-"));
        sb.append("&op=");
        sb.append(DeviceInfo2.getCachedSimOperator(this.owner.context));
        sb.append("&cn=");
        sb.append(DeviceInfo2.queryNetworkTypeName(this.owner.context));
        sb.append("&ct=");
        sb.append(DeviceInfo2.getNetworkType(this.owner.context));
        sb.append("&totalCount=");
        sb.append(this.owner.totalCount);
        sb.append("&uploadOkCount=");
        sb.append(this.owner.uploadOkCount);
        sb.append("&uploadFaileCount=");
        sb.append(this.owner.uploadFailedCount);
        sb.append("&otherErrorCount=");
        sb.append(this.owner.otherErrorCount);
        sb.append("&otherErrorTimes=");
        sb.append(this.owner.otherErrorTimes);
        sb.append("&httpErrorCount=");
        sb.append(this.owner.httpErrorCount);
        sb.append("&httpErrorTimes=");
        sb.append(this.owner.httpErrorTimes);
        sb.append("&serverErrorCount=");
        sb.append(this.owner.serverErrorCount);
        sb.append("&serverErrorTimes=");
        sb.append(this.owner.serverErrorTimes);
        sb.append("&reponseMsgErrorCount=");
        sb.append(this.owner.responseMsgErrorCount);
        sb.append("&reponseMsgErrorTimes=");
        sb.append(this.owner.responseMsgErrorTimes);
        sb.append("&serverErrorMsgCount=");
        sb.append(0);
        sb.append("&unknownhostErrorCount=");
        sb.append(this.owner.unknownHostErrorCount);
        sb.append("&unknownhostErrorTimes=");
        sb.append(this.owner.unknownHostErrorTimes);
        sb.append("&uploadOkMinTime=");
        sb.append(this.owner.uploadOkMinTime);
        sb.append("&uploadOkMaxTime=");
        sb.append(this.owner.uploadOkMaxTime);
        sb.append("&uploadOkTimes=");
        sb.append(this.owner.uploadOkTimes);
        sb.append("&uploadOkTotalTime=");
        sb.append(this.owner.uploadOkTotalTime);
        sb.append("&uploadFailedMaxTime=");
        sb.append(this.owner.uploadFailedMaxTime);
        sb.append("&uploadFailedTimes=");
        sb.append(this.owner.uploadFailedTimes);
        sb.append("&uploadFailedMinTime=");
        sb.append(this.owner.uploadFailedMinTime);
        sb.append("&uploadFailedTotalTime=");
        sb.append(this.owner.uploadFailedTotalTime);
        sb.append("&localDbCount=");
        // Read from the SQLite store at build time, not from the counters.
        sb.append(SqliteEventStore.getInstance(this.owner.context).getStoredEventCount());
        sb.append("&bathUploadOkMaxTime=");
        sb.append(this.owner.batchUploadOkMaxTime);
        sb.append("&bathUploadFailedMaxTime=");
        sb.append(this.owner.batchUploadFailedMaxTime);
        sb.append("&bathUploadOkCount=");
        sb.append(this.owner.batchUploadOkCount);
        sb.append("&bathUploadFailedCount=");
        sb.append(this.owner.batchUploadFailedCount);
        sb.append("&bathUploadOkTimes=");
        sb.append(this.owner.batchUploadOkTimes);
        sb.append("&bathUploadFailedTimes=");
        sb.append(this.owner.batchUploadFailedTimes);
        sb.append("&bathUploadOkTotalTime=");
        sb.append(this.owner.batchUploadOkTotalTime);
        sb.append("&bathUploadFailedTotalTime=");
        sb.append(this.owner.batchUploadFailedTotalTime);
        sb.append("&bathUploadOkMinTime=");
        sb.append(this.owner.batchUploadOkMinTime);
        sb.append("&bathUploadFailedMinTime=");
        sb.append(this.owner.batchUploadFailedMinTime);
        sb.append("&_dc=");
        // A new random double on every build, so no two report bodies are identical.
        sb.append(Math.random());
        // This sanitized string is both logged at debug level and returned as the POST body.
        String optimizedString = FlowUtils.sanitize(sb.toString());
        StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
        sb2.append("report : ");
        sb2.append(optimizedString);
        StringOptimizer.recycleStringBuilder(sb2);
        DebugLog.logDebug(sb2.toString());
        return optimizedString;
    }
}
