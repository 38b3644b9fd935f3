/*
 * Plain int constants 0, 1 and 2 naming sort orders; the class holds only these values and has no
 * methods.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import java.io.Serializable;

public final class ESortType implements Serializable {

    public static final int _kSortTypeDefault = 0;

    public static final int _kSortTypeRecentReadFirst = 1;

    public static final int _kSortTypeRecentCollectFirst = 2;
}
