/*
 * Holds the integer codes for action kinds as constants with no behavior: view is 1, play is 2,
 * buy is 3 and prise is 4.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import java.io.Serializable;

public final class EQCloudActionType implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final int _EQCLOUD_ACTION_TYPE_VIEW = 1;
    public static final int _EQCLOUD_ACTION_TYPE_PLAY = 2;
    public static final int _EQCLOUD_ACTION_TYPE_BUY = 3;
    public static final int _EQCLOUD_ACTION_TYPE_PRISE = 4;
}
