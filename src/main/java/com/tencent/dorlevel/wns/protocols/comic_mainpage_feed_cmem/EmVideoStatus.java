/*
 * Shelf status of a video: 0 when taken down and 1 when available, so a zeroed field reads as
 * taken down.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmVideoStatus implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 视频下架
     */
    public static final int _ENUM_VIDEO_INVALID = 0;
    /**
     * 视频上架
     */
    public static final int _ENUM_VIDEO_VALID = 1;
}
