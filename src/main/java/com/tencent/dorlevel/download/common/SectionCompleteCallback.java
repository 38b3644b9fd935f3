/*
 * Adapts a two-argument completion action to the four-argument section-list callback that
 * getSectionList expects. Only the result code and message are passed on; the summary info is
 * ignored, and the node list is checked for null and then dropped.
 */
package com.tencent.dorlevel.download.common;

import com.tencent.dorlevel.wns.protocols.player.GetVideoSummaryInfoRsp;
import com.tencent.dorlevel.wns.protocols.player.VideoContentListNode;

import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 下载所有数据默认用该回调
 */
final class SectionCompleteCallback extends Lambda<Unit> implements Function4<Integer, String, GetVideoSummaryInfoRsp, List<? extends VideoContentListNode>, Unit> {
    final kotlin.jvm.functions.Function2 completeAction;

    SectionCompleteCallback(kotlin.jvm.functions.Function2 function2) {
        // The 4 passed to Lambda is the arity and matches the four parameters of Function4.
        super(4);
        this.completeAction = function2;
    }

    @Override
    public Unit invoke(Integer code, String msg, GetVideoSummaryInfoRsp animationInfoRsp,
            List<? extends VideoContentListNode> list) {
        // Unboxes the code and casts the list so that the generic entry point goes through the
        // typed overload below.
        invoke(code.intValue(), msg, animationInfoRsp, (List<VideoContentListNode>) list);
        return Unit.INSTANCE;
    }

    public final void invoke(int code, String msg, GetVideoSummaryInfoRsp animationInfoRsp,
            List<VideoContentListNode> list) {
        // Both checks throw if msg or the list is null, so failure callers must pass a non-null
        // message and list.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 3>");
        this.completeAction.invoke(code, msg);
    }

}
