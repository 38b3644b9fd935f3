/*
 * A counter record of give, exposure, click and downloading counts plus a double amount, encoded
 * under JCE tags 0 to 4. Every field is a primitive, so writeTo always emits all five tags and
 * readFrom needs no type templates.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsStaticInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iClickCount = 0;
    public int iDownloadingCount = 0;
    public int iExposureCount = 0;
    public int iGiveCount = 0;
    /**
     * This is the only double among int fields. Both methods use the double overload for tag 3, so
     * changing its type would change what is encoded at that tag.
     */
    public double dUsedAmount = 0.0d;

    @Override
    public void writeTo(JceOutputStream output) {
        // The fields are written in tag order 0 to 4, which differs from their declaration order.
        // The tag number, not the declaration, fixes where each value sits in the encoding.
        output.write(this.iGiveCount, 0);
        output.write(this.iExposureCount, 1);
        output.write(this.iClickCount, 2);
        output.write(this.dUsedAmount, 3);
        output.write(this.iDownloadingCount, 4);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each read passes the current value as the fallback and false for required. A stream
        // without tag 4, for example, leaves iDownloadingCount as it was, which is 0 on a new
        // object.
        this.iGiveCount = input.read(this.iGiveCount, 0, false);
        this.iExposureCount = input.read(this.iExposureCount, 1, false);
        this.iClickCount = input.read(this.iClickCount, 2, false);
        this.dUsedAmount = input.read(this.dUsedAmount, 3, false);
        this.iDownloadingCount = input.read(this.iDownloadingCount, 4, false);
    }

    /**
     * Parameters follow tag order, and each shorter overload below drops the last one. For
     * example, AdsStaticInfo(5, 10) sets give to 5 and exposure to 10, and leaves click, amount
     * and downloading at 0.
     */
    public AdsStaticInfo(int iGiveCount, int iExposureCount, int iClickCount, double dUsedAmount, int iDownloadingCount) {
        this.iGiveCount = iGiveCount;
        this.iExposureCount = iExposureCount;
        this.iClickCount = iClickCount;
        this.dUsedAmount = dUsedAmount;
        this.iDownloadingCount = iDownloadingCount;
    }

    public AdsStaticInfo(int iGiveCount, int iExposureCount, int iClickCount, double dUsedAmount) {
        this.iGiveCount = iGiveCount;
        this.iExposureCount = iExposureCount;
        this.iClickCount = iClickCount;
        this.dUsedAmount = dUsedAmount;
    }

    public AdsStaticInfo(int iGiveCount, int iExposureCount, int iClickCount) {
        this.iGiveCount = iGiveCount;
        this.iExposureCount = iExposureCount;
        this.iClickCount = iClickCount;
    }

    public AdsStaticInfo(int iGiveCount, int iExposureCount) {
        this.iGiveCount = iGiveCount;
        this.iExposureCount = iExposureCount;
    }

    public AdsStaticInfo(int iGiveCount) {
        this.iGiveCount = iGiveCount;
    }

    public AdsStaticInfo() {
    }
}
