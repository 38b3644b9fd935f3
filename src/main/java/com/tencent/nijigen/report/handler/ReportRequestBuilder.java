/*
 * Fills a ToServiceMsg.Builder with the report command name and uses the captured ReportDataReq as
 * the request packet.
 */
package com.tencent.nijigen.report.handler;

import com.tencent.dorlevel.wns.protocols.community.ReportDataReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ReportRequestBuilder extends Lambda implements Function1 {
    final ReportDataReq $req;

    ReportRequestBuilder(ReportDataReq req) {
        super(1);
        this.$req = req;
    }

    /**
     * Generic Function1 entry point that casts its argument to a builder, hands it to the typed
     * overload and returns Unit.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((ToServiceMsg.Builder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(ToServiceMsg.Builder<ReportDataReq> build) {
        Intrinsics.checkParameterIsNotNull(build, "$receiver");
        build.setCmd("bodong_app_reportdata/reportData");
        build.setRequestPacket(this.$req);
    }
}
