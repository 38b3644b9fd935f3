/*
 * Sends a report payload over HTTP to the upload URL, with B-Length and HLReportCmd entries in the
 * request map. Each call stores its callback and target in fields, builds an HttpRequest2, and
 * posts a task to the SDK report handler. That task runs the request and reports the result
 * through onUploadFinished. Because the fields are shared, a later send overwrites the callback
 * and target of an earlier one that has not finished yet.
 */
package com.tencent.wns.report.send;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.acc.core.SdkBaseInfo;
import com.tencent.wns.http.HttpRequest2;
import com.tencent.wns.http.HttpResponse2;
import com.tencent.wns.env.impl.log.HlAccLogger;

import java.util.HashMap;
import java.util.Map;

public class HttpReportSender extends ReportSender{

    private final String cloudUrl = "http://cloud-report.example/cloud";
    private final String upUrl = "https://upload-report.example/upreport";
    public HttpReportSender(){
    }

    @Override
    public boolean send(byte[] data, int len, boolean urgent, boolean compress, Object target, final SendCallback callback, int overTime) {
        // onUploadFinished reads these fields when the task ends, not the values captured at call
        // time.
        this.callback = callback;
        this.target = target;

        Map<String, String> cmdMap = new HashMap<String, String>();

        cmdMap.put("B-Length", "" + len);
        cmdMap.put("HLReportCmd", "wnslog");

        String url = "";
        if (SdkBaseInfo.isTestMode()) {
            url = upUrl;
        } else {
            url = upUrl;
        }

        final HttpRequest2 request = new HttpRequest2(url, false, cmdMap, data, 20000);
        request.setIp("event");

        final Runnable task = new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    HttpResponse2 response = request.execute();
                    // Only a zero error code together with HTTP 200 counts as success; any other
                    // response is reported as failure.
                    if (response.errorCode == 0 && response.httpStatus == 200) {
                        success = true;
                    }
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("ret:").append(success).append(" errCode:").append(response.errorCode);
                    String msg = sb.toString();
                    StringOptimizer.recycleStringBuilder(sb);
                    HlAccLogger.debug("HttpReportClient", msg);
                }catch(Throwable e){

                }finally {
                    // Runs even when execute or logging throws, so the callback fires exactly once
                    // per task that runs.
                    onUploadFinished(success);
                }
            }
        };

        // If there is no report handler, the task is never run and the callback is never called,
        // yet send still returns true.
        if (SdkBaseInfo.getReportHandler() != null) {
            SdkBaseInfo.getReportHandler().post(task);
        }

        return true;
    }

    private boolean onUploadFinished(boolean success){
        callback.onSendResult(success, target);
        return success;
    }


}
