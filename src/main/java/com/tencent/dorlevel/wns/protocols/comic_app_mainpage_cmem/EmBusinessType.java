/*
 * Integer business-type codes running from 0 for none up to 9 with no gaps. Each app area gets its
 * own value. The class holds only static constants and no instance state.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import java.io.Serializable;

public final class EmBusinessType implements Serializable {
    public static final int _EM_BUSINESS_TYPE_NONE = 0;

    public static final int _EM_BUSINESS_TYPE_APP_COMIC = 1;

    public static final int _EM_BUSINESS_TYPE_APP_VIDEO = 2;

    public static final int _EM_BUSINESS_TYPE_APPLET = 3;

    public static final int _EM_BUSINESS_TYPE_APP_TASK = 4;

    public static final int _EM_BUSINESS_TYPE_APP_WELFARE_CENTER = 5;

    public static final int _EM_BUSINESS_TYPE_APP_WELFARE_CENTER_BD_AREA = 6;

    public static final int _EM_BUSINESS_TYPE_APP_WELFARE_CENTER_TAIL_AREA = 7;

    public static final int _EM_BUSINESS_TYPE_APP_COMIC_BANNER_MODULE = 8;

    public static final int _EM_BUSINESS_TYPE_APP_VIDEO_BANNER_MODULE = 9;

    /**
     * Equals 10, one more than the highest business code, 9, so the real codes are exactly those
     * from 0 up to but not including this value.
     */
    public static final int _EM_BUSINESS_TYPE_APP_MAX = 10;

    private static final long serialVersionUID = 0;
}
