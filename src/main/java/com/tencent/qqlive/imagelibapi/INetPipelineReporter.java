package com.tencent.qqlive.imagelibapi;

/** Receives one record per image network request: what was fetched, from where, and how it ended. */
public interface INetPipelineReporter {
    void onReport(int type, String url, String key, String token, String errCode, String errDesc,
                  String mainSeqNo, String serverInfo, String cdnSeq, String cdnBusInfo, int statusCode,
                  String traceId, String clientSeq, String cdnVia, String cdnHost, String serverIp,
                  Throwable throwable);
}
