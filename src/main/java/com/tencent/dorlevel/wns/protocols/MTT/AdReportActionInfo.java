/*
 * Holds one ad action report: a common-stats string at tag 0 and a list of action structs at tag
 * 1, encoded with JCE. writeTo skips null fields, and readFrom treats both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 上报结构体
 */
public final class AdReportActionInfo extends JceStruct {
    static ArrayList<AdActionInfo> cache_vAdActionInfo = new ArrayList<>();
    private static final long serialVersionUID = 0;
    /**
     * In AdReportInfo the stats at tag 0 are an AdsStatCommInfo struct, but here tag 0 is a plain
     * string, so the two report types are not interchangeable on the wire.
     */
    public String sAdsStatCommInfo = "";
    public ArrayList<AdActionInfo> vAdActionInfo = null;

    public AdReportActionInfo() {
    }

    public AdReportActionInfo(String sAdsStatCommInfo) {
        this.sAdsStatCommInfo = sAdsStatCommInfo;
    }

    public AdReportActionInfo(String sAdsStatCommInfo, ArrayList<AdActionInfo> vAdActionInfo) {
        this.sAdsStatCommInfo = sAdsStatCommInfo;
        this.vAdActionInfo = vAdActionInfo;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.sAdsStatCommInfo != null) {
            outputStream.write(this.sAdsStatCommInfo, 0);
        }
        if (this.vAdActionInfo != null) {
            outputStream.write(this.vAdActionInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sAdsStatCommInfo = inputStream.readString(0, false);
        this.vAdActionInfo = (ArrayList) inputStream.read((Object) cache_vAdActionInfo, 1, false);
    }

    static {
        // Gives the list prototype its single element so readFrom can decode tag 1 as AdActionInfo
        // structs.
        cache_vAdActionInfo.add(new AdActionInfo());
    }
}
