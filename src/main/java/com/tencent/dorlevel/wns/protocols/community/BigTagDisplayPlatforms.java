package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 大标签显示的平台
 */
public final class BigTagDisplayPlatforms implements Serializable {
    /**
     * Values combine bits 1, 2 and 4 for the three platforms, e.g. 1|4 = 5 and 1|2|4 = 7 for all;
     * 0 also shows on every platform.
     */
    private static final long serialVersionUID = 0;

    /**
     * @brief 全部显示
     */
    public static final int _BIG_TAG_DISPLAY_DEFAULT = 0;
    /**
     * @brief QQ
     */
    public static final int _BIG_TAG_DISPLAY_QQ = 1;
    /**
     * @brief 微信
     */
    public static final int _BIG_TAG_DISPLAY_WX = 2;
    /**
     * @brief QQ&微信
     */
    public static final int _BIG_TAG_DISPLAY_QQ_WX = 3;
    /**
     * @brief APP
     */
    public static final int _BIG_TAG_DISPLAY_APP = 4;
    /**
     * @brief APP&QQ
     */
    public static final int _BIG_TAG_DISPLAY_QQ_APP = 5;
    /**
     * @brief APP&微信
     */
    public static final int _BIG_TAG_DISPLAY_WX_APP = 6;
    /**
     * @brief 全部
     */
    public static final int _BIG_TAG_DISPLAY_ALL = 7;
}
