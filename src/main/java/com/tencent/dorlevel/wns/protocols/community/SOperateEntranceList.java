package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SOperateEntranceList extends O0000Oo0 {
    public ArrayList<SOperateEntranceItem> list;
    /**
     * This list is handed to readFrom for number 0. The static block gives it one default
     * SOperateEntranceItem, so it is not empty when passed.
     */
    static ArrayList<SOperateEntranceItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (this.list != null) {
            baseAdapterPlugin.O000000o(this.list, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // The result is cast to ArrayList; list stays a caller-visible reference.
        this.list = (ArrayList) baseData.O000000o((Object) cache_list, 0, false);
    }

    public SOperateEntranceList() {
        this.list = null;
    }

    public SOperateEntranceList(ArrayList<SOperateEntranceItem> list) {
        this.list = null;
        this.list = list;
    }

    static {
        cache_list.add(new SOperateEntranceItem());
    }
}
