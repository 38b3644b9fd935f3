/*
 * Listener for an upload that deletes the uploaded zip file whatever the outcome, then passes the
 * result on to the FileUploadTask's own listener.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.result.Task;
import com.tencent.mtt.log.internal.result.TaskListener;

import java.io.File;

class FileDeleteCallback implements TaskListener {
    final FileUploadTask uploadTask;
    final File file;

    FileDeleteCallback(FileUploadTask uploadTask, File file) {
        this.uploadTask = uploadTask;
        this.file = file;
    }

    @Override
    public void onTaskResult(Task taskHelper, int i, String str) {
        // The file is deleted first and the boolean result is ignored, so a failed delete does not
        // stop forwarding.
        this.file.delete();
        Task.notifyListener(this.uploadTask.listener, taskHelper, i, str);
    }
}
