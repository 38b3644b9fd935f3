/*
 * Integer sort-order codes for the collection list, numbered 0 to 3, with 0 as the default. The
 * class holds only constants, so callers pass these plain ints.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import java.io.Serializable;

public final class ESortType implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 默认
     */
    public static final int _kSortTypeDefault = 0;
    /**
     * 最近阅读优先
     */
    public static final int _kSortTypeRecentReadFirst = 1;
    /**
     * 最近收藏优先
     */
    public static final int _kSortTypeRecentCollectFirst = 2;
    /**
     * 阅读/收藏/更新 综合
     */
    public static final int _kSortTypeReadCollectUpdateMax = 3;
}
