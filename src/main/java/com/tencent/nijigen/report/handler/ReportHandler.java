package com.tencent.nijigen.report.handler;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.ReportDataReq;
import com.tencent.dorlevel.wns.protocols.community.ReportDataRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001b\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\u0006\u0010\b\u001a\u00020\u0007H\0\u00a2\u0006\u0002\b\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/tencent/nijigen/report/handler/ReportHandler;", "", "()V", "TAG", "", "report", "Lio/reactivex/Observable;", "Lcom/tencent/nijigen/report/handler/ReportData;", "data", "report$app_release", "app_release"})
public final class ReportHandler {
    private static final String TAG = "ReportHandler";
    public static final ReportHandler INSTANCE = new ReportHandler();

    private ReportHandler() {
    }

    public final Observable<ReportData> report$app_release(ReportData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        final ReportData data2 = data;
        final ReportDataReq req = new ReportDataReq(data.getData());
        ToServiceMsg msg = ToServiceMsg.Companion.build(new ReportRequestBuilder(req));
        LogUtil.INSTANCE.d(TAG, "[report] report data to server.");
        final Observable<ReportData> observeOn = WnsClient.Companion.getINSTANCE().sendWnsRequest(msg, ReportDataRsp.class).map(new Function<FromServiceMsg<ReportDataRsp>, ReportData>() {
            @Override
            public final ReportData apply(FromServiceMsg<ReportDataRsp> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                LogUtil.INSTANCE.d("ReportHandler", "[report] report data response from server: ret=" + it.getData().ret + ", msg=" + it.getData().errmsg);
                data2.setSuccess(it.getData().ret == 0);
                return data2;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "WnsClient.INSTANCE.sendW\u2026.data.ret == 0}\n        }");
        return observeOn;
    }
}
