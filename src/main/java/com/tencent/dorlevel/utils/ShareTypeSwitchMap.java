/*
 * Fills a lookup table once, when the class loads, turning each listed share type's ordinal into a
 * switch branch number from 1 to 4; ordinals of share types not listed here stay 0.
 */
package com.tencent.dorlevel.utils;

public final class ShareTypeSwitchMap {

    // Maps each share type's ordinal to the branch number used by switches over it
    public static final int[] $SwitchMap$com$tencent$dorlevel$share$ShareType = new int[com.tencent.dorlevel.share.ShareType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$share$ShareType[com.tencent.dorlevel.share.ShareType.SHARE_TYPE_QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[com.tencent.dorlevel.share.ShareType.SHARE_TYPE_QZONE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[com.tencent.dorlevel.share.ShareType.SHARE_TYPE_WECHAT.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[com.tencent.dorlevel.share.ShareType.SHARE_TYPE_TIMELINE.ordinal()] = 4;
    }

}
