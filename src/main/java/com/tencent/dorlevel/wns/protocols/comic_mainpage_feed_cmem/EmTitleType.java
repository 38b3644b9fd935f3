/*
 * Codes that pick the source of a feed title: 0 uses the backend-configured text and 1 uses the
 * comic name, so a zeroed field selects manual.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmTitleType implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 按照后台配置显示
     */
    public static final int _EM_TITLE_TYPE_MANUAL = 0;
    /**
     * 按照comic_name显示
     */
    public static final int _EM_TITLE_TYPE_NAME = 1;
}
