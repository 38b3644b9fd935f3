package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Tags 0 to 5 follow the parameter order of the fullest constructor, not the field declaration
 * order. writeTo and readFrom must give each field the same number.
 */
public final class AdsRsp extends O0000Oo0 {
    static ArrayList<AdsContent> cache_vContent;
    private static final long serialVersionUID = 0;
    public int iAdsId = 0;
    public int iAds_flag = 0;
    public int iNumber = 0;
    public int iType = 0;
    public int iUpdateTime = 0;
    public ArrayList<AdsContent> vContent = null;

    static {
        // This is a shared read template. Its single AdsContent sample is the only runtime
        // evidence of the list's element type, because the generic type is erased.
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

    /**
     * Only vContent can be absent. The five ints are always written, so new AdsRsp(7) emits tags
     * 0, 1, 2, 4 and 5 but not 3.
     */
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

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        output.O000000o(this.iAdsId, 0);
        output.O000000o(this.iUpdateTime, 1);
        output.O000000o(this.iType, 2);
        ArrayList<AdsContent> contents = this.vContent;
        if (contents != null) {
            output.O000000o(contents, 3);
        }
        output.O000000o(this.iNumber, 4);
        output.O000000o(this.iAds_flag, 5);
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.iAdsId = input.O000000o(this.iAdsId, 0, false);
        this.iUpdateTime = input.O000000o(this.iUpdateTime, 1, false);
        this.iType = input.O000000o(this.iType, 2, false);
        // The cast is unchecked. The list holds whatever the read call builds from the template.
        this.vContent = (ArrayList) input.O000000o((Object) cache_vContent, 3, false);
        this.iNumber = input.O000000o(this.iNumber, 4, false);
        this.iAds_flag = input.O000000o(this.iAds_flag, 5, false);
    }
}
