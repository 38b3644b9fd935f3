/*
 * A request pairing a user-info struct with a map from URL string to integer, stored as optional
 * JCE fields at tags 0 and 1 that writeTo omits when null. The static template struct and the
 * one-entry template map tell readFrom which types to decode.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdsUrlStatReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
    /**
     * This is a shared template only. Its single entry, with an empty key and value 0, is added
     * once in the static block and marks the key type as String and the value type as Integer.
     */
    static Map<String, Integer> cache_mpStatUrl = new HashMap();
    public Map<String, Integer> mpStatUrl = null;
    public AdsUserInfo stAdsUserInfo = null;

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.stAdsUserInfo != null) {
            output.write(this.stAdsUserInfo, 0);
        }
        if (this.mpStatUrl != null) {
            output.write(this.mpStatUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.stAdsUserInfo = (AdsUserInfo) input.read(cache_stAdsUserInfo, 0, false);
        // The Object cast picks the generic overload, so the map is decoded with the template's
        // key and value types.
        this.mpStatUrl = (Map) input.read((Object) cache_mpStatUrl, 1, false);
    }

    static {
        cache_mpStatUrl.put("", Integer.valueOf(0));
    }

    /**
     * Passing a null map, or using the one-argument constructor, leaves tag 1 out of the encoded
     * form.
     */
    public AdsUrlStatReq(AdsUserInfo stAdsUserInfo, Map<String, Integer> mpStatUrl) {
        this.stAdsUserInfo = stAdsUserInfo;
        this.mpStatUrl = mpStatUrl;
    }

    public AdsUrlStatReq(AdsUserInfo stAdsUserInfo) {
        this.stAdsUserInfo = stAdsUserInfo;
    }

    public AdsUrlStatReq() {
    }
}
