/*
 * Enable flag for a big tag, 0 for disabled and 1 for enabled, so a zeroed value reads as
 * disabled.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 大标签状态
 */
public final class BigTagStatus implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 禁用
     */
    public static final int _BIG_TAG_STATUS_DISABLE = 0;
    /**
     * @brief 启用
     */
    public static final int _BIG_TAG_STATUS_ENABLE = 1;
}
