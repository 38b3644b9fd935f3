package com.tencent.dorlevel.msgCenter.interact;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
