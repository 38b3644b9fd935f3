/*
 * Integer module-type codes from 0 to 14 with no gaps, where 0 means none and comic and video
 * layouts share one numbering.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import java.io.Serializable;

public final class EmModuleType implements Serializable {
    public static final int _EM_MODULE_TYPE_NONE = 0;

    public static final int _EM_COMIC_MODULE_TYPE_KOL = 1;

    public static final int _EM_COMIC_MODULE_TYPE_UPDATE_DAILY = 2;

    public static final int _EM_COMIC_MODULE_TYPE_THREE = 3;

    public static final int _EM_COMIC_MODULE_TYPE_FOUR = 4;

    /**
     * The value is 5, not 6, because values follow declaration order rather than the count in the
     * name, and 6 is taken by the TWO video layout.
     */
    public static final int _EM_COMIC_MODULE_TYPE_SIX = 5;

    public static final int _EM_VIDEO_MODULE_TYPE_TWO = 6;

    public static final int _EM_VIDEO_MODULE_TYPE_THREE = 7;

    public static final int _EM_VIDEO_MODULE_TYPE_FOUR = 8;

    public static final int _EM_VIDEO_MODULE_TYPE_SIX = 9;

    /**
     * Comic values resume here at 10 after the video run from 6 to 9, so the medium cannot be read
     * from a numeric range.
     */
    public static final int _EM_COMIC_MODULE_TYPE_LIMIT_FREE = 10;

    public static final int _EM_COMIC_MODULE_TYPE_WELFARE_LIST = 11;

    public static final int _EM_COMIC_MODULE_TYPE_NEW_WORK = 12;

    public static final int _EM_VIDEO_MODULE_TYPE_NEW_WORK = 13;

    public static final int _EM_VIDEO_MODULE_TYPE_FOUR_RANDOM = 14;

    private static final long serialVersionUID = 0;
}
