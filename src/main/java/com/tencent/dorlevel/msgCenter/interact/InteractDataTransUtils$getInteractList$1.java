package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp;
import com.tencent.wns.FromServiceMsg;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class InteractDataTransUtils$getInteractList$1<T, R> implements Function {
    public static final InteractDataTransUtils$getInteractList$1 INSTANCE = new InteractDataTransUtils$getInteractList$1<>();

    @Override
    public Object apply(Object o) {
        return apply((FromServiceMsg) o);
    }

    public final CGetInteractListRsp apply(FromServiceMsg<CGetInteractListRsp> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData();
    }
}
