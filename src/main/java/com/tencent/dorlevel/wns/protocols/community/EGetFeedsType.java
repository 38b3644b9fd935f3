/*
 * Selects the kind of feed to fetch: 1 for comics and 2 for videos.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EGetFeedsType implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _GET_FEEDS_TYPE_COMIC = 1;

    public static final int _GET_FEEDS_TYPE_VIDEO = 2;
}
