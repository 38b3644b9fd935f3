package com.tencent.dorlevel.av;

import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

 final class VideoErrorInfoReportHandler$report$request$1 extends Lambda implements Function1 {
    final ReportVideoDataReq req;

    VideoErrorInfoReportHandler$report$request$1(ReportVideoDataReq reportVideoDataReq) {
        super(1);
        req = reportVideoDataReq;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder) o);
        return Unit.INSTANCE;
    }

    /**
     * Command name and request packet are sent together; the reply is read as ReportVideoDataRsp.
     */
    public final void invoke(ToServiceMsg.Builder<ReportVideoDataReq> receiver) {
        receiver.setCmd("bodong_app_reportdata/ReportVideoData");
        receiver.setRequestPacket(req);
    }
}
