/*
 * Carries one report request and encodes it with JCE tags 0 to 8, 10 and 11. The request holds an
 * app id, a position id, a nested AdsUserInfo struct, a list of ActionReport entries, and several
 * strings and counters. Fields start at their declared initializers, so each constructor only
 * overwrites the arguments it receives, in tag order. writeTo always emits the int fields and
 * emits the strings, nested struct and list only when non-null. readFrom decodes the same tags,
 * using the static cache_ fields as type templates for the struct and the list. Tag 9 is neither
 * written nor read.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.MTT.AdsUserInfo;

import java.util.ArrayList;

public final class DoReportReq extends JceStruct {
    /**
     * Type template for tag 2, shared by every readFrom call. The decoder receives it as the
     * sample of the struct type to build.
     */
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    /**
     * Template for the tag-5 list. The static block fills it with a single ActionReport, so the
     * decoder has a sample element type.
     */
    static ArrayList<ActionReport> cache_vActionReport;
    private static final long serialVersionUID = 0;
    public String sAdTag = "";
    public String sAdsStatCommInfo = "";
    public String sFillFlag = "";
    public String sPosId = "";
    public String sTraceId = "";
    /**
     * Null by default, like vActionReport, so a freshly built request omits tags 2 and 5 until a
     * user info struct and a report list are assigned.
     */
    public AdsUserInfo stAdsUserInfo = null;
    public ArrayList<ActionReport> vActionReport = null;
    public int iAppId = 0;
    /**
     * The only int field with a nonzero default, 1. Constructors that stop before this parameter
     * keep it at 1, so tag 4 is written as 1.
     */
    public int iReport2Channel = 1;
    public int iFrom = 0;
    public int iRetry = 0;

    static {
        cache_vActionReport = new ArrayList<>();
        ActionReport localActionReport = new ActionReport();
        cache_vActionReport.add(localActionReport);
    }

    /**
     * Keeps all declared defaults: empty strings, null struct and list, iReport2Channel 1 and the
     * other ints 0.
     */
    public DoReportReq() {
    }

    public DoReportReq(int iAppId) {
        this.iAppId = iAppId;
    }

    public DoReportReq(int iAppId, String sPosId) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
    }

    /**
     * Stores the caller's list reference directly, so entries the caller adds afterwards are
     * included in the next writeTo.
     */
    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel, ArrayList<ActionReport> vActionReport) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
        this.vActionReport = vActionReport;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel, ArrayList<ActionReport> vActionReport, String sAdTag) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
        this.vActionReport = vActionReport;
        this.sAdTag = sAdTag;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel, ArrayList<ActionReport> vActionReport, String sAdTag, String sTraceId) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
        this.vActionReport = vActionReport;
        this.sAdTag = sAdTag;
        this.sTraceId = sTraceId;
    }

    /**
     * iFrom is tag 8. The next field, sFillFlag, is on tag 10, so nothing in this class uses tag
     * 9.
     */
    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel, ArrayList<ActionReport> vActionReport, String sAdTag, String sTraceId, int iFrom) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
        this.vActionReport = vActionReport;
        this.sAdTag = sAdTag;
        this.sTraceId = sTraceId;
        this.iFrom = iFrom;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel, ArrayList<ActionReport> vActionReport, String sAdTag, String sTraceId, int iFrom, String sFillFlag) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
        this.vActionReport = vActionReport;
        this.sAdTag = sAdTag;
        this.sTraceId = sTraceId;
        this.iFrom = iFrom;
        this.sFillFlag = sFillFlag;
    }

    public DoReportReq(int iAppId, String sPosId, AdsUserInfo stAdsUserInfo, String sAdsStatCommInfo, int iReport2Channel, ArrayList<ActionReport> vActionReport, String sAdTag, String sTraceId, int iFrom, String sFillFlag, int iRetry) {
        this.iAppId = iAppId;
        this.sPosId = sPosId;
        this.stAdsUserInfo = stAdsUserInfo;
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.iReport2Channel = iReport2Channel;
        this.vActionReport = vActionReport;
        this.sAdTag = sAdTag;
        this.sTraceId = sTraceId;
        this.iFrom = iFrom;
        this.sFillFlag = sFillFlag;
        this.iRetry = iRetry;
    }

    /**
     * Example: a default instance writes tags 0, 1, 3, 4, 6, 7, 8, 10 and 11, because only
     * stAdsUserInfo and vActionReport are null. Tag 9 never appears.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAppId, 0);
        if (this.sPosId != null) {
            _os.write(this.sPosId, 1);
        }
        if (this.stAdsUserInfo != null) {
            // The nested struct goes out under tag 2 and is encoded through its own writeTo.
            _os.write(this.stAdsUserInfo, 2);
        }
        if (this.sAdsStatCommInfo != null) {
            _os.write(this.sAdsStatCommInfo, 3);
        }
        _os.write(this.iReport2Channel, 4);
        if (this.vActionReport != null) {
            _os.write(this.vActionReport, 5);
        }
        if (this.sAdTag != null) {
            _os.write(this.sAdTag, 6);
        }
        if (this.sTraceId != null) {
            _os.write(this.sTraceId, 7);
        }
        _os.write(this.iFrom, 8);
        if (this.sFillFlag != null) {
            _os.write(this.sFillFlag, 10);
        }
        _os.write(this.iRetry, 11);
    }

    /**
     * All reads are optional. The int reads keep the current value when their tag is absent. The
     * string, struct and list reads take no current value, so an absent tag replaces that field
     * with what the stream returns for a missing optional tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iAppId = _is.read(this.iAppId, 0, false);
        this.sPosId = _is.readString(1, false);
        this.stAdsUserInfo = (AdsUserInfo) _is.read(cache_stAdsUserInfo, 2, false);
        this.sAdsStatCommInfo = _is.readString(3, false);
        this.iReport2Channel = _is.read(this.iReport2Channel, 4, false);
        // Decodes the list against the one-element template and casts it to a raw ArrayList. The
        // ActionReport element type comes from that template, not from a compile-time check.
        this.vActionReport = (ArrayList) _is.read((Object) cache_vActionReport, 5, false);
        this.sAdTag = _is.readString(6, false);
        this.sTraceId = _is.readString(7, false);
        this.iFrom = _is.read(this.iFrom, 8, false);
        this.sFillFlag = _is.readString(10, false);
        this.iRetry = _is.read(this.iRetry, 11, false);
    }
}
