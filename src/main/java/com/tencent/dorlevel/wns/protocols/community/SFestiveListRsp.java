/*
 * Returns the festive entries as one optional list of SFestiveItem under JCE tag 0; a null list is
 * omitted when writing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFestiveListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SFestiveItem> cache_list;
    public ArrayList<SFestiveItem> list = null;

    static {
        // The single default item in this shared template only describes the element type for
        // decoding tag 0.
        cache_list = new ArrayList<>();
        cache_list.add(new SFestiveItem());
    }

    public SFestiveListRsp() {
    }

    public SFestiveListRsp(ArrayList<SFestiveItem> list) {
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
