/*
 * Kinds of activity data record: 1 for post data and 2 for origin data.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 活动数据记录类型
 */
public final class HistoryType implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * 0 marks a record with no type.
     */
    public static final int _HISTORYTYPE_NONE = 0;
    /**
     * @brief 记录贴数据
     */
    public static final int _HISTORYTYPE_POST = 1;
    /**
     * @brief 记录活动源数据
     */
    public static final int _HISTORYTYPE_ORIGIN = 2;

    /**
     * End marker one past the last real type, so every valid type lies below 3.
     */
    public static final int __HISTORYTYPE_END = 3;
}
