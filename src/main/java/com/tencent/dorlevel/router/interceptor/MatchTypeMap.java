/*
 * Maps each IMatcher.TargetType to a fixed small integer case number.
 */
package com.tencent.dorlevel.router.interceptor;

import com.tencent.dorlevel.router.matcher.IMatcher;


/**
 * Switch indices for the target types of a matcher.
 */
public final class MatchTypeMap {
    /**
     * Indexed by ordinal: INTENT gets 1, ACTIVITY gets 2, and any other target type keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$router$matcher$IMatcher$TargetType = new int[IMatcher.TargetType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$router$matcher$IMatcher$TargetType[IMatcher.TargetType.INTENT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$router$matcher$IMatcher$TargetType[IMatcher.TargetType.ACTIVITY.ordinal()] = 2;
    }
}
