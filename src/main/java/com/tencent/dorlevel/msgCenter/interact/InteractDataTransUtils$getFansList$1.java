package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp;
import com.tencent.wns.FromServiceMsg;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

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
