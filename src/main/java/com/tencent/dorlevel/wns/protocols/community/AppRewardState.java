/*
 * Two-state reward-claim code, 0 for unclaimed and 1 for claimed, so a zeroed field reads as not
 * yet claimed.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc app奖励领取状态
 */
public final class AppRewardState implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 没有领取
     */
    public static final int _RewardState_NoReward = 0;
    /**
     * @brief 已经领取
     */
    public static final int _RewardState_Reward = 1;
}
