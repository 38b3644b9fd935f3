/*
 * Return codes for an ad request: 0 for success, 1 for no data, and -1 through -18 for distinct
 * errors. A sign test on a code therefore separates the errors from the two non-negative results.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EAdSenseRtnCode implements Serializable
{

    public EAdSenseRtnCode()
    {
    }

    public static final int _EADS_SUCC = 0;
    /**
     * This value is positive, so a check for code < 0 does not count an empty result as an error.
     */
    public static final int _EADS_NO_DATA = 1;
    public static final int _EADS_SYSERR_ERR = -1;
    public static final int _EADS_PARAM_ERR = -2;
    public static final int _EADS_GUID_ERR = -3;
    public static final int _EADS_QUA_ERR = -4;
    public static final int _EADS_APPID_ERR = -5;
    public static final int _EADS_ITEM_ERR = -6;
    public static final int _EADS_IP_ERR = -7;
    public static final int _EADS_ADCOUNT_ERR = -8;
    public static final int _EADS_POSID_ERR = -9;
    /**
     * Unlike _EADS_NO_DATA, this value is negative, so a sign test counts it among the errors.
     */
    public static final int _EADS_NO_AD = -10;
    public static final int _EADS_FLOW_LIMIT = -11;
    public static final int _EADS_APN_ERR = -12;
    public static final int _EADS_IMEI_ERR = -13;
    public static final int _EADS_POSID_ERR_BATCH = -14;
    public static final int _EADS_USERREFRESHCOUNT_ERR = -15;
    public static final int _EADS_VERSIONPLATFORM_ERROR = -16;
    public static final int _EADS_CLOSE_LIMIT = -17;
    public static final int _EADS_KEYWORD_ERR = -18;
    private static final long serialVersionUID = 0L;
}
