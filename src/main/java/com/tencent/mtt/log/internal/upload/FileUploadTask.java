/*
 * Uploads logs for one queued command. doWork zips the matching log files, records the zip size on
 * the command and hands the file to uploadFile. uploadFile gathers metadata into a header map and
 * submits an HttpUploadTask to TaskExecutor, so the transfer itself runs later on a pool thread.
 * The outcome reaches this task's listener through FileDeleteCallback, which removes the zip
 * first.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.error.SdkException;
import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.result.CallbackTask;
import com.tencent.mtt.log.internal.result.TaskExecutor;
import com.tencent.mtt.log.internal.result.TaskListener;
import com.tencent.mtt.log.util.FileMd5;
import com.tencent.mtt.log.util.Preconditions;
import com.tencent.mtt.log.util.RsaEncryptor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class FileUploadTask extends CallbackTask {
    private final QueuedCommand queuedCommand;

    FileUploadTask(QueuedCommand queuedCommand, TaskListener taskListener) {
        super(taskListener);
        this.queuedCommand = (QueuedCommand) Preconditions.checkNotNull(queuedCommand);
    }

    /**
     * Headers carry the host identity, the command's filter and session id, and the file's name
     * and MD5. HttpUploadTask sets them as request properties.
     */
    private static void uploadFile(UploadParams loadCommand, File file, TaskListener taskListener) throws SdkException {
        InternalLog.debug("LOGSDK_FileUploadTask", "uploadFile");
        Map hashMap = new HashMap();
        hashMap.put("guid", LogHostManager.INSTANCE.getGuid());
        hashMap.put("project", LogHostManager.INSTANCE.getPackageName());
        hashMap.put("version", LogHostManager.INSTANCE.getVersion());
        hashMap.put("filter", loadCommand.info);
        hashMap.put("filename", file.getName());
        hashMap.put("file_md5", FileMd5.md5(file));
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        // Current time in milliseconds as a decimal string, sent both plain and RSA-encrypted.
        obtainStringBuilder.append("").append(System.currentTimeMillis());
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        String stringBuilder = obtainStringBuilder.toString();
        hashMap.put("time", stringBuilder);
        try {
            // Encrypts the UTF-8 bytes of the time string. An unsupported encoding becomes
            // SdkException 8004, which CallbackTask turns into state 3.
            stringBuilder = RsaEncryptor.encrypt(stringBuilder.getBytes("utf-8"));
            hashMap.put("alicebo", stringBuilder);
            hashMap.put("sdk_version", SdkLauncher.getXlogVersion());
            hashMap.put("trace_id", loadCommand.sessionId);
            // Submitting only queues the upload, so doWork returns before the file is sent; a full
            // pool makes submit throw SdkException 8009.
            TaskExecutor.INSTANCE.submit(new HttpUploadTask("http://logs.example/upload", file, hashMap, taskListener));
        } catch (UnsupportedEncodingException e) {
            throw new SdkException(8004, e.getMessage());
        }
    }

    @Override
    public void doWork() throws SdkException {
        File peekLogFilesByCommand = LogFileManager.zipFilesForUpload(LogFileManager.getLogHomeDir(), this.queuedCommand.command);
        // lastUpdate holds the zip length in bytes, which TrackerReportTask later reports as
        // file_size.
        this.queuedCommand.command.lastUpdate = peekLogFilesByCommand.length();
        uploadFile(this.queuedCommand.command, peekLogFilesByCommand, new FileDeleteCallback(this, peekLogFilesByCommand));
    }
}
