/*
 * Sends an upload's completion back to UploadManager. onTaskResult, on whatever thread reports it,
 * posts message 102 with a four-element array that handleMessage unpacks into
 * handleUploadResultInternal on the handler thread.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.result.Task;
import com.tencent.mtt.log.internal.result.TaskListener;

class UploadResultCallback implements TaskListener
{
    final UploadManager manager;
    final QueuedCommand task;

    UploadResultCallback(UploadManager handler, QueuedCommand command)
    {
        this.manager = handler;
        this.task = command;
    }

    @Override
    public void onTaskResult(Task subTask, int status, String result)
    {
        manager.handler.sendMessageWithObject(102, //
                new Object[]
        { task, subTask, status, result });
    }
}
