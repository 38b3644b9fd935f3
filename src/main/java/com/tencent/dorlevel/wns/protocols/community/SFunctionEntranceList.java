package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SFunctionEntranceList extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * One-element template list for reading tag 0. It is shared across instances, so leave it
     * unmodified.
     */
    static ArrayList<SFunctionEntranceItem> cache_list;
    public ArrayList<SFunctionEntranceItem> list = null;

    static {
        cache_list = new ArrayList<>();
        cache_list.add(new SFunctionEntranceItem());
    }

    public SFunctionEntranceList() {
    }

    public SFunctionEntranceList(ArrayList<SFunctionEntranceItem> list) {
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        // A null list produces no output.
        if (this.list != null) {
            plugin.O000000o(this.list, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.list = (ArrayList) baseData.O000000o((Object) cache_list, 0, false);
    }
}
