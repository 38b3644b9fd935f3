/*
 * Integer codes for the kinds of item in the comic main-page feed. Values 4 to 6 are unused, so
 * the range has gaps and the codes are not indexes.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmFeedsType implements Serializable {
    private static final long serialVersionUID = 0;
    public static final int _EM_FEED_TYPE_COMIC = 1;
    public static final int _EM_FEED_TYPE_VIDEO = 2;
    public static final int _EM_FEED_TYPE_GAME = 3;
    public static final int _EM_FEED_TYPE_POST = 7;
    public static final int _EM_FEED_TYPE_PUSH_COMIC = 8;
    public static final int _EM_FEED_TYPE_ACTIVITY = 9;
    public static final int _EM_FEED_TYPE_EXPOSE = 10;
}
