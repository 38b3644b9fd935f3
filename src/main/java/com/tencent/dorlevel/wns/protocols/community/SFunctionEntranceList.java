/*
 * Wraps an optional list of SFunctionEntranceItem under JCE tag 0, writing nothing when the list
 * is null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFunctionEntranceList extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared static template whose single default item only tells the reader what element type to
     * build for tag 0.
     */
    static ArrayList<SFunctionEntranceItem> cache_list;
    public ArrayList<SFunctionEntranceItem> list = null;

    static {
        cache_list = new ArrayList<>();
        cache_list.add(new SFunctionEntranceItem());
    }

    public SFunctionEntranceList() {
    }

    public SFunctionEntranceList(ArrayList<SFunctionEntranceItem> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.list != null) {
            plugin.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The cast is unchecked, so the element type of the result depends on the template
        // matching what the peer sent.
        this.list = (ArrayList) baseData.read((Object) cache_list, 0, false);
    }
}
