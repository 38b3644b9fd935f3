package com.tencent.dorlevel.av;

import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataRsp;
import com.tencent.wns.FromServiceMsg;

import io.reactivex.functions.Function;

 final class VideoErrorInfoReportHandler$report$1<T, R> implements Function {
    public static final VideoErrorInfoReportHandler$report$1 INSTANCE = new VideoErrorInfoReportHandler$report$1();

    /**
     * Bridge method: any argument other than a FromServiceMsg throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((FromServiceMsg) o);
    }

    /**
     * Unwraps the payload so later steps get the response itself.
     */
    public final ReportVideoDataRsp apply(FromServiceMsg<ReportVideoDataRsp> it) {
        return it.getData();
    }
}
