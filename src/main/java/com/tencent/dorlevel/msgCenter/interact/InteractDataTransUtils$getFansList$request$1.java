package com.tencent.dorlevel.msgCenter.interact;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SGetFansListReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000\u0010\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "Lcom/tencent/wns/ToServiceMsg$Builder;", "Lcom/tencent/dorlevel/wns/protocols/community/SGetFansListReq;", "invoke"})
final class InteractDataTransUtils$getFansList$request$1 extends Lambda implements Function1 {
    final long $index;
    final long $currentUin;
    final long $lastUin;

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ToServiceMsg.Builder<SGetFansListReq> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setCmd("community.RelationchainMtServer.RelationchainMtObj/getFansList");
        SGetFansListReq req = new SGetFansListReq();
        req.index = $index;
        req.num = 9;
        req.uin = $currentUin;
        req.lastUin = $lastUin;
        ((ToServiceMsg.Builder) $receiver).setRequestPacket((JceStruct) req);
    }

    InteractDataTransUtils$getFansList$request$1(long index, long currentUin, long lastUin) {
        super(1);
        $index = index;
        $currentUin = currentUin;
        $lastUin = lastUin;
    }
}
