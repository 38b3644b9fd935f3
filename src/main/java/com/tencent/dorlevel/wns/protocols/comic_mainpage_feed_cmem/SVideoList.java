package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SVideoList extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Filled once at class load with one default SVideoItem and handed to the read call for field
     * 0.
     */
    static ArrayList<SVideoItem> cache_list = new ArrayList();
    public ArrayList<SVideoItem> list = null;

    static {
        cache_list.add(new SVideoItem());
    }

    public SVideoList() {
    }

    public SVideoList(ArrayList<SVideoItem> arrayList) {
        this.list = arrayList;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // A null list writes nothing.
        if (this.list != null) {
            baseAdapterPlugin.O000000o(this.list, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.list = (ArrayList) baseData.O000000o((Object) cache_list, 0, false);
    }
}
