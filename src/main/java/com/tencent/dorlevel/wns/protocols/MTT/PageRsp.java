package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class PageRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Same one-element sample list as in PageReq, here carrying ItemRsp for tag 5 and shared by
     * every instance.
     */
    static ArrayList<ItemRsp> cache_items = new ArrayList<>();
    public int pageId = 0;
    public byte updateAll = (byte) 0;
    public int lastUpdateTime = 0;
    public String top = "";
    public String foot = "";
    public ArrayList<ItemRsp> items = null;

    static {
        cache_items.add(new ItemRsp());
    }

    public PageRsp() {
    }

    public PageRsp(int pageId) {
        this.pageId = pageId;
    }

    public PageRsp(int pageId, byte updateAll) {
        this.pageId = pageId;
        this.updateAll = updateAll;
    }

    public PageRsp(int pageId, byte updateAll, int lastUpdateTime) {
        this.pageId = pageId;
        this.updateAll = updateAll;
        this.lastUpdateTime = lastUpdateTime;
    }

    public PageRsp(int pageId, byte updateAll, int lastUpdateTime, String top) {
        this.pageId = pageId;
        this.updateAll = updateAll;
        this.lastUpdateTime = lastUpdateTime;
        this.top = top;
    }

    public PageRsp(int pageId, byte updateAll, int lastUpdateTime, String top, String foot) {
        this.pageId = pageId;
        this.updateAll = updateAll;
        this.lastUpdateTime = lastUpdateTime;
        this.top = top;
        this.foot = foot;
    }

    public PageRsp(int pageId, byte updateAll, int lastUpdateTime, String top, String foot, ArrayList<ItemRsp> items) {
        this.pageId = pageId;
        this.updateAll = updateAll;
        this.lastUpdateTime = lastUpdateTime;
        this.top = top;
        this.foot = foot;
        this.items = items;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.pageId, 0);
        // updateAll is the only byte field and goes through a different writer method than the int
        // and String fields. Its tag is 1 in both writeTo and readFrom.
        out.O00000Oo(this.updateAll, 1);
        out.O000000o(this.lastUpdateTime, 2);
        out.O000000o(this.top, 3);
        out.O000000o(this.foot, 4);
        // items starts null and is still written here without a null check, unlike top and foot,
        // which start non-null.
        out.O000000o(this.items, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The int and byte reads pass the current value along with the tag. The String reads for
        // tags 3 and 4 pass only the tag and the flag.
        this.pageId = in.O000000o(this.pageId, 0, true);
        this.updateAll = in.O000000o(this.updateAll, 1, true);
        this.lastUpdateTime = in.O000000o(this.lastUpdateTime, 2, true);
        this.top = in.O000000o(3, true);
        this.foot = in.O000000o(4, true);
        this.items = (ArrayList) in.O000000o((Object) cache_items, 5, true);
    }
}
