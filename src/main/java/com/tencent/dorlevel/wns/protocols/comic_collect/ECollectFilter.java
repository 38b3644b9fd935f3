/*
 * Integer codes for collection filters. Each is a distinct power of two (1, 2, 4, 8, 16), so codes
 * can be combined as bits: for example, 1 | 4 = 5 selects comics plus light novels.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import java.io.Serializable;

public final class ECollectFilter implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 动漫
     */
    public static final int _COLLECT_FILTER_COMIC = 1;
    /**
     * 视频
     */
    public static final int _COLLECT_FILTER_VIDEO = 2;
    /**
     * 轻小说
     */
    public static final int _COLLECT_FILTER_QINGXIAOSHUO = 4;
    /**
     * 入站券章节
     */
    public static final int _COLLECT_FILTER_OUTER_COMIC = 8;
    /**
     * 真书券章节
     */
    public static final int _COLLECT_FILTER_ZS_VOUCHER = 16;
}
