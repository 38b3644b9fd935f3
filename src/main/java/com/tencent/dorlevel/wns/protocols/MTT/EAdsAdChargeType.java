package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

/**
 * Integer codes 0 to 6 for how an ad is charged. Code 0 is unknown, so an int that is never set
 * reads as unknown rather than as any charge model.
 */
public final class EAdsAdChargeType implements Serializable
{

    public EAdsAdChargeType()
    {
    }

    /**
     * Placing unknown at zero here differs from the ad-action and ad-type classes, which use -1
     * for unknown.
     */
    public static final int _EAdsAdChargeType_UNKNOW = 0;
    public static final int _EAdsAdChargeType_CPM = 1;
    public static final int _EAdsAdChargeType_CPT = 2;
    public static final int _EAdsAdChargeType_CPC = 3;
    public static final int _EAdsAdChargeType_CPD = 4;
    public static final int _EAdsAdChargeType_CPS = 5;
    public static final int _EAdsAdChargeType_CPA = 6;
    private static final long serialVersionUID = 0L;
}
