/*
 * Carries a request for one page as a JCE struct: an int page id at tag 0, an int last-update time
 * at tag 1 and a list of ItemReq entries at tag 2. All three are written unconditionally and all
 * are required when read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PageReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<ItemReq> cache_items = new ArrayList<>();
    public int pageId = 0;
    public int lastUpdateTime = 0;
    public ArrayList<ItemReq> items = null;

    static {
        // Seeds the prototype list with one ItemReq, which tells the stream the element type when
        // decoding tag 2. An empty prototype list would give it no element type.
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
    public void writeTo(JceOutputStream out) {
        out.write(this.pageId, 0);
        out.write(this.lastUpdateTime, 1);
        out.write(this.items, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.pageId = in.read(this.pageId, 0, true);
        this.lastUpdateTime = in.read(this.lastUpdateTime, 1, true);
        this.items = (ArrayList) in.read((Object) cache_items, 2, true);
    }
}
