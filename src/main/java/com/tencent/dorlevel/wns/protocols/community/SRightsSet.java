/*
 * Wraps a list of SRightsDetail entries and encodes it with JCE as a single list under tag 0; a
 * null list is simply not written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRightsSet extends JceStruct {
    private static final long serialVersionUID = 0;

    public ArrayList<SRightsDetail> list = null;

    public SRightsSet() {
    }

    public SRightsSet(ArrayList<SRightsDetail> list) {
        this.list = list;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.list) {
            os.write(this.list, 0);
        }
    }

    /**
     * Template list whose one default element, added in the static block below, tells the reader
     * which element type to decode.
     */
    static ArrayList<SRightsDetail> cache_list = new ArrayList<SRightsDetail>();

    @Override
    public void readFrom(JceInputStream is) {
        this.list = (ArrayList<SRightsDetail>) is.read(cache_list, 0, false);
    }

    static {
        cache_list.add(new SRightsDetail());
    }
}
