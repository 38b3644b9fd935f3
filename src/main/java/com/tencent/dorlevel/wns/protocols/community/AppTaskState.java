/*
 * Progress codes for an app task. They rise as the task advances: 0 not started, 1 in progress, 2
 * finished.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc app任务完成状态
 */
public final class AppTaskState implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 未开始
     */
    public static final int _TaskState_NotStart = 0;
    /**
     * @brief 进行中
     */
    public static final int _TaskState_InProgress = 1;
    /**
     * @brief 已完成
     */
    public static final int _TaskState_Finish = 2;
}
