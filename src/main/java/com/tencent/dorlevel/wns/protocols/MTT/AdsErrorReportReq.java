/*
 * Carries an error-report request as a JCE struct with three fields: an AdsUserInfo at tag 0, a
 * string at tag 1 and a list of AdsReportFailInfo at tag 2. The constructors fill a leading run of
 * these fields in tag order. writeTo emits each non-null field under its tag, and readFrom
 * restores the same tags, using the static cache_ objects as type prototypes.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsErrorReportReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    /**
     * Prototype for the list at tag 2; the static block adds one element so the reader knows to
     * decode AdsReportFailInfo items.
     */
    static ArrayList<AdsReportFailInfo> cache_vAdsReportFailInfo = new ArrayList();
    public String sReportErrorUrl;
    public AdsUserInfo stAdsUserInfo;
    public ArrayList<AdsReportFailInfo> vAdsReportFailInfo;

    static {
        AdsReportFailInfo info = new AdsReportFailInfo();
        cache_vAdsReportFailInfo.add(info);
    }

    /**
     * Only sReportErrorUrl starts non-null. A default instance therefore writes just tag 1, as an
     * empty string.
     */
    public AdsErrorReportReq() {
        this.stAdsUserInfo = null;
        this.sReportErrorUrl = "";
        this.vAdsReportFailInfo = null;
    }

    public AdsErrorReportReq(AdsUserInfo stAdsUserInfo) {
        this.stAdsUserInfo = null;
        this.sReportErrorUrl = "";
        this.vAdsReportFailInfo = null;
        this.stAdsUserInfo = stAdsUserInfo;
    }

    public AdsErrorReportReq(AdsUserInfo stAdsUserInfo, String sReportErrorUrl) {
        this.stAdsUserInfo = null;
        this.sReportErrorUrl = "";
        this.vAdsReportFailInfo = null;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sReportErrorUrl = sReportErrorUrl;
    }

    public AdsErrorReportReq(AdsUserInfo stAdsUserInfo, String sReportErrorUrl, ArrayList<AdsReportFailInfo> vAdsReportFailInfo) {
        this.stAdsUserInfo = null;
        this.sReportErrorUrl = "";
        this.vAdsReportFailInfo = null;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sReportErrorUrl = sReportErrorUrl;
        this.vAdsReportFailInfo = vAdsReportFailInfo;
    }

    /**
     * Fields set to null are skipped rather than written, so a peer sees those tags as absent.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stAdsUserInfo != null) {
            out.write(this.stAdsUserInfo, 0);
        }

        if (this.sReportErrorUrl != null) {
            out.write(this.sReportErrorUrl, 1);
        }

        if (this.vAdsReportFailInfo != null) {
            out.write(this.vAdsReportFailInfo, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.stAdsUserInfo = (AdsUserInfo)in.read(cache_stAdsUserInfo, 0, false);
        this.sReportErrorUrl = in.readString(1, false);
        this.vAdsReportFailInfo = (ArrayList)in.read(cache_vAdsReportFailInfo, 2, false);
    }
}
