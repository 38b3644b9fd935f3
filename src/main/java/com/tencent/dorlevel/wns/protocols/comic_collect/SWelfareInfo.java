/*
 * Holds one welfare record for a comic and moves it through the JCE tag-based format. writeTo
 * emits the four ints under tags 0 to 3, and readFrom reads them back by the same tags. Each
 * constructor fills a leading run of fields and leaves the rest at 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWelfareInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * 优惠类型
     */
    static int cache_welfareType = 0;
    /**
     * Holds one EWelfareType code; the default of 0 equals _NO_WELFARE.
     */
    public int welfareType = 0;
    /**
     * 福利开始时间，单位秒
     */
    public int iWelfareBeginTime = 0;
    /**
     * 福利结束时间, 0表示永远，单位秒
     */
    public int iWelfareEndTime = 0;
    /**
     * 折扣, 折扣区间为IAP_DISCOUNT_MIN~IAP_DISCOUNT_MAX，如_WELFARE_TIME_LIMIT_DISCOUNT传1表示一折
     */
    public int iDiscount = 0;

    public SWelfareInfo() {
    }

    public SWelfareInfo(final int welfareType) {
        this.welfareType = welfareType;
    }

    public SWelfareInfo(final int welfareType, final int iWelfareBeginTime) {
        this.welfareType = welfareType;
        this.iWelfareBeginTime = iWelfareBeginTime;
    }

    public SWelfareInfo(final int welfareType, final int iWelfareBeginTime,
                        final int iWelfareEndTime) {
        this.welfareType = welfareType;
        this.iWelfareBeginTime = iWelfareBeginTime;
        this.iWelfareEndTime = iWelfareEndTime;
    }

    public SWelfareInfo(final int welfareType, final int iWelfareBeginTime,
                        final int iWelfareEndTime, final int iDiscount) {
        this.welfareType = welfareType;
        this.iWelfareBeginTime = iWelfareBeginTime;
        this.iWelfareEndTime = iWelfareEndTime;
        this.iDiscount = iDiscount;
    }

    /**
     * The tag numbers here must match readFrom and the peer's schema, or stored payloads decode
     * into the wrong fields.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(welfareType, 0);
        jceOutputStream.write(iWelfareBeginTime, 1);
        jceOutputStream.write(iWelfareEndTime, 2);
        jceOutputStream.write(iDiscount, 3);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Every tag is optional and the current value is passed as the fallback, so a stream
        // missing a tag keeps the field's current value instead of failing; after the no-arg
        // constructor that value is 0.
        welfareType = jceInputStream.read(welfareType, 0, false);
        iWelfareBeginTime = jceInputStream.read(iWelfareBeginTime, 1, false);
        iWelfareEndTime = jceInputStream.read(iWelfareEndTime, 2, false);
        iDiscount = jceInputStream.read(iDiscount, 3, false);
    }
}
