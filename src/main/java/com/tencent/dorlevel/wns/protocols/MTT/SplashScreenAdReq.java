package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request that carries only the user info, under number 0. If stAdsUserInfo is null, writeTo
 * produces no output at all.
 */
public final class SplashScreenAdReq extends O0000Oo0 {
    public AdsUserInfo stAdsUserInfo = null;
    private static final long serialVersionUID = 0L;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();

    public SplashScreenAdReq() {
    }

    public SplashScreenAdReq(AdsUserInfo adsUserInfo) {
        this.stAdsUserInfo = adsUserInfo;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.stAdsUserInfo != null) {
            out.O000000o(this.stAdsUserInfo, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.stAdsUserInfo = (AdsUserInfo) in.O000000o(cache_stAdsUserInfo, 0, false);
    }
}
