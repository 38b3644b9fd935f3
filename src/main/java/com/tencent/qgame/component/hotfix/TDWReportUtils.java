/*
 * Sends hotfix progress events as explicit broadcasts to one fixed receiver class in another
 * package: query, query result, download, compound, load, crash limit, xpose limit, compound retry
 * and exception. Every report method follows the same steps. It takes the context from
 * HotFixManager's application field, logs the current process name through TinkerLog, and only in
 * the main process builds an Intent with the hotfix result action, the receiver component and
 * FLAG_INCLUDE_STOPPED_PACKAGES. The Intent carries one HOTFIX_TYPE code under RESULT_TYPE plus
 * extras for that event, keyed by the string constants, and is sent with sendBroadcast. In any
 * other process the event is logged but not sent.
 */
package com.tencent.qgame.component.hotfix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qgame.component.hotfix.util.GameProcessUtils;
import com.tencent.tinker.lib.util.TinkerLog;

public class TDWReportUtils {
    //不同子进程上报事件区分
    public static final int HOTFIX_TYPE_QUERY = 1;
    /**
     * Each code from 1 to 9 is written under RESULT_TYPE by exactly one report method below. The
     * receiver uses it to know which extras the Intent carries, so a code's value must not change
     * unless the receiver changes with it.
     */
    public static final int HOTFIX_TYPE_QUERY_RESULT = 2;
    public static final int HOTFIX_TYPE_DOWNLOAD = 3;
    public static final int HOTFIX_TYPE_COMPOUND = 4;
    public static final int HOTFIX_TYPE_LOAD = 5;
    public static final int HOTFIX_TYPE_CRASH_LIMIT = 6;
    public static final int HOTFIX_TYPE_XPOSE_LIMIT = 7;
    public static final int HOTFIX_TYPE_COMPOUND_RETRY = 8;
    public static final int HOTFIX_TYPE_EXCEPTION = 9;

    /**
     * 上报query结果到主进程
     * @param result    查询结果
     * @param patchId    服务端补丁的id
     * @param msg   附带的信息
     */
    public static void reportQueryPatch(String result, String patchId, String msg) {
        // HotFixManager's application must already be set: this context is used both to get the
        // process name and to send the broadcast.
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportQueryPatch");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        // Only the main process sends the event; any other process returns here after logging.
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            // The same action string as BROADCAST_ACTION. It is written out literally here and in
            // every other report method, so renaming it means changing all of them.
            intent.setAction("com.tencent.dorlevel.hotfix.result");
            // The explicit component means only this receiver class gets the broadcast, not every
            // receiver that registers the action.
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            // Android keeps broadcasts from packages in the stopped state unless this flag is set.
            // With it, the receiver is reached even if its app has never been launched or was
            // force-stopped.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_QUERY);
            // The query outcome goes under QUERY_STATE here, while reportQueryState uses
            // QUERY_RESULT. The receiver tells the two apart by key as well as by RESULT_TYPE 1 or
            // 2.
            intent.putExtra(QUERY_STATE, result);
            intent.putExtra(PATCH_ID, patchId);
            intent.putExtra(MSG, msg);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 上报query patch结果状态
     * @param result 查询结果状态
     * @param patchId 服务端补丁的id
     * @param msg query的message msg
     */
    public static void reportQueryState(String result, String patchId, String msg) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportQueryState");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_QUERY_RESULT);
            // Same shape as reportQueryPatch, but the type is 2 and the result is stored under
            // QUERY_RESULT.
            intent.putExtra(QUERY_RESULT, result);
            intent.putExtra(PATCH_ID, patchId);
            intent.putExtra(MSG, msg);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 上报patch下载结果状态
     *
     * @param result
     * @param patchId
     * @param msg
     */
    public static void reportDownloadState(String result, String patchId, String msg) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportDownloadState");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_DOWNLOAD);
            // The download result goes under DOWNLOAD_STATE with type 3; patchId and msg are sent
            // as given, even if they are null.
            intent.putExtra(DOWNLOAD_STATE, result);
            intent.putExtra(PATCH_ID, patchId);
            intent.putExtra(MSG, msg);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 上报patch 加载状态
     *
     * @param result   加载结果
     * @param patchId
     * @param mainErrorCode   主错误码
     * @param secErrorCode    次错误码
     */
    public static void reportLoadState(String result,
                                       String patchId,
                                       String mainErrorCode,
                                       String secErrorCode) {
        // Unlike the other patch reports, this one sends no MSG extra; it sends two error-code
        // strings instead.
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportLoadState");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_LOAD);
            intent.putExtra(LOAD_STATE, result);
            intent.putExtra(PATCH_ID, patchId);
            // Both codes are passed through unchanged as strings, so the receiver must read them
            // with getStringExtra, not as ints.
            intent.putExtra(LOAD_MAIN_ERROR_CODE, mainErrorCode);
            intent.putExtra(LOAD_SEC_ERROR_CODE, secErrorCode);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 上报patch合并状态
     *
     * @param result
     * @param patchId
     * @param msg
     * @param count
     */
    public static void reportCompoundState(String result, String patchId, String msg, int count) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportCompoundState");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_COMPOUND);
            intent.putExtra(COMPOUND_STATE, result);
            intent.putExtra(PATCH_ID, patchId);
            intent.putExtra(MSG, msg);
            // count is the only int extra any of these methods sends, so the receiver must read
            // COMPOUND_COUNT with getIntExtra.
            intent.putExtra(COMPOUND_COUNT, count);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Extra keys for the crash-limit, xpose-limit, compound-retry and exception events. Together
     * with the keys near the end of the class, they form the full set the receiver reads.
     */
    public static final String CRASH_TIME = "crash_time";
    public static final String COMPOUND_RETRY_TIME = "compound_retry_time";
    public static final String XPOSE_TIME = "xpose_time";
    public static final String EXCEPTION_NAME = "exception_name";
    public static final String EXCEPTION_THREAD_NAME = "exception_thread_name";


    /**
     * crash_time is a String and is sent under CRASH_TIME with type 6, alongside the patch id.
     */
    public static void reportCrashLimit(String crash_time, String patchId) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportCrashLimit");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_CRASH_LIMIT);
            intent.putExtra(CRASH_TIME, crash_time);
            intent.putExtra(PATCH_ID, patchId);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Only the patch id varies here; the count field is fixed, so each broadcast stands for one
     * occurrence.
     */
    public static void reportXposeLimit(String patchId) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportXposeLimit");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_XPOSE_LIMIT);
            // A constant "1" for each call, so the receiver can sum occurrences across broadcasts.
            intent.putExtra(XPOSE_TIME, "1");  // 这个字段只需要带上数量就好
            intent.putExtra(PATCH_ID, patchId);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Type 8. Like reportXposeLimit, each call reports a single retry, always as the string "1"
     * under COMPOUND_RETRY_TIME.
     */
    public static void reportCompoundRetry(String patchId) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportCompoundRetry");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_COMPOUND_RETRY);
            intent.putExtra(COMPOUND_RETRY_TIME, "1");
            intent.putExtra(PATCH_ID, patchId);
            context.sendBroadcast(intent);
        }
    }

    /**
     * The one report with no patch id: it sends the exception name, the message and the thread
     * name under type 9.
     */
    public static void reportException(String exceptionName, String msg, String threadName) {
        Context context = HotFixManager.getInstance().application;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("process : ")
                .append(GameProcessUtils.myProcessName(context)).append("  reportException");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        TinkerLog.i("TDWReportUtils",stringBuilder.toString());
        if (GameProcessUtils.isMainProcess(context)) {
            Intent intent = new Intent();

            intent.setAction("com.tencent.dorlevel.hotfix.result");
            intent.setComponent(new ComponentName("com.tencent.dorlevel",
                    "com.tencent.dorlevel.hotfix.HotfixResultReceiver"));
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra(RESULT_TYPE, HOTFIX_TYPE_EXCEPTION);
            intent.putExtra(EXCEPTION_NAME, exceptionName);
            intent.putExtra(MSG, msg);
            intent.putExtra(EXCEPTION_THREAD_NAME, threadName);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Extra keys read by the receiving side, which must use the same strings. PATCH_ID and MSG are
     * shared by several event types.
     */
    public static final String RESULT_TYPE = "hotfix_result_type";
    public static final String QUERY_STATE = "hotfix_query_state";
    public static final String QUERY_RESULT = "hotfix_query_result";
    public static final String DOWNLOAD_STATE = "hotfix_download_state";
    public static final String COMPOUND_STATE = "hotfix_compound_state";
    public static final String LOAD_STATE = "hotfix_load_state";
    public static final String PATCH_ID = "hotfix_patch_id";
    public static final String MSG = "hotfix_msg";
    public static final String COMPOUND_COUNT = "hotfix_compound_count";
    public static final String LOAD_MAIN_ERROR_CODE = "hotfix_load_main_error_code";
    public static final String LOAD_SEC_ERROR_CODE = "hotfix_load_sec_error_code";

    /**
     * Holds the same value as the action literal used in every report method, though those methods
     * do not refer to this constant.
     */
    public static final String BROADCAST_ACTION = "com.tencent.dorlevel.hotfix.result";
}
