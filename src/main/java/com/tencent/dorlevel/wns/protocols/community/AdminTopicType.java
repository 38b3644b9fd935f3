/*
 * Codes that tag an admin's circle topic. They are declared out of value order but form the range
 * 0 to 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 社区管理员圈子主题标记
 */
public final class AdminTopicType implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * 0 marks a topic that carries no admin type.
     */
    public static final int _E_ADMIN_TOPICTYPE_NONE = 0;

    /**
     * @brief 日常创作主题
     */
    public static final int _E_ADMIN_TOPICTYPE_DAILY = 2;
    /**
     * @brief 水区主题
     */
    public static final int _E_ADMIN_TOPICTYPE_SHUI = 3;

    /**
     * Declared last but holds value 1, which fills the gap between NONE and DAILY.
     */
    public static final int _E_ADMIN_TOPICTYPE_WORK = 1;
}
