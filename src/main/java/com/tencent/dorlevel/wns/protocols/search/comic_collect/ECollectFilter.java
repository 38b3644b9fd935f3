/*
 * Int constants for collection filtering; the values 1, 2 and 4 are distinct bits, so comic and
 * video combined give 3.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import java.io.Serializable;

public final class ECollectFilter implements Serializable {

    public static final int _COLLECT_FILTER_COMIC = 1;

    public static final int _COLLECT_FILTER_VIDEO = 2;

    public static final int _COLLECT_FILTER_QINGXIAOSHUO = 4;
}
