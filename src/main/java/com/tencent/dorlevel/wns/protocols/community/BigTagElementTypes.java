/*
 * Codes for the kind of element a big tag points at. 0 means unspecified, 1 to 3 name comic, video
 * and game, and 4 is the catch-all for any other element.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 大标签元素类型
 */
public final class BigTagElementTypes implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 未指定
     */
    public static final int _BIG_TAG_ELEMENT_NONE = 0;
    /**
     * @brief 漫画元素
     */
    public static final int _BIG_TAG_ELEMENT_COMIC = 1;
    /**
     * @brief 视频元素
     */
    public static final int _BIG_TAG_ELEMENT_VIDEO = 2;
    /**
     * @brief 游戏元素
     */
    public static final int _BIG_TAG_ELEMENT_GAME = 3;
    /**
     * @brief 其它元素
     */
    public static final int _BIG_TAG_ELEMENT_OTHER = 4;
}
