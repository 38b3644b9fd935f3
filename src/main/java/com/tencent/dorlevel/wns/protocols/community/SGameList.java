/*
 * Wraps an optional list of SGameBubbleDesc under JCE tag 0, written only when the list is
 * non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameList extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SGameBubbleDesc> cache_list;
    public ArrayList<SGameBubbleDesc> list = null;

    static {
        // The template list holds one default SGameBubbleDesc so the reader knows the element type
        // for tag 0, and it is shared by all instances.
        cache_list = new ArrayList<>();
        cache_list.add(new SGameBubbleDesc());
    }

    public SGameList() {
    }

    public SGameList(ArrayList<SGameBubbleDesc> list) {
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
        this.list = (ArrayList) baseData.read((Object) cache_list, 0, false);
    }
}
