/*
 * Wraps a list of video items for JCE encoding under tag 0, and writes nothing when the list is
 * null.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static one-element sample that shows the JCE reader which element type to build while
     * decoding the list.
     */
    static ArrayList<SVideoItem> cache_list = new ArrayList();
    public ArrayList<SVideoItem> list = null;

    static {
        cache_list.add(new SVideoItem());
    }

    public SVideoList() {
    }

    public SVideoList(ArrayList<SVideoItem> arrayList) {
        this.list = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.list != null) {
            baseAdapterPlugin.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.list = (ArrayList) baseData.read((Object) cache_list, 0, false);
    }
}
