/*
 * Holds a count at tag 0 and a list of AppVideoCategoryInfoItem entries at tag 1, in JCE form.
 * total is a separate field; nothing here derives it from the list size, so the two can differ.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SShmAppVideoCategoryInfoCache extends JceStruct {
    /**
     * Template list for decoding tag 1. Its single element, added in the static block, tells the
     * reader which element type to build.
     */
    static ArrayList<AppVideoCategoryInfoItem> cache_vecItem;

    public int total = 0;

    public ArrayList<AppVideoCategoryInfoItem> vecItem = null;

    public SShmAppVideoCategoryInfoCache() {
    }

    public SShmAppVideoCategoryInfoCache(int total) {
        this.total = total;
    }

    public SShmAppVideoCategoryInfoCache(int total, ArrayList<AppVideoCategoryInfoItem> vecItem) {
        this.total = total;
        this.vecItem = vecItem;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.total, 0);
        // A null list leaves tag 1 out, while total is always written.
        if (null != this.vecItem) {
            os.write(this.vecItem, 1);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        this.total = is.read(this.total, 0, false);
        // The cached list is passed only as a type template for the reader. Tag 1 is optional, so
        // input without the list still decodes.
        this.vecItem = (ArrayList<AppVideoCategoryInfoItem>)is.read((Object)SShmAppVideoCategoryInfoCache.cache_vecItem, 1, false);
    }

    private static final long serialVersionUID = 0L;

    static {
        (SShmAppVideoCategoryInfoCache.cache_vecItem = new ArrayList<AppVideoCategoryInfoItem>()).add(new AppVideoCategoryInfoItem());
    }
}
