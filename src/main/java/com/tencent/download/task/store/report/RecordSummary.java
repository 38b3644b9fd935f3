/*
 * Holds a download session's summary and up to 20 per-request details, and renders both as
 * comma-separated, semicolon-terminated text. Callers fill the public fields directly and add
 * details with addDetail. They then read the summary line from toString and the detail lines from
 * serializeItems. The count field is set by callers; adding details does not change it.
 */
package com.tencent.download.task.store.report;

import com.tencent.download.common.util.ChunkChecker;
import com.tencent.caster.download.state.RequestState;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;

public final class RecordSummary {

    public static final class RecordDetail {

        private int taskId;
        private int segmentIndex;
        private int segmentNo;
        public boolean success;
        public String url = "";
        public long fileSize;
        public long costTime;
        public int retryCount;
        public String ip = "";
        public String host = "";
        public long errorCode = -1;
        public String refererUrl = "";
        public String netType = "";
        public String headers = "";
        public String userAgent = "";
        public String cookies = "";
        public int statusCode = -1;
        public long bytesRead;
        public int networkCode = -1;
        public String errorMsg = "";
        public String tag = "";
        public String note = "";

        public RecordDetail(int taskId, RequestState state) {
            this.taskId = taskId;
            // segmentNo is one less than the request's state value, so a state of 1 records 0.
            this.segmentIndex = state.seq;
            this.segmentNo = state.state - 1;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.taskId);
            stringBuilder.append(",").append(this.segmentIndex);
            stringBuilder.append(",").append(this.segmentNo);
            stringBuilder.append(",").append(this.success ? 1 : 0);
            // Free-text fields such as url, ip, referer, user agent and error message go through
            // the encoder, while host, netType, tag and note are appended as they are.
            stringBuilder.append(",").append(ChunkChecker.encode(this.url));
            stringBuilder.append(",").append(this.fileSize);
            stringBuilder.append(",").append(this.costTime);
            stringBuilder.append(",").append(this.retryCount);
            stringBuilder.append(",").append(ChunkChecker.encode(this.ip));
            stringBuilder.append(",").append(this.host);
            stringBuilder.append(",").append(this.errorCode);
            stringBuilder.append(",").append(ChunkChecker.encode(this.refererUrl));
            stringBuilder.append(",").append(this.netType);
            // headers and cookies are wrapped in square brackets before encoding, so the encoder
            // always receives at least [] even when the value is empty.
            stringBuilder.append(",").append(ChunkChecker.encode("[" + this.headers + "]"));
            stringBuilder.append(",").append(ChunkChecker.encode(this.userAgent));
            stringBuilder.append(",").append(ChunkChecker.encode("[" + this.cookies + "]"));
            stringBuilder.append(",").append(this.statusCode);
            stringBuilder.append(",").append(this.networkCode);
            stringBuilder.append(",").append(ChunkChecker.encode(this.errorMsg));
            stringBuilder.append(",").append(this.bytesRead);
            stringBuilder.append(",").append(this.tag);
            stringBuilder.append(",").append(this.note);
            return stringBuilder.toString();
        }
    }

    public boolean connected;
    public int count;
    private List<RecordDetail> details;
    public long endTime;
    public long startTime;

    public RecordSummary() {
        this.count = 0;
        this.details = new ArrayList();
    }

    public final String serializeItems() {
        StringBuilder stringBuilder = new StringBuilder();
        for (RecordDetail recordDetail : this.details) {
            stringBuilder.append(recordDetail);
            stringBuilder.append(";");
        }
        return stringBuilder.toString();
    }

    public final void addDetail(RecordDetail recordDetail) {
        // Details beyond the twentieth are dropped without error.
        if (this.details.size() < 20) {
            this.details.add(recordDetail);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = StringOptimizer.obtainStringBuilder();
        // connected maps inversely: true writes 0 and false writes 1.
        stringBuilder2.append(this.connected ? 0 : 1);
        StringOptimizer.recycleStringBuilder(stringBuilder2);
        stringBuilder.append(stringBuilder2.toString()).append(",");
        stringBuilder.append(this.startTime).append(",");
        stringBuilder.append(this.endTime).append(",");
        // For example, connected true, start 100, end 250 and count 3 give 0,100,250,3; with the
        // semicolon closing the line.
        stringBuilder.append(this.count).append(";");
        return stringBuilder.toString();
    }
}
