/*
 * Recommendation reason codes running from 0 to 5 without gaps. 0 means none, and 1 to 5 name the
 * source: KOL, tag, PV, collect or comment.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import java.io.Serializable;

public final class ERecommendType implements Serializable {
    public static final int _EM_RECOMMEND_TYPE_NONE = 0;

    public static final int _EM_RECOMMEND_TYPE_KOL = 1;

    public static final int _EM_RECOMMEND_TYPE_TAG = 2;

    public static final int _EM_RECOMMEND_TYPE_PV = 3;

    public static final int _EM_RECOMMEND_TYPE_COLLECT = 4;

    public static final int _EM_RECOMMEND_TYPE_COMMENT = 5;

    private static final long serialVersionUID = 0;
}
