package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

/**
 * Integer codes for an ad's second-level type, mostly layouts: -1 for unknown, then 0 to 52, each
 * one higher than the last. Unlike the first-level type, these are plain codes and not bit flags,
 * so one value names exactly one type, and OR-ing two of them gives a meaningless number.
 */
public final class EAdsAdSecondType implements Serializable
{

    public EAdsAdSecondType()
    {
    }

    /**
     * Unknown is -1, so it lies outside the 0 to 52 range used by every other code here.
     */
    public static final int _EADSADSECONDTYPE_UNKOWN = -1;
    /**
     * Zero means no picture, so an int field that is never set reads as this layout and not as
     * unknown.
     */
    public static final int _EADSADSECONDTYPE_NO_PIC = 0;
    public static final int _EADSADSECONDTYPE_BIG_PIC = 1;
    public static final int _EADSADSECONDTYPE_SMALL_PIC = 2;
    /**
     * The app variants of the picture layouts (10, 11, 12) come later in the list rather than next
     * to their base layouts (1, 2, 4).
     */
    public static final int _EADSADSECONDTYPE_APP = 3;
    public static final int _EADSADSECONDTYPE_THREE_PIC = 4;
    public static final int _EADSADSECONDTYPE_VIDEO_BIG_PIC = 5;
    public static final int _EADSADSECONDTYPE_BANNER = 6;
    public static final int _EADSADSECONDTYPE_NAVI_SITE = 7;
    public static final int _EADSADSECONDTYPE_NAVI_BANNER = 8;
    public static final int _EADSADSECONDTYPE_BIG_GIF = 9;
    public static final int _EADSADSECONDTYPE_APP_BIG_PIC = 10;
    public static final int _EADSADSECONDTYPE_APP_SMALL_PIC = 11;
    public static final int _EADSADSECONDTYPE_APP_THREE_PIC = 12;
    public static final int _EADSADSECONDTYPE_GAME_BIG_PIC = 13;
    public static final int _EADSADSECONDTYPE_WEB_URL = 14;
    public static final int _EADSADSECONDTYPE_GAME_PACK = 15;
    public static final int _EADSADSECONDTYPE_VIDEO_BIG_PIC_APP = 16;
    public static final int _EADSADSECONDTYPE_CANVAS_BIG_PIC = 17;
    public static final int _EADSADSECONDTYPE_CANVAS_VIDEO = 18;
    public static final int _EADSADSECONDTYPE_SUPERBIG_PIC = 19;
    public static final int _EADSADSECONDTYPE_SUPERBIG_PIC_APP = 20;
    public static final int _EADSADSECONDTYPE_PANORAMA = 21;
    public static final int _EADSADSECONDTYPE_PANORAMA_APP = 22;
    /**
     * The two search layouts sit at 23 and 24, between the panorama and interaction codes.
     */
    public static final int _EADSADSECONDTYPE_SEARCH_THREE_PIC = 23;
    public static final int _EADSADSECONDTYPE_SEARCH_NAVIGATER = 24;
    public static final int _EADSADSECONDTYPE_INTERACTION_BIG_PIC = 25;
    public static final int _EADSADSECONDTYPE_INTERACTION_APP_BIG_PIC = 26;
    public static final int _EADSADSECONDTYPE_COMMODITY = 27;
    public static final int _EADSADSECONDTYPE_COMMODITY_BIG_MULTIPIC = 28;
    public static final int _EADSADSECONDTYPE_COMMODITY_SMALL_MULTIPIC = 29;
    public static final int _EADSADSECONDTYPE_SHORT_VIDEO = 30;
    public static final int _EADSADSECONDTYPE_SHORT_VIDEO_APP = 31;
    public static final int _EADSADSECONDTYPE_SMALL_PIC_LEFT = 32;
    public static final int _EADSADSECONDTYPE_VIDEO_COMPONENT = 33;
    public static final int _EADSADSECONDTYPE_REWARDED = 34;
    public static final int _EADSADSECONDTYPE_GLASSESLESS_3D = 35;
    public static final int _EADSADSECONDTYPE_SCROLLING = 36;
    public static final int _EADSADSECONDTYPE_HOT_WORD = 37;
    public static final int _EADSADSECONDTYPE_SCREEN = 38;
    /**
     * The six numbered explore layouts hold consecutive values, each equal to 38 plus its suffix;
     * for example, _EXPLORE_UI_3 is 41 and _EXPLORE_UI_6 is 44.
     */
    public static final int _EADSADSECONDTYPE_EXPLORE_UI_1 = 39;
    public static final int _EADSADSECONDTYPE_EXPLORE_UI_2 = 40;
    public static final int _EADSADSECONDTYPE_EXPLORE_UI_3 = 41;
    public static final int _EADSADSECONDTYPE_EXPLORE_UI_4 = 42;
    public static final int _EADSADSECONDTYPE_EXPLORE_UI_5 = 43;
    public static final int _EADSADSECONDTYPE_EXPLORE_UI_6 = 44;
    public static final int _EADSADSECONDTYPE_GDT_APP_DOWNLOAD_BIG_PIC = 45;
    public static final int _EADSADSECONDTYPE_CROWN = 46;
    public static final int _EADSADSECONDTYPE_THREE_LINE = 47;
    /**
     * The splash-style layouts take the consecutive values 48 to 50.
     */
    public static final int _EADSADSECONDTYPE_FULL_SPLASH = 48;
    public static final int _EADSADSECONDTYPE_BUTTON_SPLASH = 49;
    public static final int _EADSADSECONDTYPE_PRESS_SPALSH = 50;
    public static final int _EADSADSECONDTYPE_BIG_BUBBLE = 51;
    /**
     * At 52 this is the highest code, so an array indexed by these codes needs 53 slots, and -1
     * must be handled separately.
     */
    public static final int _EADSADSECONDTYPE_BG_PICTURE = 52;
    private static final long serialVersionUID = 0L;
}
