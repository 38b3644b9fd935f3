package com.tencent.dorlevel.msgCenter.interact;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000\u0010\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "Lcom/tencent/wns/ToServiceMsg$Builder;", "Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/CGetInteractListReq;", "invoke"})
final class InteractDataTransUtils$getInteractList$request$1 extends Lambda implements Function1 {
    final long $sequence;
    final int $cmdType;

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ToServiceMsg.Builder<CGetInteractListReq> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setCmd("comic_msg_center_mt_svr/getInteractList");
        CGetInteractListReq req = new CGetInteractListReq();
        req.busId = 2;
        req.sceneId = 101;
        req.sequence = $sequence;
        req.size = 9;
        req.cmdType = $cmdType;
        ((ToServiceMsg.Builder) $receiver).setRequestPacket((JceStruct) req);
    }

    InteractDataTransUtils$getInteractList$request$1(long sequence, int cmdType) {
        super(1);
        $sequence = sequence;
        $cmdType = cmdType;
    }
}
