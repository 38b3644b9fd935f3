/*
 * Section permission codes, each a distinct power of two from 1 to 256, so several fit in one int;
 * for example 4 | 16 = 20.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import java.io.Serializable;

public final class ESectionPerssiom implements Serializable {
    public static final int _EM_SECTION_FREE = 1;

    public static final int _EM_SECTION_LIMIT_FREE = 2;

    /**
     * Constants are declared out of numeric order: SVIP is 8 and VIP 4, and single-buy 16 comes
     * after web VIP 32.
     */
    public static final int _EM_SECTION_SVIP = 8;

    public static final int _EM_SECTION_VIP = 4;

    public static final int _EM_SECTION_WEB_VIP = 32;

    public static final int _EM_SECTION_SIGNLE_BUY = 16;

    public static final int _EM_SECTION_WEB_TRIGGER_LIMIT_FREE = 64;

    public static final int _EM_SECTION_WEB_LEVEL_LIMIT_FREE = 128;

    public static final int _EM_SECTION_WEB_VIP_FREE = 256;

    private static final long serialVersionUID = 0;
}
