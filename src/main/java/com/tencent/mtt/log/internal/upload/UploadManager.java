/*
 * Keeps a persisted queue of upload commands and uploads them one at a time on a background
 * handler thread. Commands enter through enqueueCommand, directly or via enqueueCommandAsync, or
 * are restored from storage. Each trigger runs packLogsAndAttachments, prepareUpload and
 * executeUpload. The result returns as message 102 to handleUploadResultInternal, which finishes
 * or requeues the command and triggers the next pass. commandList is both the shared queue and its
 * own lock, and each change to its members is followed by saveCommandList. The static isUploading
 * flag is set when an upload is posted and cleared when its result is handled.
 */
package com.tencent.mtt.log.internal.upload;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.MessageData;
import com.tencent.mtt.log.access.UploadCallback;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.error.ResponseException;
import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.network.NetworkChangeListener;
import com.tencent.mtt.log.internal.network.NetworkChangeReceiver;
import com.tencent.mtt.log.internal.result.ResponseParser;
import com.tencent.mtt.log.internal.result.Task;
import com.tencent.mtt.log.internal.storage.SettingsHelper2;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.DeviceInfo2;
import com.tencent.mtt.log.util.NetworkUtil;
import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.SdkPluginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 上报队列管理，串行上传<br>
 * 
 */
public enum UploadManager implements Handler.Callback, NetworkChangeListener
{
    /**
     * Enum singleton: the handler and the network listener registration are created once, when
     * INSTANCE is initialised.
     */
    INSTANCE;

    // 队列操作锁
    final LinkedList commandList = new LinkedList();

    // 是否正在执行上传任务
    private final static AtomicBoolean isUploading = new AtomicBoolean(false);
    /**
     * Epoch ms of the last Wi-Fi-driven trigger, read and written by ConnectivityChangeTask for
     * its 60-second throttle.
     */
    static volatile long lastWifiTriggerTime = 0;

    /**
     * All posted work and messages 100 and 102 go through this handler, whose callback is this
     * enum.
     */
    final UploadTaskHandler handler;

    UploadManager()
    {
        handler = new UploadTaskHandler(this);

        // 监听网络变化
        NetworkChangeReceiver.addListener(this);
    }

    /**
     * 上报队列中命令匹配策略
     * 
     * @param commandList
     * @param isWifi
     * @return 最终匹配结果
     */
    private static QueuedCommand selectUploadCommand(LinkedList commandList, boolean isWifi)
    {
        // Returns null for an empty queue. On Wi-Fi the head is chosen. Otherwise the first
        // command whose info is crash_info wins at once, and failing that the last one with
        // cacheFlag 3. For [A flag 3, B, C flag 3] that is C; for [A flag 3, B crash_info] it is
        // B; with neither kind the result is null.
        QueuedCommand result = null;
        if (!CollectionUtils.isEmpty(commandList))
        {
            if (!isWifi)
            {
                // 如果不是WiFi，优先返回崩溃上报命令，否则返回最后一个实时上报命令
                for (Iterator i = commandList.iterator(); i.hasNext();)
                {
                    QueuedCommand ic = (QueuedCommand) i.next();
                    if ("crash_info".equals(ic.command.info))
                    {
                        result = ic;
                        break;
                    }

                    if (ic.command.cacheFlag == 3)
                    {
                        result = ic;
                    }
                }
            }
            else
            {
                // 返回第一个命令
                result = (QueuedCommand) commandList.getFirst();
            }
        }
        return result;
    }

    private static void resendMessageWithArg(int arg1, Message message)
    {
        // Skipped when there is no message or it has no target. A copy with arg1 replaced is sent,
        // and setTarget is needed because Message.copyFrom does not copy the target.
        if (message != null && message.getTarget() != null)
        {
            Message resend = new Message();
            resend.copyFrom(message);
            resend.arg1 = arg1; // replace arg1
            resend.setTarget(message.getTarget());
            resend.sendToTarget();
        }
    }

    /**
     * 上报短信
     * 
     * @param message
     */
    public static void reportShortMessage(MessageData message)
    {
        // Needs both a ready SDK and a network connection; otherwise the message is logged and
        // dropped, not queued.
        if (!SdkLauncher.isReady())
        {
            InternalLog.error("LOGSDK_UploadManager", "reportShortMessage failed due to logsdk init not complete");
            return;
        }
        if (!NetworkUtil.isNetworkConnected(AppContextHolder.getContext()))
        {
            InternalLog.error("LOGSDK_UploadManager", "reportShortMessage failed due to network not ok");
            return;
        }
        INSTANCE.handler.postDelayed2(new ShortMessageReportTask(message), 0);
    }

    /**
     * 上报Debug信息
     * 
     * @param command
     */
    public static void reportDebugMessage(UploadParams command)
    {
        // Unlike reportShortMessage, this does not check SdkLauncher.isReady.
        // handleCommandLifeFinish also reports each finished command through here, so without a
        // network that report is dropped.
        if (!NetworkUtil.isNetworkConnected(AppContextHolder.getContext()))
        {
            InternalLog.error("LOGSDK_UploadManager", "reportDebugMessage failed due to network not ok");
            return;
        }
        INSTANCE.handler.postDelayed2(new TrackerReportTask(command), 0);
    }

    /**
     * 将上报命令加入队列
     * 
     * @param command
     *            命令参数
     * @param priority
     *            是否插入队列头部
     * @param callback
     *            结果回调
     * @param message
     *            发送结果
     * @param trigger
     *            是否立即触发上报
     */
    final void enqueueCommand(UploadParams command, boolean priority, UploadCallback callback, Message message,
            boolean trigger)
    {
        // Log Trace
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("enqueueCommand, commandId: ")
                .append(command.sessionId).append(", insertAtHead: ").append(priority);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.info("LOGSDK_UploadManager", builder.toString());

        // The level mask is adjusted on the params before they are wrapped, so the command is
        // filtered before it is queued.
        modifyUploadLogLevelMask(command);
        QueuedCommand task = new QueuedCommand(command);
        task.callback = callback;
        task.message = message;

        // 加入队列并持久化
        synchronized (commandList)
        {
            // Index 0 puts a priority command at the head; -1 is used otherwise. The queue is
            // saved under the same lock so storage matches memory.
            CollectionUtils.addWithLimit(commandList, priority ? 0 : -1, task, 60);
            saveCommandList(commandList);
        }

        if (trigger)
        {
            // Message 100 makes handleMessage call triggerUploadInternal on the handler thread,
            // even when enqueueCommandSync runs this method on the caller's thread.
            handler.sendMessage(100);
        }
    }

    /**
     * 执行上报
     * 
     * @param uploadCommand
     */
    void executeUpload(QueuedCommand uploadCommand)
    {
        // Log Trace
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("executeUpload, searchTag: ")
                .append(uploadCommand.command.info).append(", commandId: ")
                .append(uploadCommand.command.sessionId);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.debug("LOGSDK_UploadManager", builder.toString());

        // 发送Upload
        handler.postDelayed2(new FileUploadTask(uploadCommand, new UploadResultCallback(this, uploadCommand)), 0);

        // Until a result clears this flag, prepareUpload returns null, so further triggers still
        // pack commands but start no upload.
        setIsUploading(true);
    }

    /**
     * 上报结果回调
     * 
     * @param task
     * @param subTask
     * @param status
     * @param result
     */
    private void handleUploadResultInternal(QueuedCommand task, Task subTask, int status, String result)
    {
        // Log Trace
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("handleUploadResultInternal +++, taskStatus: ").append(status).append(", result: ")
                .append(result).append(", commandId: ").append(task.command.sessionId);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.info("LOGSDK_UploadManager", builder.toString());

        // uploadResult已经有了，删除已上传的文件
        switch (status)
        {
            case 2:
                LogFileManager.deleteUploadedFiles(LogFileManager.getLogHomeDir(), task.command);
                break;
            case 6:
                // 丢弃上传记录文件
                LogFileManager.moveAllLogFiles(LogFileManager.getLogHomeDir(), task.command);
                break;
                default:
        }

        // doPostAction
        LogWriterManager.setProcessing(false);

        // 本次任务已结束
        switch (status)
        {
            // Statuses 2, 4 and 6 end the command at once, but only when the queue is non-empty.
            // With an empty queue, no callback, Message or debug report is sent.
            case 2:
            case 4:
            case 6:
                synchronized (commandList)
                {
                    if (commandList.size() > 0)
                    {
                        handleCommandLifeFinish(commandList, task, status, result);
                    }
                }
                break;
                default:
                    synchronized (commandList)
                    {
                        if (commandList.size() > 0)
                        {
                            // 失败重试一次
                            if (task.command.state >= 1)
                            {
                                handleCommandLifeFinish(commandList, task, status, result);

                                // 丢弃失败的上传日志文件，防止循环上传导致异常
                                LogFileManager.moveAllLogFiles(LogFileManager.getLogHomeDir(), task.command);
                            }
                            else
                            {
                                // 将任务放回队列尾部，以便下次继续重试
                                StringBuilder retryBuilder = StringOptimizer.obtainStringBuilder()
                                        .append("mRetryTimes: ").append(task.command.state);
                                StringOptimizer.recycleStringBuilder(retryBuilder);
                                InternalLog.debug("LOGSDK_UploadManager", retryBuilder.toString());

                                task.command.state++;
                                // Removing first keeps the retried command from appearing twice
                                // once it is added back.
                                commandList.remove(task);
                                CollectionUtils.addWithLimit(commandList, task, 60);

                                // 保存上报队列
                                saveCommandList(commandList);
                            }
                        }
                    }
                    break;
        }
        // The flag is cleared only after the queue has been updated, so the trigger below can
        // select either the next command or the requeued one.
        setIsUploading(false);

        // 检查是否有需要上报的日志
        triggerUploadInternal();

        InternalLog.info("LOGSDK_UploadManager", "handleUploadResultInternal ---");
    }

    /**
     * Upload命令结束
     * 
     * @param taskList
     * @param task
     * @param status
     * @param result
     */
    private static void handleCommandLifeFinish(LinkedList taskList, QueuedCommand task, int status,
            String result)
    {
        // All callers hold the commandList lock. The command is removed and the queue saved. The
        // UploadCallback gets 2 for status 2 and 1 for any other status, and the optional Message
        // is resent with arg1 set to the raw status. The parsed response code and message are
        // stored in retryCount and label before reportDebugMessage sends the command.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleCommandLifeFinish +++, status: ")
                .append(status).append(", result: ").append(result).append(", commandId: ")
                .append(task.command.sessionId);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.error("LOGSDK_UploadManager", builder.toString());

        // 从队列中移除任务
        if (taskList != null)
        {
            taskList.remove(task);

            // 持久化
            saveCommandList(taskList);
        }

        // 通用结果回调
        if (task.callback != null)
        {
            task.callback.onResult(2 == status ? 2 : 1, result);
        }

        // 通过Message回传结果
        resendMessageWithArg(status, task.message);

        task.command.retryCount = ResponseParser.parseRspCode(result);
        task.command.label = ResponseParser.parseRspMsg(result);

        // 上报本次结果信息
        reportDebugMessage(task.command);

        InternalLog.error("LOGSDK_UploadManager", "handleCommandLifeFinish ---");
    }

    /**
     * 有上报任务执行时应该不触发新的任务
     * 
     * @param upload
     */
    private void setIsUploading(boolean upload)
    {
        // Log Trace
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setIsUploading, ").append(upload);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.debug("LOGSDK_UploadManager", builder.toString());

        isUploading.set(upload);
    }

    /**
     * 根据上报需求设置LogLevelMask
     * 
     * @param command
     */
    private static void modifyUploadLogLevelMask(UploadParams command)
    {
        // 非崩溃上报且插件3启用时，按掩码过滤日志级别
        if (!TextUtils.equals("crash_info", command.info) && SdkPluginManager.INSTANCE.isInUse(3))
        {
            if (command.cacheFlag != 10)
            {
                command.logLevel &= 0x5E;
            }
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("modifyUploadLogLevelMask, ")
                .append(command.logLevel);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.debug("LOGSDK_UploadManager", builder.toString());
    }

    /**
     * 将当前的uploadCommandList持久化
     */
    static void saveCommandList(List commandList)
    {
        // Callers hold the commandList lock. If serialization runs out of memory, the passed list
        // is cleared and the initial content is stored instead.
        String content = "";
        try
        {
            content = QueuedCommandParser.serialize(commandList);
        }
        catch (OutOfMemoryError e)
        {
            commandList.clear();
        }
        SettingsHelper2.setSavedUploadCommandList(content);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("saveCommandList, ")
                .append(content.length());
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.debug("LOGSDK_UploadManager", builder.toString());
    }

    /**
     * 触发上报任务
     */
    final void triggerUploadInternal()
    {
        InternalLog.info("LOGSDK_UploadManager", "triggerUploadInternal +++");

        // Does nothing until the SDK is ready, or while the queue is empty. The lock is released
        // before the pass starts, and the pass reads the queue again under the lock, so commands
        // enqueued meanwhile are still seen.
        if (!SdkLauncher.isReady())
        {
            InternalLog.error("LOGSDK_UploadManager", "sdk init not success yet, triggerUploadInternal failed");
            return;
        }

        synchronized (commandList)
        {
            if (commandList.isEmpty())
            {
                InternalLog.debug("LOGSDK_UploadManager", "mCommandList is empty, return");
                return;
            }
        }

        LogWriterManager.runWithFlush(new TriggerUploadTask(this));

        InternalLog.info("LOGSDK_UploadManager", "triggerUploadInternal ---");
    }

    /**
     * 检查并打包上报命令中的日志和attachments
     */
    final void packLogsAndAttachments()
    {
        InternalLog.debug("LOGSDK_UploadManager", "packLogsAndAttachments");
        synchronized (commandList)
        {
            // 遍历副本，失败的命令会在循环中被移出队列
            for (Iterator i = new ArrayList(commandList).iterator(); i.hasNext();)
            {
                final QueuedCommand uploadTask = (QueuedCommand) i.next();
                // Only commands with a negative timestamp are processed. Stamping the current time
                // and saving before gathering attachments means each command is handled here at
                // most once.
                if (uploadTask.command.timestamp < 0)
                {
                    uploadTask.command.timestamp = System.currentTimeMillis();
                    saveCommandList(commandList);
                    try
                    {
                        File logHomeDir = LogFileManager.getLogHomeDir();
                        // The result is stored in sessionIds, which prepareUpload checks to decide
                        // whether to gather attachments again.
                        uploadTask.command.sessionIds = LogFileManager.getAttachments(logHomeDir, uploadTask.command);
                    }
                    catch (Exception e)
                    {
                        // 上报异常
                        handleCommandLifeFinish(commandList, uploadTask, 3, ResponseException.toRspParams(e));
                    }
                }
            }
        }
    }

    /**
     * 选择需要上报的任务并校验
     * @return
     */
    final QueuedCommand prepareUpload()
    {
        InternalLog.info("LOGSDK_UploadManager", "prepareUpload +++");

        // 有上报任务时不触发新的任务
        if (isUploadInProgress())
        {
            InternalLog.debug("LOGSDK_UploadManager", "existing upload not finished yet, return");
            return null;
        }

        // 选择chosenUpload命令
        boolean isWifi = NetworkUtil.isWifiConnected(AppContextHolder.getContext());

        final QueuedCommand task;
        synchronized (commandList)
        {
            task = selectUploadCommand(commandList, isWifi);
        }

        // The do/while(false) gives the checks a block that break can leave, which lands on the
        // final return null.
        do
        {
            if (task == null)
            {
                InternalLog.debug("LOGSDK_UploadManager", "chosenUpload is null, return");
                setIsUploading(false);
                break;
            }

            if (!NetworkUtil.isNetworkConnected(AppContextHolder.getContext()))
            {
                InternalLog.debug("LOGSDK_UploadManager", "network is not ok, return");
                setIsUploading(false);
                break;
            }

            // 无文件直接上报
            if (CollectionUtils.isEmpty(task.command.sessionIds))
            {
                try
                {
                    if (task.command.timestamp < 0)
                    {
                        task.command.timestamp = System.currentTimeMillis();
                        synchronized(commandList)
                        {
                            saveCommandList(commandList);
                        }
                    }
                    File logHomeDir = LogFileManager.getLogHomeDir();
                    task.command.sessionIds = LogFileManager.getAttachments(logHomeDir, task.command);
                }
                catch (Exception e)
                {
                    // 上报异常
                    synchronized (commandList)
                    {
                        handleCommandLifeFinish(commandList, task, 3, ResponseException.toRspParams(e));
                    }
                    setIsUploading(false);

                    // 转到下一个待上报命令
                    handler.sendMessage(100);

                    // failed
                    break;
                }
            }

            InternalLog.info("LOGSDK_UploadManager", "prepareUpload ---");
            return task; // succeed
        }
        while (false);

        // query failed
        return null;
    }

    private boolean isUploadInProgress()
    {
        return isUploading.get();
    }

    /**
     * 读取持久化的上报命令列表
     */
    static List loadCommandList()
    {
        List commands = new ArrayList();
        String savedUploadCommands = SettingsHelper2.getSavedUploadCommandList();
        if (savedUploadCommands != null)
        {
            // A limit of 60 yields at most 60 entries, with the last one holding any remaining
            // text unsplit. When nothing was saved (null), the list is empty.
            Collections.addAll(commands, savedUploadCommands.split("\\|", 60));
        }
        return commands;
    }

    /**
     * 恢复上次异常退出未来得及上报的日志文件
     */
    public void restoreUnfinishedUploads()
    {
        if (!DeviceInfo2.isMainProcess(AppContextHolder.getContext()))
        {
            InternalLog.error("LOGSDK_UploadManager", "not main process, will not restoreUnfinishedUploads");
            return;
        }
        // Restoring runs on the handler thread, after any work already posted there.
        handler.postDelayed2(new RestoreUnfinishedTask(this), 0);
    }

    // 网络变化监听
    @Override
    public void onConnectivityChanged(Intent intent)
    {
        // Posting moves the broadcast check and any resulting trigger onto the handler thread.
        handler.postDelayed2(new ConnectivityChangeTask(this, intent), 0);
    }

    /**
     * 异步方式将上报任务加入队列
     * @param command
     * @param callback
     * @param message
     * @param trigger
     */
    public void enqueueCommandAsync(final UploadParams command, final UploadCallback callback,
            final Message message, boolean trigger)
    {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("enqueueCommandAsync, uploadNow: ")
                .append(trigger);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.info("LOGSDK_UploadManager", builder.toString());
        // Unlike enqueueCommandSync, this adds the command at the tail, and the caller's Message
        // can carry the result back.
        handler.postDelayed2(new EnqueueCommandTask(this, command, callback, message, trigger), 0);
    }

    /**
     * 同步执行enqueue
     * @param command
     * @param callback
     * @param forceRealtime
     */
    public void enqueueCommandSync(final UploadParams command, final UploadCallback callback, boolean forceRealtime)
    {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("enqueueCommandSync, uploadNow: ")
                .append(forceRealtime);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.info("LOGSDK_UploadManager", builder.toString());
        // Runs on the caller's thread, inserts at the head and passes no Message, so results come
        // back only through the callback.
        enqueueCommand(command, true, callback, null, forceRealtime);
    }

    // UploadHandler
    @Override
    public boolean handleMessage(Message msg)
    {
        // Message 100 runs a trigger pass. Message 102 carries the {QueuedCommand, Task, Integer
        // status, String result} array built by UploadResultCallback; any obj not of that shape is
        // ignored.
        switch (msg.what)
        {
            case 100:
            {
                triggerUploadInternal();
            }
            break;
            case 102:
            {
                if (msg.obj instanceof Object[])
                {
                    Object[] result = (Object[]) msg.obj;
                    if (result.length == 4)
                    {
                        handleUploadResultInternal((QueuedCommand) result[0], (Task) result[1],
                                (Integer) result[2], (String) result[3]);
                    }
                }
            }
            break;
        }
        // Returning false lets Handler.handleMessage also run after this callback.
        return false;
    }

}
