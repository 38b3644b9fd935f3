/*
 * Request that pairs an AdsUserInfo with a list of AdsStatCommInfo entries, encoded as JCE tags 0
 * and 1. Each field is written only when non-null and is read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsCommStatReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    /**
     * List prototype whose single default element, added in the static block, tells the stream the
     * element type when decoding tag 1. It is shared by all instances and is not meant for real
     * data.
     */
    static ArrayList<AdsStatCommInfo> cache_vStAdsStatCommInfo = new ArrayList<>();
    public AdsUserInfo stAdsUserInfo = null;
    public ArrayList<AdsStatCommInfo> vStAdsStatCommInfo = null;

    public AdsCommStatReq() {
    }

    public AdsCommStatReq(AdsUserInfo adsUserInfo) {
        this.stAdsUserInfo = adsUserInfo;
    }

    public AdsCommStatReq(AdsUserInfo adsUserInfo, ArrayList<AdsStatCommInfo> arrayList) {
        this.stAdsUserInfo = adsUserInfo;
        this.vStAdsStatCommInfo = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.stAdsUserInfo != null) {
            baseAdapterPlugin.write(this.stAdsUserInfo, 0);
        }
        if (this.vStAdsStatCommInfo != null) {
            baseAdapterPlugin.write(this.vStAdsStatCommInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The static prototypes are passed in place of the field values only to tell the stream
        // which types to build. The casts narrow the returned objects back to the field types.
        this.stAdsUserInfo = (AdsUserInfo) baseData.read(cache_stAdsUserInfo, 0, false);
        this.vStAdsStatCommInfo = (ArrayList) baseData.read((Object) cache_vStAdsStatCommInfo, 1, false);
    }

    static {
        AdsStatCommInfo adsStatCommInfo = new AdsStatCommInfo();
        cache_vStAdsStatCommInfo.add(adsStatCommInfo);
    }
}
