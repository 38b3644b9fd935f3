package com.tencent.dorlevel.msgCenter.interact;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SGetFansListReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
