package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Both fields default to null and writeTo skips null fields, so a new RespItem writes neither tag
 * 0 nor tag 1.
 */
public final class RespItem extends O0000Oo0 {
    static AdsPosKey cache_stAdsPosKey = new AdsPosKey();
    static ArrayList<ComAdsData> cache_vComAdsData = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public AdsPosKey stAdsPosKey;
    public ArrayList<ComAdsData> vComAdsData;

    static {
        // The shared list handed to readFrom holds exactly one ComAdsData, so it is never empty.
        cache_vComAdsData.add(new ComAdsData());
    }

    public RespItem() {
        this.stAdsPosKey = null;
        this.vComAdsData = null;
    }

    public RespItem(AdsPosKey stAdsPosKey) {
        this.stAdsPosKey = null;
        this.vComAdsData = null;
        this.stAdsPosKey = stAdsPosKey;
    }

    public RespItem(AdsPosKey stAdsPosKey, ArrayList<ComAdsData> vComAdsData) {
        this.stAdsPosKey = null;
        this.vComAdsData = null;
        this.stAdsPosKey = stAdsPosKey;
        this.vComAdsData = vComAdsData;
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.stAdsPosKey = (AdsPosKey) in.O000000o(cache_stAdsPosKey, 0, false);
        this.vComAdsData = (ArrayList) in.O000000o((Object) cache_vComAdsData, 1, false);
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.stAdsPosKey != null) {
            out.O000000o(this.stAdsPosKey, 0);
        }
        if (this.vComAdsData != null) {
            out.O000000o(this.vComAdsData, 1);
        }
    }
}
