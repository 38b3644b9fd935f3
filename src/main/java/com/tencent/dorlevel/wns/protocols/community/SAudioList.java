package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wraps a list of SAudioDesc at tag 0. A null list writes nothing.
 */
public final class SAudioList extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static ArrayList<SAudioDesc> cache_list = new ArrayList<>();
    public ArrayList<SAudioDesc> list;

    public SAudioList() {
        this.list = null;
    }

    public SAudioList(ArrayList<SAudioDesc> list) {
        this.list = null;
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (this.list != null) {
            baseAdapterPlugin.O000000o(this.list, 0);
        }
    }

    static {
        // cache_list gets one default SAudioDesc, so the list readFrom passes for tag 0 is not
        // empty.
        cache_list.add(new SAudioDesc());
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.list = (ArrayList) baseData.O000000o((Object) cache_list, 0, false);
    }
}
