/*
 * Gives four user-id kinds the integer codes 0 through 3, in the order the constants are declared;
 * the class holds constants only.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import java.io.Serializable;

public final class EQCloudUidType implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final int _EQCLOUD_UID_TYPE_QQ = 0;
    public static final int _EQCLOUD_UID_TYPE_WECHAT = 1;
    public static final int _EQCLOUD_UID_TYPE_OPENID = 2;
    public static final int _EQCLOUD_UID_TYPE_IMEI = 3;
}
