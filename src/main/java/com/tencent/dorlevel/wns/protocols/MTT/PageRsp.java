/*
 * Carries one page's response as a JCE struct: a page id, an update-all byte, a last-update time,
 * top and foot strings, and a list of ItemRsp entries, at tags 0 through 5. writeTo and readFrom
 * walk the tags in the same ascending order. Every tag is required on read, so a response missing
 * any field fails to decode.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PageRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<ItemRsp> cache_items = new ArrayList<>();
    public int pageId = 0;
    public byte updateAll = (byte) 0;
    public int lastUpdateTime = 0;
    public String top = "";
    public String foot = "";
    public ArrayList<ItemRsp> items = null;

    static {
        // One ItemRsp in the prototype list gives the stream the element type for tag 5.
        cache_items.add(new ItemRsp());
    }

    public PageRsp() {
    }

    /**
     * Each constructor sets a prefix of the fields in tag order; unset strings stay empty and
     * items stays null.
     */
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
    public void writeTo(JceOutputStream out) {
        out.write(this.pageId, 0);
        out.write(this.updateAll, 1);
        out.write(this.lastUpdateTime, 2);
        // The strings are written without null checks; their field initializers default them to
        // empty strings rather than null.
        out.write(this.top, 3);
        out.write(this.foot, 4);
        out.write(this.items, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.pageId = in.read(this.pageId, 0, true);
        this.updateAll = in.read(this.updateAll, 1, true);
        this.lastUpdateTime = in.read(this.lastUpdateTime, 2, true);
        this.top = in.readString(3, true);
        this.foot = in.readString(4, true);
        this.items = (ArrayList) in.read((Object) cache_items, 5, true);
    }
}
