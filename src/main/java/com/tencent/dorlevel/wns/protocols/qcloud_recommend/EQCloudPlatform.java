/*
 * Lists integer platform codes as constants only: Android is 1, iOS is 2 and PC is 3.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import java.io.Serializable;

public final class EQCloudPlatform implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final int _EQCLOUD_PLATFORM_ANDROID = 1;
    public static final int _EQCLOUD_PLATFORM_IOS = 2;
    public static final int _EQCLOUD_PLATFORM_PC = 3;
}
