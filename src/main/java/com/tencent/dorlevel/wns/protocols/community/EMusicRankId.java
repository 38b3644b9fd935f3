/*
 * Ids of the two music charts, 1 for hottest songs and 2 for latest popular. No chart uses 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EMusicRankId implements Serializable {
    private static final long serialVersionUID = 0;

    // 最热歌曲榜
    public static final int _EM_MUSIC_RANK_ID_HOTTEST = 1;
    // 最新流行榜
    public static final int _EM_MUSIC_RANK_ID_LATEST = 2;
}
