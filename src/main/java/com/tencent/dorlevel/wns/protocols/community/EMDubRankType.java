/*
 * Dubbing leaderboard kinds: 1 ranks by popularity and 2 by newest. There is no 0 code.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 *@desc 排行榜类型
 */
public final class EMDubRankType implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _EM_DUB_RANK_TYPE_HOT = 1;

    public static final int _EM_DUB_RANK_TYPE_NEWEST = 2;
}
