/*
 * Groups banners into a frame: a list of SBannerDetail at tag 0, written only when non-null.
 * readFrom reads it back using cache_bannerDetails, a static list holding one default
 * SBannerDetail as the element prototype. SBannerGroup holds lists of these frames.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBannerFrame extends JceStruct {
    private static final long serialVersionUID = 0;
    public ArrayList<SBannerDetail> bannerDetails = null;

    public SBannerFrame() {
    }

    public SBannerFrame(ArrayList<SBannerDetail> bannerDetails) {
        this.bannerDetails = bannerDetails;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.bannerDetails) {
            os.write(this.bannerDetails, 0);
        }
    }

    static ArrayList<SBannerDetail> cache_bannerDetails = new ArrayList<>();

    static {
        SBannerDetail detail = new SBannerDetail();
        cache_bannerDetails.add(detail);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.bannerDetails = (ArrayList<SBannerDetail>) is.read(cache_bannerDetails, 0, false);
    }
}
