/*
 * Pairs an optional position-key struct with an optional list of ad-data structs for JCE encoding.
 * The static cache objects serve as type templates when decoding, and writeTo omits any field that
 * is null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RespItem extends JceStruct {
    /**
     * These shared templates tell readFrom which types to expect; they are static, so every
     * RespItem uses the same instances.
     */
    static AdsPosKey cache_stAdsPosKey = new AdsPosKey();
    static ArrayList<ComAdsData> cache_vComAdsData = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public AdsPosKey stAdsPosKey;
    public ArrayList<ComAdsData> vComAdsData;

    static {
        // Puts one element in the list template so the reader knows the type of the list's items.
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
    public void readFrom(JceInputStream in) {
        this.stAdsPosKey = (AdsPosKey) in.read(cache_stAdsPosKey, 0, false);
        // Both tags are read with the flag false, so either field may be missing from the input.
        this.vComAdsData = (ArrayList) in.read((Object) cache_vComAdsData, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stAdsPosKey != null) {
            out.write(this.stAdsPosKey, 0);
        }
        if (this.vComAdsData != null) {
            out.write(this.vComAdsData, 1);
        }
    }
}
