/*
 * Wraps a list of SBoodoOperateTab entries as a single JCE struct under tag 0; the tag is left out
 * on write when the list is null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBoodoOperateList extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Static template handed to readFrom so the stream knows the element type; the static block
     * seeds it with one empty tab, and all instances share it.
     */
    static ArrayList<SBoodoOperateTab> cache_list = new ArrayList<>();

    public ArrayList<SBoodoOperateTab> list = null;

    public SBoodoOperateList()
    {
    }

    public SBoodoOperateList(ArrayList<SBoodoOperateTab> list)
    {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.list) {
            _os.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.list = (ArrayList<SBoodoOperateTab>) _is.read((Object) cache_list, 0, false);
    }

    static {
        cache_list.add(new SBoodoOperateTab());
    }
}
