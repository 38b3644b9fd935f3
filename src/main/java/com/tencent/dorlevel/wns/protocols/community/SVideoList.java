/*
 * Wraps a list of SVideoDesc entries and one SWaterfall as a JCE struct under tags 0 and 1. Both
 * are optional and are left out of the output when null. readFrom uses the static templates to
 * learn that tag 0 holds SVideoDesc elements and tag 1 holds an SWaterfall.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared by every instance; readFrom passes this for tag 0 in place of the list field, which
     * may be null.
     */
    static ArrayList<SVideoDesc> cache_list = new ArrayList();
    static SWaterfall cache_waterfall = new SWaterfall();
    public ArrayList<SVideoDesc> list = null;
    public SWaterfall waterfall = null;

    // Sample element that tells the reader the element type of the list.
    static {
        cache_list.add(new SVideoDesc());
    }

    public SVideoList(ArrayList<SVideoDesc> list) {
        this.list = list;
    }

    public SVideoList(ArrayList<SVideoDesc> list, SWaterfall waterfall) {
        this.list = list;
        this.waterfall = waterfall;
    }

    /**
     * Both fields stay null, so writeTo on this object writes nothing.
     */
    public SVideoList() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.list != null) {
            out.write(this.list, 0);
        }
        if (this.waterfall != null) {
            out.write(this.waterfall, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.list = (ArrayList) in.read((Object) cache_list, 0, false);
        this.waterfall = (SWaterfall) in.read(cache_waterfall, 1, false);
    }
}
