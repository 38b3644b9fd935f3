/*
 * Defines two integer codes that distinguish an item record (1) from an action record (2).
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import java.io.Serializable;

public final class EQCloudDataType implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final int _EQCLOUD_DATA_TYPE_ITEM = 1;
    public static final int _EQCLOUD_DATA_TYPE_ACTION = 2;
}
