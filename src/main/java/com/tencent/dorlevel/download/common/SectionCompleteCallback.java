package com.tencent.dorlevel.download.common;

import com.tencent.dorlevel.wns.protocols.player.GetVideoSummaryInfoRsp;
import com.tencent.dorlevel.wns.protocols.player.VideoContentListNode;

import java.util.List;

import kotlin.e.a.r;
import kotlin.e.b.k_2;
import kotlin.e.b.l;
import kotlin.x;

/**
 * 下载所有数据默认用该回调
 */
@kotlin.m(a = {1, 1, 15})
final class SectionCompleteCallback extends l implements r<Integer, String, GetVideoSummaryInfoRsp, List<? extends VideoContentListNode>, x> {
    // Two-argument action that receives only the code and message.
    final kotlin.e.a.m completeAction;

    SectionCompleteCallback(kotlin.e.a.m function2) {
        super(4);
        this.completeAction = function2;
    }

    @Override
    public x invoke(Integer code, String msg, GetVideoSummaryInfoRsp animationInfoRsp,
            List<? extends VideoContentListNode> list) {
        // Bridges the boxed Integer form to the typed overload. A null code would throw here.
        invoke(code.intValue(), msg, animationInfoRsp, (List<VideoContentListNode>) list);
        return x.a;
    }

    // Drops the summary info and section list, passing only code and msg on.
    public final void invoke(int code, String msg, GetVideoSummaryInfoRsp animationInfoRsp,
            List<VideoContentListNode> list) {
        k_2.b(msg, "msg");
        k_2.b(list, "<anonymous parameter 3>");
        this.completeAction.invoke(code, msg);
    }

}
