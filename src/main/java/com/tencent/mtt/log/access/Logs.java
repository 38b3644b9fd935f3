/*
 * Static entry point of the logging SDK. The d, i, w and e methods drop calls with a null or empty
 * tag or message, echo the record to the Android log, and pass it to LogWriterManager with a level
 * code (2 debug, 3 info, 4 warn, 5 error) and the tag's whitelist entry as business. v reaches
 * only the Android log. The upload methods turn a null UploadSetting into a default one, build
 * UploadParams from it and enqueue them on UploadManager. init, postInit and onAppExit hand off to
 * SdkLauncher, and the foreground and background hooks are recorded as user actions.
 */
package com.tencent.mtt.log.access;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.command.PushCommandHandler;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.storage.SettingsHelper2;
import com.tencent.mtt.log.internal.upload.UploadManager;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.StringUtils2;

import java.util.List;
import java.util.Map;

/**
 * 日志模块外部功能接口类
 * Logs className:com.tencent.mtt.log.access.Logs
 */
public class Logs {

    /** business名称中不能包含的字符*/
    private static final String[] INVALID_TAG_CHARS =
            new String[]{" ", "\\", "/", "~", "!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "-", "_", "=", "+", "|", "?", ".", ",", ":", ";", "'", "{", "}", "[", "]", "<", ">"};

    /**
    * 获取tag对应的写入标识
    *
    * @param tag 原始的tag
    * @return tag对应的写入标识
    */
    private static String encodeTag(final String tag) {
        // Looks the tag up in LogWriterManager's whitelist; the entry it returns is passed as the
        // business argument by each level method, while the raw tag is passed separately.
        return LogWriterManager.INSTANCE.getWhiteListEntry(tag);
    }

    /**
     * 记录用户操作
     */
    static void logUserAction(String tag, String msg) {
        // Both tag and message must be non-empty; a null or empty value in either silently drops
        // the record, the same guard d, i, w and v use.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        Log.d(tag, msg);
        // User actions use the fixed business "#USERACTION" and level code 6 instead of going
        // through encodeTag.
        LogWriterManager.INSTANCE.log(5, "#USERACTION", 6, tag, msg);
    }

    /**
     * 给日志模块设置哪些工程或模块可以正常打印日志
     *
     * @param isEnabled 是否启用这个功能
     */
    public static void enableBusinessWhiteList(boolean isEnabled) {
        // Only stores the switch through SettingsHelper2.setInitialized; filters already added
        // with addLogTagFilter are left as they are.
        SettingsHelper2.setInitialized(isEnabled);
    }

    /**
     * @param tanBusinessName 工程名称，组件/工程 注意：tanBusinessName只能为大小写字母和数字
     * @param tagArray        tag标识数组。注意:非空
     * @throws RuntimeException 当tanBusinessName非法时，抛出该异常
     */
    public static void addLogTagFilter(String tanBusinessName, String[] tagArray) {
        // An empty business name, or one containing any entry of INVALID_TAG_CHARS, throws; for
        // example "news_feed" fails on "_" while "newsFeed2" passes.
        if (TextUtils.isEmpty(tanBusinessName) || StringUtils2.containsAny(tanBusinessName, INVALID_TAG_CHARS)) {
            throw new RuntimeException("addLogTagFilter: business 只能包含大小写字母以及数字!");
        }

        // A null or empty tag array is not fatal: it is reported to the internal log and no filter
        // is added.
        if (tagArray == null || tagArray.length == 0) {
            InternalLog.error("LOGSDK_Logs", "addLogTagFilter: tagArray 不能为空!");
            return;
        }

        LogWriterManager.INSTANCE.addTagFilters(tanBusinessName, tagArray);
    }

    /**
     * 记录保留事件
     */
    static void logReserved(String tag, String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        Log.d(tag, msg);
        // Reserved events are written under the fixed business "#RESERVED" with level code 7,
        // bypassing encodeTag just as user actions do.
        LogWriterManager.INSTANCE.log(5, "#RESERVED", 7, tag, msg);
    }

    /**
     * 输出debug等级日志
     *
     * @param tag 标识符
     * @param msg 日志消息
     */
    public static void d(String tag, String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        Log.d(tag, msg);
        // Level code 2 marks debug; i, w and e make the same call with 3, 4 and 5, and the leading
        // 5 is the same in every call in this class.
        LogWriterManager.INSTANCE.log(5, encodeTag(tag), 2, tag, msg);
    }

    /**
     * 输出 error 等级日志
     *
     * @param tag 标识符
     * @param msg 日志消息
     */
    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        Log.e(tag, msg);
        LogWriterManager.INSTANCE.log(5, encodeTag(tag), 5, tag, msg);
    }

    /**
     * 输出 error 等级日志
     *
     * @param tag 标识符
     * @param t   异常堆栈
     */
    public static void e(String tag, Throwable t) {
        if (t == null) {
            return;
        }

        // A new Throwable captures the current stack. Element 0 is this method and element 1 is
        // its caller, so stackFileStr names the caller's class and line, or is null when the stack
        // holds only one frame.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String stackFileStr = stackTrace.length > 1 ? "class : " + stackTrace[1].getClassName() + "; line : " + stackTrace[1].getLineNumber() : null;

        if (stackFileStr != null) {
            // The internal copy with the stack is made only when the caller could be resolved.
            InternalLog.errorWithStack(tag, stackFileStr, t);
        }

        // 将堆栈信息写入日志
        String business = encodeTag(tag);
        // Unlike the string overloads, this path neither checks the tag for emptiness nor calls
        // the Android log directly. The text written is the caller location, a newline, then
        // Log.getStackTraceString(t); a null stackFileStr is appended by StringBuilder as the text
        // "null".
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(stackFileStr)
                .append('\n')
                .append(Log.getStackTraceString(t));
        StringOptimizer.recycleStringBuilder(builder);
        LogWriterManager.INSTANCE.log(5,
                business,
                5,
                tag,
                builder.toString());
    }

    /**
     * 将缓存中的日志写到文件
     *
     * @param runnable 传给写入器的任务
     */
    public static synchronized void flush(Runnable runnable) {
        // Synchronized on the Logs class, so overlapping calls to this method run one after
        // another; recordUpload calls runWithFlush directly and does not take this lock.
        LogWriterManager.runWithFlush(runnable);
    }

    /**
     * 该日志SDK初始化，进程启动时 调用
     *
     * @param context      Context
     * @param productName  产品名称
     * @param productId    产品id
     * @param productIdStr 产品标识
     */
    public static void init(Context context, String productName, String productId, String productIdStr) {
        SdkLauncher.coreInit(context, productName, productId, productIdStr);
    }

    /**
     * 程序退出时调用
     */
    public static void onAppExit() {
        SdkLauncher.exit();
    }

    /**
     * 主控程序退至后台时调用
     */
    public static void onAppStop() {
        // Background and foreground transitions are recorded as user actions with the tag
        // "StateChange" and the new state as the message.
        LogSdkExt.printUserAction("StateChange", "background");
    }

    /**
     * 主控程序激活时调用
     */
    public static void onAppStart() {
        LogSdkExt.printUserAction("StateChange", "foreground");
    }

    /**
     * 完成初始化的后续步骤
     */
    public static void postInit() {
        // SdkLauncher.postInit runs before the first-launch check, and this order is kept.
        SdkLauncher.postInit();
        LogSdkExt.checkFirstLaunch();

    }

    /**
     * 手动触发上传, 在上传前，对应的log会立刻被写到文件
     *
     * @param uploadSetting 上传配置
     */
    public static void recordUpload(UploadSetting uploadSetting) {
        // A null setting becomes a default UploadSetting, so there is always a command to prepare.
        if (null == uploadSetting) {
            uploadSetting = new UploadSetting();
        }

        // 将缓存中剩余的log写到文件
        LogWriterManager.runWithFlush(null);

        // Built after the flush, so the logs that were just flushed are already on disk. Unlike
        // upload, this path has no logLevel check and enqueues synchronously with no callback.
        UploadParams uploadCommand = uploadSetting.prepareUploadCommand();

        // 入队上传指令
        UploadManager.INSTANCE.enqueueCommandSync(uploadCommand, null, false);
    }

    /**
     * 上报自定义关键信息
     */
    public static void report(final MessageData messageData) {
        if (messageData != null) {
            // A null message is ignored without any log.
            UploadManager.reportShortMessage(messageData);
        }
    }

    /**
     * 设置guid
     *
     * @param _guid guid
     */
    public static void setGuid(String _guid) {
        LogHostManager.INSTANCE.setGuid(_guid);
    }

    /**
     * 设置 GuidProvider
     *
     * @param provider guid提供接口
     */
    public static void setGuidProvider(LogInterfaces.GuidProvider provider) {
        LogHostManager.INSTANCE.setGuidProvider(provider);
    }

    /**
     * 处理push命令
     *
     * @param body     命令内容
     * @param commmand 控制指令的值
     */
    public static void handlePushCommand(String body, int commmand) {
        PushCommandHandler.handleCommand(body, commmand);
    }

    /**
     * 手动触发文件上传过程
     *
     * @param uploadSetting 文件上传配置项
     * @param callback      上传回调
     */
    public static void upload(UploadSetting uploadSetting, UploadCallback callback) {
        if (null == uploadSetting) {
            uploadSetting = new UploadSetting();
        }

        // 日志均被过滤且无附件时不上传
        if (uploadSetting.uploadCommand.logLevel == 0 && CollectionUtils.isEmpty(uploadSetting.attachments)) {
            // logLevel is a bit set of the UploadSetting LOG_LEVEL_* flags, so 0 selects no level.
            // When there are no attachments either, the call returns here and the callback is
            // never invoked.
            InternalLog.warn("LOGSDK_Logs", "all logs are filtered out and no attachments, nothing to upload");
            return;
        }

        // Unlike recordUpload, this path does no flush; the command is enqueued asynchronously and
        // results reach the callback.
        UploadParams uploadCommand = uploadSetting.prepareUploadCommand();

        // 入队上传指令
        UploadManager.INSTANCE.enqueueCommandAsync(uploadCommand, callback, null, true);
    }

    /**
     * 补充上传日志文件
     *
     * @param uploadSetting 上传配置
     * @param attachments   额外上传的文件
     * @param searchTag     文件的搜索tag, 选填
     * @param extraInfo     额外信息, 包括 ft_name, module, code, code_type, 选填
     * @param callbackMsg   回调消息
     */
    public static void upload(UploadSetting uploadSetting,
                              List attachments,
                              String searchTag,
                              Map extraInfo,
                              Message callbackMsg) {
        // 上传配置, 缺省配置
        if (uploadSetting == null) {
            uploadSetting = new UploadSetting();
        }

        // 日志均被过滤且无附件时不上传
        if (uploadSetting.uploadCommand.logLevel == 0 && CollectionUtils.isEmpty(attachments)) {
            // This overload tests the attachments argument, not uploadSetting.attachments, so
            // attachments stored in the setting do not keep a logLevel-0 upload going.
            InternalLog.warn("LOGSDK_Logs", "all logs are filtered out and no attachments, nothing to upload");
            return;
        }

        // The explicit extraInfo, searchTag and attachments are used in place of any values stored
        // on the setting through its setters, and results go through callbackMsg instead of a
        // callback.
        UploadParams uploadCommand = uploadSetting.prepareUploadCommand(extraInfo, searchTag, attachments);

        // 入队上传指令
        UploadManager.INSTANCE.enqueueCommandAsync(uploadCommand, null, callbackMsg, true);
    }

    /**
     * 输出 info 等级日志
     *
     * @param tag 标识符
     * @param msg 日志消息
     */
    public static void i(String tag, String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        Log.i(tag, msg);
        LogWriterManager.INSTANCE.log(5, encodeTag(tag), 3, tag, msg);
    }

    /**
     * 输出 info 等级日志
     *
     * @param tag        标识符
     * @param msg        日志消息
     * @param jsonParams 需要自动转化成json的参数
     */
    public static void i(String tag, String msg, P... jsonParams) {
        // The params are first registered in P.REGISTRY and folded into a JSON-marked message.
        // That message then passes through the same empty checks and info-level write as the plain
        // overload.
        i(tag, P.toJsonString(tag, msg, jsonParams));
    }

    /**
     * 输出 verbose 等级日志
     *
     * @param tag 标识符
     * @param msg 日志消息
     */
    public static void v(String tag, String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        // Verbose output goes only to the Android log and is never handed to LogWriterManager.
        Log.v(tag, msg);
    }

    /**
     * 输出 warning 等级日志
     *
     * @param tag 标识符
     * @param msg 日志消息
     */
    public static void w(String tag, String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
            return;
        }

        Log.w(tag, msg);
        LogWriterManager.INSTANCE.log(5, encodeTag(tag), 4, tag, msg);
    }
}
