/*
 * Ad data request combining an AdsUserInfo struct at JCE tag 0 with a list of AdDataRequestItem
 * entries at tag 1. Each part is nested only when non-null, so a request built with the
 * one-argument constructor omits tag 1. readFrom decodes both using the static prototypes.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdDataRequest extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototypes passed to the reader; the list gets one empty AdDataRequestItem from the static
     * block so its element type is known.
     */
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    static ArrayList<AdDataRequestItem> cache_vstAdDataRequestItem = new ArrayList();
    public AdsUserInfo stAdsUserInfo = null;
    public ArrayList<AdDataRequestItem> vstAdDataRequestItem = null;

    public AdDataRequest() {
    }

    public AdDataRequest(AdsUserInfo stAdsUserInfo) {
        this.stAdsUserInfo = stAdsUserInfo;
    }

    public AdDataRequest(AdsUserInfo stAdsUserInfo, ArrayList<AdDataRequestItem> vstAdDataRequestItem) {
        this.stAdsUserInfo = stAdsUserInfo;
        this.vstAdDataRequestItem = vstAdDataRequestItem;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stAdsUserInfo != null) {
            out.write(this.stAdsUserInfo, 0);
        }

        if (this.vstAdDataRequestItem != null) {
            out.write(this.vstAdDataRequestItem, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.stAdsUserInfo = (AdsUserInfo)in.read(cache_stAdsUserInfo, 0, false);
        this.vstAdDataRequestItem = (ArrayList)in.read((Object)cache_vstAdDataRequestItem, 1, false);
    }

    static {
        cache_vstAdDataRequestItem.add(new AdDataRequestItem());
    }
}
