/*
 * Holds six int codes, 1 to 6, for comic and video player, detail page and tab scenes; the class
 * has only constants and no instance state.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class LoginGuidScene implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _LGS_ComicPlayer = 1;

    public static final int _LGS_VideoPlayer = 2;

    public static final int _LGS_ComicDetailPage = 3;

    public static final int _LGS_VideoDetailPage = 4;

    public static final int _LGS_ComicTab = 5;

    public static final int _LGS_VideoTab = 6;

}
