/*
 * Wraps one list of tag items as JCE tag 0, written only when the list is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STagList extends JceStruct {
    static ArrayList<STagItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public ArrayList<STagItem> list = null;

    static {
        // The single default item marks the entry type that the reader decodes for tag 0.
        cache_list.add(new STagItem());
    }

    public STagList() {
    }

    public STagList(ArrayList<STagItem> list) {
        this.list = list;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // The read is optional, so a missing tag does not throw.
        this.list = (ArrayList) _is.read((Object) cache_list, 0, false);
    }
}
