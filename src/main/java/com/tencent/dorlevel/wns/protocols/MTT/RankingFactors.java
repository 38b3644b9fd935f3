/*
 * Groups one ranking result and serialises it as JCE tags 0 to 4: a retrieval flag, three double
 * scores and a detail string. Every tag is optional on decode, so readFrom accepts an empty struct
 * and keeps the flag and score values it already had. writeTo always writes the flag and the three
 * scores but skips the detail string when it is null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankingFactors extends JceStruct {
    private static final long serialVersionUID = 0;
    public boolean bIsRetrieveAd = false;
    /**
     * The three scores are independent doubles; nothing here derives dRankScore from dBizScore or
     * dQualityScore.
     */
    public double dRankScore = 0.0d;
    public double dBizScore = 0.0d;
    public double dQualityScore = 0.0d;
    public String sRankDetail = "";

    public RankingFactors() {
    }

    public RankingFactors(boolean bIsRetrieveAd) {
        this.bIsRetrieveAd = bIsRetrieveAd;
    }

    public RankingFactors(boolean bIsRetrieveAd, double dRankScore) {
        this.bIsRetrieveAd = bIsRetrieveAd;
        this.dRankScore = dRankScore;
    }

    public RankingFactors(boolean bIsRetrieveAd, double dRankScore, double dBizScore) {
        this.bIsRetrieveAd = bIsRetrieveAd;
        this.dRankScore = dRankScore;
        this.dBizScore = dBizScore;
    }

    public RankingFactors(boolean bIsRetrieveAd, double dRankScore, double dBizScore, double dQualityScore) {
        this.bIsRetrieveAd = bIsRetrieveAd;
        this.dRankScore = dRankScore;
        this.dBizScore = dBizScore;
        this.dQualityScore = dQualityScore;
    }

    public RankingFactors(boolean bIsRetrieveAd, double dRankScore, double dBizScore, double dQualityScore, String sRankDetail) {
        this.bIsRetrieveAd = bIsRetrieveAd;
        this.dRankScore = dRankScore;
        this.dBizScore = dBizScore;
        this.dQualityScore = dQualityScore;
        this.sRankDetail = sRankDetail;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.bIsRetrieveAd, 0);
        output.write(this.dRankScore, 1);
        output.write(this.dBizScore, 2);
        output.write(this.dQualityScore, 3);
        if (this.sRankDetail != null) {
            output.write(this.sRankDetail, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current field is passed as the fallback. When an instance is reused and tag 0 is
        // absent, it therefore keeps its earlier flag rather than being reset to false.
        this.bIsRetrieveAd = input.read(this.bIsRetrieveAd, 0, false);
        this.dRankScore = input.read(this.dRankScore, 1, false);
        this.dBizScore = input.read(this.dBizScore, 2, false);
        this.dQualityScore = input.read(this.dQualityScore, 3, false);
        this.sRankDetail = input.readString(4, false);
    }
}
