package com.tencent.dorlevel.av.business.anim;

import com.tencent.dorlevel.av.controller.view.ShareResult;
import com.tencent.dorlevel.share.ShareType;

/** Maps enum ordinals to the case indices of when-expressions over {@link ShareType} and {@link ShareResult}. */
public final class ShareAndResultSwitchMap {
    // Only the five share types below get an index. Any other ShareType keeps 0 and matches no
    // case.
    public static final int[] $SwitchMap$com$tencent$dorlevel$share$ShareType = new int[ShareType.values().length];
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$view$LoadResult;

    static {
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_QZONE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_WECHAT.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_TIMELINE.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_COPY.ordinal()] = 5;
        // ShareResult has its own table, numbered again from 1. Results other than SUCCESS and
        // ERROR keep 0 and match no case.
        $SwitchMap$com$tencent$dorlevel$av$controller$view$LoadResult = new int[ShareResult.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$view$LoadResult[ShareResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$view$LoadResult[ShareResult.ERROR.ordinal()] = 2;
    }
}
