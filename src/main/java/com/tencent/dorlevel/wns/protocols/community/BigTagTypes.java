/*
 * Codes that classify a big tag as an owned-IP tag (1) or an interest tag (2).
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 大标签类型
 */
public final class BigTagTypes implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * 0 is the unset value and has no named kind.
     */
    public static final int _BIG_TAG_NONE = 0;
    /**
     * @brief 自有IP大标签
     */
    public static final int _BIG_TAG_ORIGINAL = 1;
    /**
     * @brief 兴趣大标签
     */
    public static final int _BIG_TAG_INTEREST = 2;
}
