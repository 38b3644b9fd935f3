/*
 * A strategy descriptor holding a strategy id, source type, ad type, ad count, a backup flag and a
 * backup strategy id, encoded under JCE tags 0 to 5. All fields are primitives, so writeTo always
 * writes every tag. Each read falls back to the field's current value when its tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsStrategyInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * This is the only non-zero default. It stays true in every constructor with fewer than five
     * arguments and in the no-arg constructor, so those objects encode true at tag 4 unless the
     * flag is changed.
     */
    public boolean bNeedBakAds = true;
    public int iAdsCount = 0;
    public int iAdsSourceType = 0;
    public int iAdsType = 0;
    public int iBakAdsStrategyId = 0;
    public int iStrategyId = 0;

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iStrategyId, 0);
        output.write(this.iAdsSourceType, 1);
        output.write(this.iAdsType, 2);
        output.write(this.iAdsCount, 3);
        // Tag 4 carries the flag and tag 5 the backup id. readFrom must use the same numbers in
        // the same order.
        output.write(this.bNeedBakAds, 4);
        output.write(this.iBakAdsStrategyId, 5);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iStrategyId = input.read(this.iStrategyId, 0, false);
        this.iAdsSourceType = input.read(this.iAdsSourceType, 1, false);
        this.iAdsType = input.read(this.iAdsType, 2, false);
        this.iAdsCount = input.read(this.iAdsCount, 3, false);
        // If tag 4 is missing, the flag keeps its current value. A new object decoded from a
        // stream without that tag therefore still holds true, not false.
        this.bNeedBakAds = input.read(this.bNeedBakAds, 4, false);
        this.iBakAdsStrategyId = input.read(this.iBakAdsStrategyId, 5, false);
    }

    /**
     * This is the full constructor, and its arguments follow tag order from 0 to 5.
     */
    public AdsStrategyInfo(int iStrategyId, int iAdsSourceType, int iAdsType, int iAdsCount, boolean bNeedBakAds, int iBakAdsStrategyId) {
        this.iStrategyId = iStrategyId;
        this.iAdsSourceType = iAdsSourceType;
        this.iAdsType = iAdsType;
        this.iAdsCount = iAdsCount;
        this.bNeedBakAds = bNeedBakAds;
        this.iBakAdsStrategyId = iBakAdsStrategyId;
    }

    public AdsStrategyInfo(int iStrategyId, int iAdsSourceType, int iAdsType, int iAdsCount, boolean bNeedBakAds) {
        this.iStrategyId = iStrategyId;
        this.iAdsSourceType = iAdsSourceType;
        this.iAdsType = iAdsType;
        this.iAdsCount = iAdsCount;
        this.bNeedBakAds = bNeedBakAds;
    }

    /**
     * Each shorter overload drops the last argument. AdsStrategyInfo(7, 1, 2, 3) sets the first
     * four fields and leaves bNeedBakAds true and iBakAdsStrategyId 0.
     */
    public AdsStrategyInfo(int iStrategyId, int iAdsSourceType, int iAdsType, int iAdsCount) {
        this.iStrategyId = iStrategyId;
        this.iAdsSourceType = iAdsSourceType;
        this.iAdsType = iAdsType;
        this.iAdsCount = iAdsCount;
    }

    public AdsStrategyInfo(int iStrategyId, int iAdsSourceType, int iAdsType) {
        this.iStrategyId = iStrategyId;
        this.iAdsSourceType = iAdsSourceType;
        this.iAdsType = iAdsType;
    }

    public AdsStrategyInfo(int iStrategyId, int iAdsSourceType) {
        this.iStrategyId = iStrategyId;
        this.iAdsSourceType = iAdsSourceType;
    }

    public AdsStrategyInfo(int iStrategyId) {
        this.iStrategyId = iStrategyId;
    }

    public AdsStrategyInfo() {
    }
}
