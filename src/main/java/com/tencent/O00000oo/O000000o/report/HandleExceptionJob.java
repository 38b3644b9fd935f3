/*
 * Handles one caught exception on a worker thread. It fingerprints the message and stack trace
 * with an MD5, then builds a report query string from device, app and error details. When the
 * network is up and this fingerprint has not yet been registered in ExceptionReportManager's
 * shared set, the fingerprint is registered and the report is sent through
 * ExceptionReportCallback. In every other case the report is stored in ExceptionDbHelper for a
 * later send.
 */
package com.tencent.O00000oo.O000000o.report;

import android.content.Context;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.device.util.DateFormatCache;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.Md5Util2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.NetworkMonitor2;

public class HandleExceptionJob implements Runnable {

    private String threadName = "";

    /**
     * The report query string built in run. toRecord stores this field as the record content.
     */
    String reportData = "";

    Context context;

    /**
     * The MD5 of the error message plus the stack trace. It is the key used both for deduplication
     * while sending and for merging rows in the database.
     */
    String md5Key = "";

    private String errorMessage;

    private int errorCode;

    private Throwable throwable;

    private NetworkMonitor2 networkMonitor;

    private ExceptionDbHelper exceptionDb;

    private int reportType;

    /**
     * Creating the job opens, or reuses, the shared network monitor and the exception database, so
     * database initialisation can run on the calling thread.
     */
    public HandleExceptionJob(Context context, Throwable t, int errorCode, String threadName, String errorMsg, int reportType) {
        this.context = context;
        errorMessage = errorMsg;
        this.threadName = threadName;
        this.errorCode = errorCode;
        throwable = t;
        networkMonitor = NetworkMonitor2.getInstance(context);
        exceptionDb = ExceptionDbHelper.getInstance(context);
        this.reportType = reportType;
    }

    @Override
    public void run() {
        try {
            String throwStackTrace = FlowUtils.stackTraceOf(throwable, 5000);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(errorMessage).append(throwStackTrace);
            StringOptimizer.recycleStringBuilder(builder);
            String totalErrorMsg = builder.toString();
            // Identical messages with identical traces, each trimmed to 5000, give the same key,
            // so repeats of one crash collapse onto one key.
            md5Key = Md5Util2.md5String(totalErrorMsg);
            builder = StringOptimizer.obtainStringBuilder().append("totalErrorMsg = ").append(totalErrorMsg).append(",md5 = ").append(md5Key);
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
            reportData = buildReportParams(context, throwStackTrace, errorMessage, threadName, errorCode, reportType).toString();
            if (networkMonitor.isNetworkAvailable()) {
                ExceptionReportManager exceptionReportManager = ExceptionReportManager.getInstance(context);
                // The check and the add happen under the set's own lock. Two jobs with the same
                // key therefore cannot both send; the later one only saves to the database.
                synchronized (exceptionReportManager.listeners) {
                    if (exceptionReportManager.listeners.contains(md5Key)) {
                        DebugLog.logDebug("this error has happend , only saved to db");
                        saveToDb(reportData);
                        return;
                    }
                    exceptionReportManager.listeners.add(md5Key);
                }
                // Fresh reports are sent with frequency 1 and the current time.
                String prepareData = appendRequestMeta(reportData, System.currentTimeMillis(), 1);
                sendReport(prepareData);
            } else {
                saveToDb(reportData);
            }
        } catch (Throwable e) {
            DebugLog.logError("HandleExceptionJob run", e);
        }

    }

    private void saveToDb(String data) {
        ExceptionRecord record = toRecord(data);
        exceptionDb.saveRecord(record);
    }

    /**
     * The content comes from the reportData field set in run, and md5Key becomes the message that
     * ExceptionDbHelper uses to match duplicates.
     */
    final ExceptionRecord toRecord(String data) {
        ExceptionRecord record = new ExceptionRecord();
        record.setTag(reportData);
        record.setTimestamp(System.currentTimeMillis());
        record.setMessage(md5Key);

        return record;
    }

    private void sendReport(String data) {
        ExceptionReportCallback callback = new ExceptionReportCallback(this, data);
        callback.sendData(data);

    }

    protected StringBuilder buildReportParams(Context context, String throwStackTrace, String errorMsg,
                                              String threadName, int errorCode, int reportType) {
        StringBuilder builder = new StringBuilder(200);

        // Each known report type picks its own credential prefix. An unknown type is logged and
        // returns the empty builder, so the report carries no parameters.
        switch (reportType) {
        case 1:
            builder.append("BossId=BOSS_ID_PLACEHOLDER_1&Pwd=BOSS_PWD_PLACEHOLDER_1&appid=");
            break;

        case 2:
            builder.append("BossId=BOSS_ID_PLACEHOLDER_2&Pwd=BOSS_PWD_PLACEHOLDER_2&appid=");
            break;

        case 3:
            builder.append("BossId=BOSS_ID_PLACEHOLDER_3&Pwd=BOSS_PWD_PLACEHOLDER_3&appid=");
            break;

        default:
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("getBeginReportData unknow type:").append(reportType);
            StringOptimizer.recycleStringBuilder(sb);
            DebugLog.logErrorMessage(sb.toString());
            return builder;
        }

        builder.append(UserInfoHelper.getAppKey(context));

        EventReporter reporter = EventReporter.getInstance(context);

        builder.append("&omgid=");
        builder.append(reporter.getId());
        builder.append("&omgbizid=");
        builder.append(reporter.getSign());
        builder.append("&android_id=");
        builder.append(UserInfoHelper.getAndroidId(context));

        builder.append("&model=");
        // Ampersands inside free-text values are replaced with '-' so they cannot split the query
        // string into extra parameters.
        builder.append(Build.MODEL.replaceAll("&", "-"));

        builder.append("&mf=");
        builder.append(Build.MANUFACTURER.replaceAll("&", "-"));

        builder.append("&os=2");

        builder.append("&os_ver=");
        builder.append(Build.VERSION.RELEASE);

        builder.append("&sdk_ver=");
        builder.append("5.1.9.012");

        builder.append("&app_ver=");
        builder.append(UserInfoHelper.getAppVersion(context));

        // Only types 2 and 3 carry the database version and package name here, and the memory,
        // storage, thread and process fields below.
        if (reportType != 1) {
            builder.append("&db_ver=");
            builder.append(1);

            builder.append("&package_name=");
            builder.append(context.getPackageName());
        }

        builder.append("&rom=");
        builder.append(Build.FINGERPRINT.replaceAll("&", "-"));

        builder.append("&op=");
        builder.append(DeviceInfo2.getCachedSimOperator(context));

        builder.append("&cn=");
        builder.append(DeviceInfo2.queryNetworkTypeName(context));

        builder.append("&ct=");
        builder.append(DeviceInfo2.getNetworkType(context));

        builder.append("&root=");
        builder.append(DeviceInfo2.getRootFlag(context));

        builder.append("&error_code=");
        builder.append(errorCode);

        builder.append("&error_msg=");
        builder.append(errorMsg == null ? "" : errorMsg.replaceAll("&", "-"));

        builder.append("&error_trace=");
        // The trace is taken again from the job's own throwable with the same 5000 limit, rather
        // than from the throwStackTrace argument.
        builder.append(FlowUtils.stackTraceOf(throwable, 5000));

        if (reportType != 1) {
            builder.append("&ram=");
            builder.append(DeviceInfo2.getAvailableMemory(context));

            builder.append("&thread_name=");
            builder.append(threadName);

            builder.append("&free_ram=");
            builder.append(DeviceInfo2.getFreeMemory());

            builder.append("&free_sd=");
            builder.append(DeviceInfo2.getExternalStorageAvailable(context));
            builder.append("&free_rom=");
            builder.append(DeviceInfo2.getRomAvailableSpace());

            builder.append("&process_name=");
            builder.append(DeviceInfo2.getCurrentProcessName(context));
        }

        return builder;
    }

    /**
     * Appends the frequency, the formatted time and a random cache-busting value to the report data.
     */
    public static String appendRequestMeta(String data, long timeStamp, int frequency) {
        // The time is formatted as yyyyMMddHHmmss, for example 20240101120000. A random double
        // follows it, so two otherwise identical requests still differ.
        StringBuilder sb = new StringBuilder(data).append("&frequency=")
                .append(frequency)
                .append("&time=")
                .append(DateFormatCache.format2(timeStamp, "yyyyMMddHHmmss"))
                .append("&_dc=").append(Math.random());

        String beginReportData = sb.toString();
        // The whole string, the added metadata included, passes through FlowUtils.sanitize before
        // it is returned.
        return FlowUtils.sanitize(beginReportData);
    }
}
