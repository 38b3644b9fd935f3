package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * All three fields are optional here. writeTo skips each one when null, and readFrom reads each
 * with false. The first two start null, so a default-built request writes only sAdtype at tag 2.
 */
public final class ReportAdActionInfoReq
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    static ArrayList<AdReportActionInfo> cache_vstAdReportActionInfo;
    public AdsUserInfo stAdsUserInfo = null;
    public ArrayList<AdReportActionInfo> vstAdReportActionInfo = null;
    public String sAdtype = "";

    public ReportAdActionInfoReq() {}

    static {
        // This shared list holds one default AdReportActionInfo and is passed for the tag 1 read.
        cache_vstAdReportActionInfo = new ArrayList();
        AdReportActionInfo localAdReportActionInfo = new AdReportActionInfo();
        cache_vstAdReportActionInfo.add(localAdReportActionInfo);
    }

    public ReportAdActionInfoReq(AdsUserInfo stAdsUserInfo) {
        this.stAdsUserInfo = stAdsUserInfo;
    }

    public ReportAdActionInfoReq(AdsUserInfo stAdsUserInfo, ArrayList<AdReportActionInfo> vstAdReportActionInfo) {
        this.stAdsUserInfo = stAdsUserInfo;
        this.vstAdReportActionInfo = vstAdReportActionInfo;
    }

    public ReportAdActionInfoReq(AdsUserInfo stAdsUserInfo, ArrayList<AdReportActionInfo> vstAdReportActionInfo, String sAdtype) {
        this.stAdsUserInfo = stAdsUserInfo;
        this.vstAdReportActionInfo = vstAdReportActionInfo;
        this.sAdtype = sAdtype;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.stAdsUserInfo != null) {
            out.O000000o(this.stAdsUserInfo, 0);
        }
        if (this.vstAdReportActionInfo != null) {
            out.O000000o(this.vstAdReportActionInfo, 1);
        }
        if (this.sAdtype != null) {
            out.O000000o(this.sAdtype, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.stAdsUserInfo = ((AdsUserInfo) in.O000000o(cache_stAdsUserInfo, 0, false));
        this.vstAdReportActionInfo = ((ArrayList) in.O000000o((Object) cache_vstAdReportActionInfo, 1, false));
        this.sAdtype = in.O000000o(2, false);
    }
}
