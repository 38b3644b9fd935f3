/*
 * Rebuilds the upload queue from the persisted command list on the upload handler thread.
 * Out-of-date logs are removed first. Each saved entry is then parsed into a QueuedCommand:
 * expired commands have their log files moved aside instead of being queued, and the rest are
 * added to the shared commandList under its lock. Finally the queue is saved again and an upload
 * pass is triggered.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.CollectionUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class RestoreUnfinishedTask implements Runnable
{
    final UploadManager manager;

    RestoreUnfinishedTask(UploadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        InternalLog.info("LOGSDK_UploadManager", "restoreUnfinishedUploads +++");
        // 清理一次
        LogFileManager.removeLogsOutOfDate();

        List commandStates = UploadManager.loadCommandList();
        for (Iterator i = commandStates.iterator(); i.hasNext();)
        {
            String commandState = (String) i.next();

            QueuedCommand command = QueuedCommandParser.parse(commandState);
            // Entries that parse to null are skipped, and since saveCommandList rewrites storage
            // from commandList, they are not saved again.
            if (command != null)
            {
                if (command.isExpired())
                {
                    File rootDir = LogFileManager.getLogHomeDir();
                    if (rootDir != null)
                    {
                        // An expired command is not re-queued; its files move from the log home
                        // dir into the directory getUploadLogDir derives for it.
                        LogFileManager.moveLogFiles(rootDir, LogFileManager.getUploadLogDir(command.command, rootDir));
                    }
                }
                else
                {
                    synchronized (manager.commandList)
                    {
                        CollectionUtils.addWithLimit(manager.commandList, command, 60);
                    }
                }
            }
        }

        // 保存队列并执行上报
        synchronized (manager.commandList)
        {
            UploadManager.saveCommandList(manager.commandList);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("restoreUnfinishedUploads, command list size: ").append(manager.commandList.size());
            StringOptimizer.recycleStringBuilder(builder);
            InternalLog.debug("LOGSDK_UploadManager", builder.toString());
        }

        manager.triggerUploadInternal();
        InternalLog.info("LOGSDK_UploadManager", "restoreUnfinishedUploads ---");
    }
}
