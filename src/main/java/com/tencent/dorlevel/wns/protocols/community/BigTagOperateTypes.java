/*
 * Codes naming which part of a big tag an operation changes: the tag itself, its activity or its
 * topic. 0 means no operation was specified.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 大标签操作类型
 */
public final class BigTagOperateTypes implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 未指定
     */
    public static final int _BIG_TAG_OP_NONE = 0;
    /**
     * @brief 修改标签
     */
    public static final int _BIG_TAG_OP_TAG = 1;
    /**
     * @brief 修改活动信息
     */
    public static final int _BIG_TAG_OP_ACTIVITY = 2;
    /**
     * @brief 修改话题信息
     */
    public static final int _BIG_TAG_OP_TOPIC = 3;
}
