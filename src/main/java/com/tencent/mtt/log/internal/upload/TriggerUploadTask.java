/*
 * Runs one upload pass started by triggerUploadInternal: it packs pending commands, lets
 * prepareUpload pick one, then starts it. prepareUpload returns null while an upload is running or
 * when nothing qualifies.
 */
package com.tencent.mtt.log.internal.upload;

class TriggerUploadTask implements Runnable
{
    final UploadManager manager;

    TriggerUploadTask(UploadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        // 1、打包队列中命令的日志和附件
        manager.packLogsAndAttachments();

        // 2、选择合适的任务上报
        QueuedCommand uploadTask = manager.prepareUpload();

        // 3、执行上报
        if (uploadTask != null)
        {
            manager.executeUpload(uploadTask);
        }
    }
}
