/*
 * Lifecycle states of a circle subject, declared out of value order. Values rise as the subject
 * advances: 0 not started, 1 in progress, 2 ended.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc 圈子专题状态
 */
public final class CommunitySubjectState implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 进行中
     */
    public static final int _COMMUNITY_SUBJECT_IN_PROGRESS = 1;
    /**
     * @brief 已结束
     */
    public static final int _COMMUNITY_SUBJECT_END = 2;
    /**
     * @brief 未开始
     */
    public static final int _COMMUNITY_SUBJECT_NOT_START = 0;
}
