/*
 * Maps each of four ShareType constants to a fixed case number, 1 to 4, keyed by the constant's
 * ordinal. A switch can then read the case number through the ordinal. Any other constant keeps
 * the array's default 0.
 */
package com.tencent.dorlevel.av.controller.view;

import com.tencent.dorlevel.share.ShareType;


// Ordinal lookup table for switches over ShareType.
public final class ShareTypeSwitchMap {
    /**
     * Sized from ShareType.values(), so there is a slot for every ordinal.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$share$ShareType = new int[ShareType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_WECHAT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_TIMELINE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_QQ.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_QZONE.ordinal()] = 4;
    }
}
