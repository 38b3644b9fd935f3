/*
 * Holds a list of SBannerFrame at tag 0 and an int type at tag 1, forming the outer level of the
 * SBannerGroup, SBannerFrame, SBannerDetail nesting. readFrom decodes the list through a static
 * one-element prototype, cache_bannerFrames.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBannerGroup extends JceStruct {
    private static final long serialVersionUID = 0;
    public ArrayList<SBannerFrame> bannerFrames = null;
    /**
     * type defaults to 10, not 0. readFrom keeps 10 when tag 1 is absent on a fresh object,
     * because the current value is passed as the default.
     */
    public int type = 10;

    public SBannerGroup() {
    }

    public SBannerGroup(ArrayList<SBannerFrame> bannerFrames) {
        this.bannerFrames = bannerFrames;
    }

    public SBannerGroup(ArrayList<SBannerFrame> bannerFrames, int type) {
        this.bannerFrames = bannerFrames;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.bannerFrames) {
            os.write(this.bannerFrames, 0);
        }
        os.write(this.type, 1);
    }

    static ArrayList<SBannerFrame> cache_bannerFrames = new ArrayList<>();

    static int cache_type;

    static {
        SBannerFrame frame = new SBannerFrame();
        cache_bannerFrames.add(frame);
        cache_type = 0;
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.bannerFrames = (ArrayList<SBannerFrame>) is.read(cache_bannerFrames, 0, false);
        this.type = is.read(this.type, 1, false);
    }
}
