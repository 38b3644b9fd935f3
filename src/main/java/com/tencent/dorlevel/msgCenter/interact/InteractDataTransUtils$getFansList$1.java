package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp;
import com.tencent.wns.FromServiceMsg;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "Lcom/tencent/dorlevel/wns/protocols/community/SGetFansListRsp;", "it", "Lcom/tencent/wns/FromServiceMsg;", "apply"})
final class InteractDataTransUtils$getFansList$1<T, R> implements Function {
    public static final InteractDataTransUtils$getFansList$1 INSTANCE = new InteractDataTransUtils$getFansList$1<>();

    @Override
    public Object apply(Object o) {
        return apply((FromServiceMsg) o);
    }

    public final SGetFansListRsp apply(FromServiceMsg<SGetFansListRsp> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData();
    }
}
