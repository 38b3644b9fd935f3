/*
 * Turns a share type into a branch number by ordinal lookup, set once when the class initializes.
 */
package com.tencent.dorlevel.navigation.profile;

import com.tencent.dorlevel.share.ShareType;

/**
 * Maps share type ordinals to branch indices for switches over them.
 */
public final class ProfileShareSwitchMap {
    /**
     * The four listed types hold 1 to 4, so SHARE_TYPE_WECHAT's slot reads 3; any other type reads
     * 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$share$ShareType = new int[ShareType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_QZONE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_WECHAT.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$share$ShareType[ShareType.SHARE_TYPE_TIMELINE.ordinal()] = 4;
    }
}
