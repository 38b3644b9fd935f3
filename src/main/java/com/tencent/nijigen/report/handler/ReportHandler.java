/*
 * Sends a ReportData payload to the server over WNS and records the outcome on that same object.
 * report$app_release wraps the payload in a ReportDataReq and builds a message through
 * ReportRequestBuilder. It then maps the server reply back onto the caller's data.
 */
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
        // The mapping changes and returns the very instance passed in. It marks that instance
        // successful only when the reply's ret is 0, and any other ret sets success to false.
        final Observable<ReportData> observeOn = WnsClient.Companion.getINSTANCE().sendWnsRequest(msg, ReportDataRsp.class).map(new Function<FromServiceMsg<ReportDataRsp>, ReportData>() {
            @Override
            public final ReportData apply(FromServiceMsg<ReportDataRsp> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                LogUtil.INSTANCE.d("ReportHandler", "[report] report data response from server: ret=" + it.getData().ret + ", msg=" + it.getData().errmsg);
                data2.setSuccess(it.getData().ret == 0);
                return data2;
            }
        });
        // Throws right away if the request chain returned null instead of an Observable.
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "WnsClient.INSTANCE.sendW\u2026.data.ret == 0}\n        }");
        return observeOn;
    }
}
