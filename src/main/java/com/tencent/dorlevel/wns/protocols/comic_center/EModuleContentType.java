/*
 * Module content codes from 0 to 8 without gaps, held as static int constants.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EModuleContentType implements Serializable {
    public static final int _EM_MODULE_TYPE_NONE = 0;

    public static final int _EM_COMIC_MODULE_TYPE_KOL = 1;

    public static final int _EM_COMIC_MODULE_TYPE_UPDATE_DAILY = 2;

    /**
     * The names here match those in EmModuleType only for 0 to 2. From 3 on the same number
     * differs, since 3 is COMIC_THREE there but COLLECT here.
     */
    public static final int _EM_MODULE_TYPE_COLLECT = 3;

    public static final int _EM_MODULE_TYPE_BANNER = 4;

    public static final int _EM_MODULE_TYPE_OPERATE = 5;

    public static final int _EM_MODULE_TYPE_NEW_WORK = 6;

    public static final int _EM_MODULE_TYPE_RANK = 7;

    public static final int _EM_MODULE_TYPE_CATEGORY = 8;

    private static final long serialVersionUID = 0;
}
