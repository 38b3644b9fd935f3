/*
 * Wraps a list of SOperateEntranceItem as one JCE struct under tag 0. The list is written only
 * when it is non-null and is read back as an optional tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SOperateEntranceList extends JceStruct {
    public ArrayList<SOperateEntranceItem> list;
    /**
     * Holds one default item so readFrom can give the JCE reader the list's element type. It is
     * static, so every instance shares it.
     */
    static ArrayList<SOperateEntranceItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;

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

    public SOperateEntranceList() {
        this.list = null;
    }

    public SOperateEntranceList(ArrayList<SOperateEntranceItem> list) {
        this.list = null;
        this.list = list;
    }

    static {
        cache_list.add(new SOperateEntranceItem());
    }
}
