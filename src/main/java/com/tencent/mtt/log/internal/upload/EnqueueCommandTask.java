/*
 * Moves UploadManager.enqueueCommand onto the upload handler thread. enqueueCommandAsync stores
 * its arguments here, and run forwards them unchanged with priority false, so commands queued this
 * way are not inserted at the head.
 */
package com.tencent.mtt.log.internal.upload;

import android.os.Message;

import com.tencent.mtt.log.access.UploadCallback;
import com.tencent.mtt.log.internal.command.UploadParams;

class EnqueueCommandTask implements Runnable
{
    final UploadManager manager;
    final UploadParams command;
    final UploadCallback callback;
    final Message message;
    final boolean uploadNow;

    EnqueueCommandTask(UploadManager manager, UploadParams command, UploadCallback callback, Message message, boolean uploadNow)
    {
        this.manager = manager;
        this.command = command;
        this.callback = callback;
        this.message = message;
        this.uploadNow = uploadNow;
    }

    @Override
    public void run()
    {
        manager.enqueueCommand(command, false, callback, message, uploadNow);
    }
}
