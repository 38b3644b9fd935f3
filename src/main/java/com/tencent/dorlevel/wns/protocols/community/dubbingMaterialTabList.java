/*
 * Wraps a single list of tabItem entries under JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class dubbingMaterialTabList extends JceStruct {
    static ArrayList<tabItem> cache_tabList;
    private static final long serialVersionUID = 0;
    public ArrayList<tabItem> tabList = null;

    public dubbingMaterialTabList() {}

    public dubbingMaterialTabList(ArrayList<tabItem> tabList) {
        this.tabList = tabList;
    }

    static {
        // One-element template that tells the decoder to build tabItem entries for tag 0.
        cache_tabList = new ArrayList();
        cache_tabList.add(new tabItem());
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null list writes nothing, so a default instance encodes to no fields at all.
        if (this.tabList != null) {
            out.write(this.tabList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.tabList = (ArrayList) in.read(cache_tabList, 0, false);
    }
}
