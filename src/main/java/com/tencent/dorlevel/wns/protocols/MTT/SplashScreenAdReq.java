/*
 * Wraps a single AdsUserInfo struct for JCE encoding at tag 0. writeTo leaves it out when null,
 * and readFrom reads it as optional, with the static cache instance as the type sample.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashScreenAdReq extends JceStruct {
    public AdsUserInfo stAdsUserInfo = null;
    private static final long serialVersionUID = 0L;
    static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();

    public SplashScreenAdReq() {
    }

    public SplashScreenAdReq(AdsUserInfo adsUserInfo) {
        this.stAdsUserInfo = adsUserInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stAdsUserInfo != null) {
            out.write(this.stAdsUserInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.stAdsUserInfo = (AdsUserInfo) in.read(cache_stAdsUserInfo, 0, false);
    }
}
