package com.tencent.dorlevel.av;

import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataReq;
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataRsp;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 上报播放错误信息
 */
public final class VideoErrorInfoReportHandler {
    private static final String TAG = "VideoReportHandler";
    public static final VideoErrorInfoReportHandler INSTANCE = new VideoErrorInfoReportHandler();

    /**
     * Fire-and-forget: the result is only logged, and nothing reaches the caller.
     */
    public final void report(String url, int type, String id, int errcode) {
        ReportVideoDataReq req = new ReportVideoDataReq();
        req.url = url;
        req.type = type;
        req.id = id;
        req.errcode = errcode;
        // The request builder sets the command name and wraps req as the packet.
        ToServiceMsg request = ToServiceMsg.Companion.build(new VideoErrorInfoReportHandler$report$request$1(req));
        WnsClient.Companion.getINSTANCE().sendWnsRequest(request, ReportVideoDataRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns())
                .observeOn(AndroidSchedulers.mainThread()).map(VideoErrorInfoReportHandler$report$1.INSTANCE)
                .subscribe(new VideoErrorInfoReportHandler$report$2(url), new VideoErrorInfoReportHandler$report$3(url));
    }

    private VideoErrorInfoReportHandler() {
    }
}
