package com.tencent.dorlevel.av;

import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.e.a.b_2;
import kotlin.e.b.l;
import kotlin.x;

 final class VideoErrorInfoReportHandler$report$request$1 extends l implements b_2 {
    final ReportVideoDataReq req;

    VideoErrorInfoReportHandler$report$request$1(ReportVideoDataReq reportVideoDataReq) {
        super(1);
        req = reportVideoDataReq;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder) o);
        return x.a;
    }

    /**
     * Command name and request packet are sent together; the reply is read as ReportVideoDataRsp.
     */
    public final void invoke(ToServiceMsg.Builder<ReportVideoDataReq> receiver) {
        receiver.setCmd("bodong_app_reportdata/ReportVideoData");
        receiver.setRequestPacket(req);
    }
}
