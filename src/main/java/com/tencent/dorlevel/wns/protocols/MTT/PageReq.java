package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class PageReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Generic types are erased at runtime, so this one-element list is the only ItemReq sample the
     * reader receives for tag 2. The static block adds that element once, shared by all instances.
     */
    static ArrayList<ItemReq> cache_items = new ArrayList<>();
    public int pageId = 0;
    public int lastUpdateTime = 0;
    public ArrayList<ItemReq> items = null;

    static {
        cache_items.add(new ItemReq());
    }

    public PageReq() {
    }

    public PageReq(int pageId) {
        this.pageId = pageId;
    }

    public PageReq(int pageId, int lastUpdateTime) {
        this.pageId = pageId;
        this.lastUpdateTime = lastUpdateTime;
    }

    public PageReq(int pageId, int lastUpdateTime, ArrayList<ItemReq> items) {
        this.pageId = pageId;
        this.lastUpdateTime = lastUpdateTime;
        this.items = items;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.pageId, 0);
        out.O000000o(this.lastUpdateTime, 1);
        out.O000000o(this.items, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.pageId = in.O000000o(this.pageId, 0, true);
        this.lastUpdateTime = in.O000000o(this.lastUpdateTime, 1, true);
        // All three tags are read with the flag true, matching writeTo, which emits each one
        // without a null check.
        this.items = (ArrayList) in.O000000o((Object) cache_items, 2, true);
    }
}
