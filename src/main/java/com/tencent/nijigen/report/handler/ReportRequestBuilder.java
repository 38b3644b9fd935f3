package com.tencent.nijigen.report.handler;

import com.tencent.dorlevel.wns.protocols.community.ReportDataReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "Lcom/tencent/wns/ToServiceMsg$Builder;", "Lcom/tencent/nijigen/wns/protocols/community/ReportDataReq;", "invoke"})
final class ReportRequestBuilder extends Lambda implements Function1 {
    final ReportDataReq $req;

    ReportRequestBuilder(ReportDataReq req) {
        super(1);
        this.$req = req;
    }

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
