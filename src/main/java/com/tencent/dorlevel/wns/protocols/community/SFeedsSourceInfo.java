package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SFeedsSourceInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * One-element template list handed to the reader for tag 0. It is shared by all instances, so
     * never modify it.
     */
    static ArrayList<SFeedsIncrDetail> cache_top_list;
    public ArrayList<SFeedsIncrDetail> top_list = null;

    static {
        cache_top_list = new ArrayList<>();
        cache_top_list.add(new SFeedsIncrDetail());
    }

    public SFeedsSourceInfo() {
    }

    public SFeedsSourceInfo(ArrayList<SFeedsIncrDetail> top_list) {
        this.top_list = top_list;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        // A null top_list writes nothing at all.
        if (this.top_list != null) {
            plugin.O000000o(this.top_list, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.top_list = (ArrayList) baseData.O000000o((Object) cache_top_list, 0, false);
    }
}
