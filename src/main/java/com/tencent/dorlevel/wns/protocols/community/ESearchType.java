/*
 * Search scope codes. 0 searches everything, while 1 to 5 narrow the search to comic and video,
 * topics, labels, users or games.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class ESearchType implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _E_SEARCH_ALL = 0;

    public static final int _E_SEARCH_COMIC_VIDEO = 1;

    public static final int _E_SEARCH_TOPIC = 2;

    public static final int _E_SEARCH_LABEL = 3;

    public static final int _E_SEARCH_USER = 4;

    public static final int _E_SEARCH_GAME = 5;
}
