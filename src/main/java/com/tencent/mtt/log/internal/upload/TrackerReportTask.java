/*
 * Reports the tracking record for one upload command. doReport copies the command's session id,
 * filter, origin flag, file size and result fields into headers and sends them through report to
 * the debug upload endpoint.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.command.UploadParams;

import java.util.HashMap;
import java.util.Map;

class TrackerReportTask extends ReportTask {
    private final UploadParams command;

    TrackerReportTask(UploadParams loadCommand) {
        this.command = loadCommand;
    }

    @Override
    void doReport() {
        Map hashMap = new HashMap();
        hashMap.put("guid", LogHostManager.INSTANCE.getGuid());
        hashMap.put("project", LogHostManager.INSTANCE.getPackageName());
        hashMap.put("type", "logsdk_client_tracker");
        hashMap.put("version", LogHostManager.INSTANCE.getVersion());
        hashMap.put("trace_id", this.command.sessionId);
        hashMap.put("message", this.command.toString());
        hashMap.put("cmd_from", String.valueOf(this.command.cacheFlag));
        hashMap.put("cmd_filter", this.command.info);
        // lastUpdate is the zip length in bytes that FileUploadTask stored.
        hashMap.put("file_size", String.valueOf(this.command.lastUpdate));
        // result_code and result_msg come from the command's retryCount and label fields as they
        // stand.
        hashMap.put("result_code", String.valueOf(this.command.retryCount));
        hashMap.put("result_msg", this.command.label);
        report(new MessageReportCallback("http://logs.example/debugupload", hashMap));
    }
}
