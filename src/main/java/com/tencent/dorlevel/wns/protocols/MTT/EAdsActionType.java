/*
 * Integer codes for ad actions, with -1 for unknown and then 0 to 33 without gaps. They are held
 * as public static final constants in a serializable class with no instance fields.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EAdsActionType implements Serializable
{

    public EAdsActionType()
    {
    }

    /**
     * Unknown is -1 rather than 0, so zero is a real action: a Java int field that is never set
     * reads as a click, not as unknown.
     */
    public static final int _EADSACTIONTYPE_UNKOWN = -1;
    /**
     * Click takes the zero slot, and each later action is one higher than the one before it.
     */
    public static final int _EADSACTIONTYPE_CLICK = 0;
    public static final int _EADSACTIONTYPE_SHOW = 1;
    public static final int _EADSACTIONTYPE_GIVE = 2;
    public static final int _EADSACTIONTYPE_OPEN = 3;
    public static final int _EADSACTIONTYPE_NFB = 4;
    public static final int _EADSACTIONTYPE_APP_CLICK_DOWNLOAD = 5;
    public static final int _EADSACTIONTYPE_APP_START_DOWNLOAD = 6;
    public static final int _EADSACTIONTYPE_APP_FINISH_DOWNLOAD = 7;
    public static final int _EADSACTIONTYPE_READ_COMPLETE = 8;
    public static final int _EADSACTIONTYPE_SHARE = 9;
    public static final int _EADSACTIONTYPE_COMMENT = 10;
    /**
     * The begin and end codes for page reading are adjacent values, 11 and 12.
     */
    public static final int _EADSACTIONTYPE_PAGE_READ_BRGIN = 11;
    public static final int _EADSACTIONTYPE_PAGE_READ_END = 12;
    public static final int _EADSACTIONTYPE_VIDEO_CLICK = 13;
    public static final int _EADSACTIONTYPE_VIDEO_SEETIME = 14;
    public static final int _EADSACTIONTYPE_FAVOR = 15;
    public static final int _EADSACTIONTYPE_CALLPLAYER = 16;
    public static final int _EADSACTIONTYPE_STAYTIME = 17;
    public static final int _EADSACTIONTYPE_VIDEO_SHARE = 18;
    public static final int _EADSACTIONTYPE_VIDEO_COMMENT = 19;
    public static final int _EADSACTIONTYPE_VIDEO_FAVOR = 20;
    public static final int _EADSACTIONTYPE_VIDEO_FULLSCREEN = 21;
    public static final int _EADSACTIONTYPE_DETAILS_PAGE_INSIDE_URLCLICK = 22;
    public static final int _EADSACTIONTYPE_VIDEO_ATTENTION = 23;
    public static final int _EADSACTIONTYPE_NO_SUITABLE_ADVERTISING = 24;
    public static final int _EADSACTIONTYPE_COMMON = 25;
    public static final int _EADSACTIONTYPE_COLLECT = 26;
    public static final int _EADSACTIONTYPE_PAGE_BUTTON_CLICK = 27;
    public static final int _EADSACTIONTYPE_BOOKING = 28;
    public static final int _EADSACTIONTYPE_CANCEL_BOOKING = 29;
    public static final int _EADSACTIONTYPE_RUN_APP_SUCCESS = 30;
    public static final int _EADSACTIONTYPE_APP_INSTAL = 31;
    public static final int _EADSACTIONTYPE_THIRDREPORT_ERROR = 32;
    /**
     * The codes run without gaps from 0 up to this one, 33, so an array indexed by action code
     * needs 34 slots, and -1 must be checked before it is used as an index.
     */
    public static final int _EADSACTIONTYPE_SKIP = 33;
    private static final long serialVersionUID = 0L;
}
