package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Holds a list of STopicTopTabItem at tag 0 and an STopicTopData at tag 1. Both start null.
 */
public final class SAllTopicTop extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static ArrayList<STopicTopTabItem> cache_list = new ArrayList<>();
    static STopicTopData cache_topData;
    public ArrayList<STopicTopTabItem> list;
    public STopicTopData topData;

    public SAllTopicTop() {
        this.list = null;
        this.topData = null;
    }

    public SAllTopicTop(ArrayList<STopicTopTabItem> list) {
        this.list = null;
        this.topData = null;
        this.list = list;
    }

    public SAllTopicTop(ArrayList<STopicTopTabItem> list, STopicTopData topData) {
        this.list = null;
        this.topData = null;
        this.list = list;
        this.topData = topData;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Each part is left out when null, so a default instance writes nothing.
        if (this.list != null) {
            baseAdapterPlugin.O000000o(this.list, 0);
        }
        if (this.topData != null) {
            baseAdapterPlugin.O000000o(this.topData, 1);
        }
    }

    static {
        // cache_list gets one default item and cache_topData gets an instance, so readFrom passes
        // a non-empty list and a non-null object for tags 0 and 1.
        cache_list.add(new STopicTopTabItem());
        cache_topData = new STopicTopData();
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.list = (ArrayList) baseData.O000000o((Object) cache_list, 0, false);
        this.topData = (STopicTopData) baseData.O000000o(cache_topData, 1, false);
    }
}
