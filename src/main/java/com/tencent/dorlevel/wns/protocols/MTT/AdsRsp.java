/*
 * Holds one ad response record: five int fields and a list of AdsContent, serialized under tags 0
 * to 5. The constructors fill a growing prefix of fields in tag order and leave the rest at their
 * defaults. writeTo and readFrom walk the same tags in ascending order, so a new field needs the
 * same tag in both methods.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsRsp extends JceStruct {
    /**
     * The one AdsContent entry in this static list tells the reader what element type tag 3 holds.
     * The list is shared by every instance.
     */
    static ArrayList<AdsContent> cache_vContent;
    private static final long serialVersionUID = 0;
    public int iAdsId = 0;
    public int iAds_flag = 0;
    public int iNumber = 0;
    public int iType = 0;
    public int iUpdateTime = 0;
    public ArrayList<AdsContent> vContent = null;

    static {
        cache_vContent = new ArrayList<>();
        cache_vContent.add(new AdsContent());
    }

    public AdsRsp() {
    }

    public AdsRsp(int iAdsId) {
        this.iAdsId = iAdsId;
    }

    public AdsRsp(int iAdsId, int iUpdateTime) {
        this.iAdsId = iAdsId;
        this.iUpdateTime = iUpdateTime;
    }

    public AdsRsp(int iAdsId, int iUpdateTime, int iType) {
        this.iAdsId = iAdsId;
        this.iUpdateTime = iUpdateTime;
        this.iType = iType;
    }

    public AdsRsp(int iAdsId, int iUpdateTime, int iType, ArrayList<AdsContent> vContent) {
        this.iAdsId = iAdsId;
        this.iUpdateTime = iUpdateTime;
        this.iType = iType;
        this.vContent = vContent;
    }

    public AdsRsp(int iAdsId, int iUpdateTime, int iType, ArrayList<AdsContent> vContent, int iNumber) {
        this.iAdsId = iAdsId;
        this.iUpdateTime = iUpdateTime;
        this.iType = iType;
        this.vContent = vContent;
        this.iNumber = iNumber;
    }

    public AdsRsp(int iAdsId, int iUpdateTime, int iType, ArrayList<AdsContent> vContent, int iNumber, int iAds_flag) {
        this.iAdsId = iAdsId;
        this.iUpdateTime = iUpdateTime;
        this.iType = iType;
        this.vContent = vContent;
        this.iNumber = iNumber;
        this.iAds_flag = iAds_flag;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.iAdsId, 0);
        output.write(this.iUpdateTime, 1);
        output.write(this.iType, 2);
        // Only the list is optional on the write side. With vContent null, tags 0, 1, 2, 4 and 5
        // are written and tag 3 is absent.
        ArrayList<AdsContent> contents = this.vContent;
        if (contents != null) {
            output.write(contents, 3);
        }
        output.write(this.iNumber, 4);
        output.write(this.iAds_flag, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // Each int read passes the field's current value as the fallback. A stream without that
        // tag therefore leaves the field as it was, which is 0 on a fresh object.
        this.iAdsId = input.read(this.iAdsId, 0, false);
        this.iUpdateTime = input.read(this.iUpdateTime, 1, false);
        this.iType = input.read(this.iType, 2, false);
        this.vContent = (ArrayList) input.read((Object) cache_vContent, 3, false);
        this.iNumber = input.read(this.iNumber, 4, false);
        this.iAds_flag = input.read(this.iAds_flag, 5, false);
    }
}
