/*
 * Wraps a list of SBannerItem at tag 0 and an int state at tag 1. writeTo omits the list when null
 * but always writes state. readFrom decodes the list through cache_list, a static list holding one
 * default SBannerItem as the element prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBannerInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public ArrayList<SBannerItem> list = null;
    /**
     * Defaults to 0 and keeps its current value when tag 1 is missing on read.
     */
    public int state = 0;

    public SBannerInfo() {
    }

    public SBannerInfo(ArrayList<SBannerItem> list) {
        this.list = list;
    }

    public SBannerInfo(ArrayList<SBannerItem> list, int state) {
        this.list = list;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.list) {
            os.write(this.list, 0);
        }
        os.write(this.state, 1);
    }

    static ArrayList<SBannerItem> cache_list = new ArrayList<>();

    static {
        SBannerItem item = new SBannerItem();
        cache_list.add(item);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.list = (ArrayList<SBannerItem>) is.read(cache_list, 0, false);
        this.state = is.read(this.state, 1, false);
    }
}
