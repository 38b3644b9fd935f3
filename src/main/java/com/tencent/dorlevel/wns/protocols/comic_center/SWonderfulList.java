package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SWonderfulList extends O0000Oo0 {
    /**
     * This list is shared by every instance and handed to the reader in readFrom. The static block
     * gives it one default item, so it is never empty when passed.
     */
    static ArrayList<SWonderfulListItem> cache_vecItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SWonderfulListItem> vecItem = null;

    static {
        cache_vecItem.add(new SWonderfulListItem());
    }

    public SWonderfulList() {
    }

    public SWonderfulList(ArrayList<SWonderfulListItem> vecItem) {
        this.vecItem = vecItem;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // A null vecItem writes nothing.
        if (this.vecItem != null) {
            out.O000000o(this.vecItem, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.vecItem = (ArrayList) in.O000000o((Object) cache_vecItem, 0, false);
    }
}
