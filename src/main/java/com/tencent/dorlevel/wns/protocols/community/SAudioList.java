/*
 * Wraps one list of SAudioDesc as JCE tag 0; a null list is not written, and readFrom decodes tag
 * 0 using the static list template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAudioList extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SAudioDesc> cache_list = new ArrayList<>();
    public ArrayList<SAudioDesc> list;

    public SAudioList() {
        this.list = null;
    }

    public SAudioList(ArrayList<SAudioDesc> list) {
        this.list = null;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.list != null) {
            baseAdapterPlugin.write(this.list, 0);
        }
    }

    static {
        // This one SAudioDesc gives the template its element type; without an element, readFrom
        // would have nothing to tell it what tag 0's entries are.
        cache_list.add(new SAudioDesc());
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.list = (ArrayList) baseData.read((Object) cache_list, 0, false);
    }
}
