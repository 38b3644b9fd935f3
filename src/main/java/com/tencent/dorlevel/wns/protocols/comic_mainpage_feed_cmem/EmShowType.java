/*
 * Codes that choose which extra line a feed item shows: description, tag or author, numbered 1 to
 * 3, with no 0 code.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmShowType implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 展示描述信息
     */
    public static final int _EM_SHOW_DESC = 1;

    /**
     * 展示TAG信息
     */
    public static final int _EM_SHOW_TAG = 2;

    /**
     * 展示作者信息
     */
    public static final int _EM_SHOW_AUTHOR = 3;
}
