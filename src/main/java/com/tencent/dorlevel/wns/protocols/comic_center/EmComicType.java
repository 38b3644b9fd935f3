/*
 * Feed item type codes: 1 for comic, 2 for video and 3 for module, with no code assigned to 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EmComicType implements Serializable {
    public static final int _EM_FEED_COMIC_TYPE = 1;

    public static final int _EM_FEED_VIDEO_TYPE = 2;

    public static final int _EM_FEED_MODULE_TYPE = 3;

    private static final long serialVersionUID = 0;
}
