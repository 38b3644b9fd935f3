/*
 * Assigns integer codes 0 to 4 to service types, from pCTR at 0 through item preference at 4. The
 * class declares only constants and no methods.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import java.io.Serializable;

public final class EQCloudServiceType implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final int _EQCLOUD_SERVICE_TYPE_pCTR = 0;
    public static final int _EQCLOUD_SERVICE_TYPE_FLOW_PREFERENCE = 1;
    public static final int _EQCLOUD_SERVICE_TYPE_pCVR = 2;
    public static final int _EQCLOUD_SERVICE_TYPE_RECOMMEND = 3;
    public static final int _EQCLOUD_SERVICE_TYPE_ITEM_PREFERENCE = 4;
}
