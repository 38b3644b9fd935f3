/*
 * Wraps a list of SAudioItem under tag 0, which PostStorageUnique nests at tag 22. A null list
 * writes nothing, while an empty non-null list is still written.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAudioLists extends JceStruct {
    private static final long serialVersionUID = 0L;
    public ArrayList<SAudioItem> list;
    /**
     * A static sample shared by all instances. Its single default SAudioItem tells the stream the
     * element type when readFrom decodes tag 0.
     */
    static ArrayList<SAudioItem> cache_list = new ArrayList();

    static {
        cache_list.add(new SAudioItem());
    }

    public SAudioLists() {
        this.list = null;
    }

    public SAudioLists(ArrayList<SAudioItem> list) {
        this.list = null;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.list != null) {
            out.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.list = (ArrayList) in.read((Object) cache_list, 0, false);
    }
}
