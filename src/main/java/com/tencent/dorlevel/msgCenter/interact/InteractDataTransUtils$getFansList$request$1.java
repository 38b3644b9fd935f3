package com.tencent.dorlevel.msgCenter.interact;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SGetFansListReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.e.a.b_2;
import kotlin.e.b.k_2;
import kotlin.e.b.l;
import kotlin.m;
import kotlin.x;

@m(a = {1, 1, 15}, b = "\u0000\u0010\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", c = {"<anonymous>", "", "Lcom/tencent/wns/ToServiceMsg$Builder;", "Lcom/tencent/dorlevel/wns/protocols/community/SGetFansListReq;", "invoke"})
final class InteractDataTransUtils$getFansList$request$1 extends l implements b_2 {
    final long $index;
    final long $currentUin;
    final long $lastUin;

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder) o);
        return x.a;
    }

    public final void invoke(ToServiceMsg.Builder<SGetFansListReq> $receiver) {
        k_2.b($receiver, "$receiver");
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
