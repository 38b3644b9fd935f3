/*
 * Carries a request made of one user-info struct at tag 0 and a list of request items at tag 1,
 * encoded and decoded in the JCE tagged format with matching tags in writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsPublicReq extends JceStruct {
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    static ArrayList<ReqItem> cache_vReqItem;
    private static final long serialVersionUID = 0;
    public AdsUserInfo stAdsUserInfo = null;
    public ArrayList<ReqItem> vReqItem = null;

    public AdsPublicReq() {
    }

    public AdsPublicReq(AdsUserInfo adsUserInfo) {
        this.stAdsUserInfo = adsUserInfo;
    }

    public AdsPublicReq(AdsUserInfo adsUserInfo, ArrayList<ReqItem> vReqItem) {
        this.stAdsUserInfo = adsUserInfo;
        this.vReqItem = vReqItem;
    }

    static {
        // A single ReqItem is added so the shared sample list shows the reader which element type
        // to build when decoding tag 1.
        ArrayList<ReqItem> arrayList = new ArrayList<>();
        cache_vReqItem = arrayList;
        arrayList.add(new ReqItem());
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.stAdsUserInfo = (AdsUserInfo) inputStream.read(cache_stAdsUserInfo, 0, false);
        this.vReqItem = (ArrayList) inputStream.read((Object) cache_vReqItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        AdsUserInfo adsUserInfo = this.stAdsUserInfo;
        // Each field is written only when non-null, so a request with both fields null produces no
        // tags at all.
        if (adsUserInfo != null) {
            outputStream.write(adsUserInfo, 0);
        }
        ArrayList<ReqItem> arrayList = this.vReqItem;
        if (arrayList != null) {
            outputStream.write(arrayList, 1);
        }
    }
}
