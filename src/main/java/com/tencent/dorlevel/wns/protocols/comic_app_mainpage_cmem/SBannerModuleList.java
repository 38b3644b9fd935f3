/*
 * Wraps a list of SBannerModule together with an int state and encodes them to and from JCE tags 0
 * and 1. A null list is left out of the stream while state, default 0, is always written. readFrom
 * reads both tags as optional, using the one-element cacheList as the element-type template for
 * tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBannerModuleList extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Banner模块数组
     */
    public ArrayList<SBannerModule> list = null;
    /**
     * banner模块分发状态,默认为0
     */
    public int state = 0;

    public SBannerModuleList() {
    }

    public SBannerModuleList(ArrayList<SBannerModule> list) {
        this.list = list;
    }

    public SBannerModuleList(ArrayList<SBannerModule> list, int state) {
        this.list = list;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != list) {
            _os.write(list, 0);
        }
        _os.write(state, 1);
    }

    static ArrayList<SBannerModule> cacheList;
    static {
        cacheList = new ArrayList<SBannerModule>();
        SBannerModule tmp0 = new SBannerModule();
        cacheList.add(tmp0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        list = (ArrayList<SBannerModule>) _is.read((Object) cacheList, 0, false);
        // An absent tag 1 leaves state at its current value, which is 0 for an object built by the
        // no-argument constructor.
        state = _is.read(state, 1, false);
    }
}
