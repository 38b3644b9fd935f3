package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Single optional list of STagItem under tag 0. A null list is left out.
 */
public final class STagList extends O0000Oo0 {
    static ArrayList<STagItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public ArrayList<STagItem> list = null;

    static {
        // One default element keeps the shared sample list non-empty for readFrom.
        cache_list.add(new STagItem());
    }

    public STagList() {
    }

    public STagList(ArrayList<STagItem> list) {
        this.list = list;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        if (this.list != null) {
            _os.O000000o(this.list, 0);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        this.list = (ArrayList) _is.O000000o((Object) cache_list, 0, false);
    }
}
