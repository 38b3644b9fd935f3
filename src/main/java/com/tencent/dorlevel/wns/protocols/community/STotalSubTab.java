/*
 * Wraps a list of STotalSubTabItem under JCE tag 0 for encoding and decoding.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STotalSubTab extends JceStruct
{
    static ArrayList<STotalSubTabItem> cache_list;
    private static final long serialVersionUID = 0;
    public ArrayList<STotalSubTabItem> list = null;

    static {
        // cache_list holds one empty item so the JCE reader knows the element type of the list it
        // decodes; one copy is shared by every instance.
        cache_list = new ArrayList();
        com.tencent.dorlevel.wns.protocols.community.STotalSubTabItem item = new STotalSubTabItem();
        cache_list.add(item);
    }

    public STotalSubTab() {
    }

    public STotalSubTab(ArrayList<STotalSubTabItem> list) {
        this.list = list;
    }

    public void writeTo(JceOutputStream out) {
        // A null list writes nothing, leaving tag 0 absent.
        if (this.list != null) {
            out.write(this.list, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        this.list = (ArrayList) in.read((Object) cache_list, 0, false);
    }
}
