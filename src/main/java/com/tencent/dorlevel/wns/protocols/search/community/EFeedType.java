/*
 * Names the integer codes for feed types. The eleven constants take each value from 1 to 11
 * exactly once, so none of them is 0 and no two share a code, even though the source lists them
 * out of numeric order.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import java.io.Serializable;

public final class EFeedType
        implements Serializable {
    public static final int _EM_FEED_TYPE_ACTIVTIY = 2;
    public static final int _EM_FEED_TYPE_BANNER = 8;
    public static final int _EM_FEED_TYPE_BOOKLIST = 3;
    public static final int _EM_FEED_TYPE_CHASING_ITEM = 10;
    public static final int _EM_FEED_TYPE_COMIC = 1;
    public static final int _EM_FEED_TYPE_COMMUNITY = 7;
    public static final int _EM_FEED_TYPE_CONDUCT = 9;
    public static final int _EM_FEED_TYPE_GAME = 6;
    public static final int _EM_FEED_TYPE_INFOMATION = 4;
    public static final int _EM_FEED_TYPE_SMALL_VIDEO = 11;
    public static final int _EM_FEED_TYPE_VIDEO = 5;
}
