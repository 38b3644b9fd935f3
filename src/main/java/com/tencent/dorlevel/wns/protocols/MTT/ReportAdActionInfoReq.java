/*
 * Bundles an ad-user struct, a list of ad action records and a type string into a JCE request
 * under tags 0 to 2. Every field is optional: writeTo omits any field that is null, and readFrom
 * accepts a stream that is missing any tag, leaving that field null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ReportAdActionInfoReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    /**
     * List prototype for tag 1; the static block puts one AdReportActionInfo into it so the stream
     * knows the struct type of the list entries.
     */
    static ArrayList<AdReportActionInfo> cache_vstAdReportActionInfo;
    public AdsUserInfo stAdsUserInfo = null;
    public ArrayList<AdReportActionInfo> vstAdReportActionInfo = null;
    public String sAdtype = "";

    public ReportAdActionInfoReq() {}

    static {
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
    public void writeTo(JceOutputStream out) {
        // Because every tag has a null check, an instance made with the no-arg constructor writes
        // only tag 2, since sAdtype defaults to "" while the other two fields default to null.
        if (this.stAdsUserInfo != null) {
            out.write(this.stAdsUserInfo, 0);
        }
        if (this.vstAdReportActionInfo != null) {
            out.write(this.vstAdReportActionInfo, 1);
        }
        if (this.sAdtype != null) {
            out.write(this.sAdtype, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.stAdsUserInfo = ((AdsUserInfo) in.read(cache_stAdsUserInfo, 0, false));
        this.vstAdReportActionInfo = ((ArrayList) in.read((Object) cache_vstAdReportActionInfo, 1, false));
        this.sAdtype = in.readString(2, false);
    }
}
