/*
 * Integer codes for a comic's welfare kind, with 0 meaning no welfare. Code 3 is the discount case
 * that the iDiscount note in SWelfareInfo refers to.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import java.io.Serializable;

public final class EWelfareType implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 无福利，正常售卖
     */
    public static final int _NO_WELFARE = 0;
    /**
     * 限时免费，某一段时间该漫画将被全册免费
     */
    public static final int _WELFARE_LIMIT_FREE_ALL_SESSION = 1;
    /**
     * 部分章节免费，某一段时间内该漫画前N章免费
     */
    public static final int _WELFARE_LIMIT_FREE_SEVERAL_SESSION = 2;
    /**
     * 限时优惠，某一段时间该漫画被打折
     */
    public static final int _WELFARE_TIME_LIMIT_DISCOUNT = 3;
}
