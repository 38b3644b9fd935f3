/*
 * Wraps a single optional list of SExtendSectionDetail structs under tag 0. writeTo omits the tag
 * when the list is null, and readFrom decodes it against the shared one-element template.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SExtendIpStation extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static and shared by every instance; its sample element is a default SExtendSectionDetail.
     */
    static ArrayList<SExtendSectionDetail> cache_extend = new ArrayList();
    public ArrayList<SExtendSectionDetail> extend = null;

    static {
        // The cache holds one sample element so the reader knows the element type.
        SExtendSectionDetail detail = new SExtendSectionDetail();
        cache_extend.add(detail);
    }

    public SExtendIpStation() {
    }

    public SExtendIpStation(ArrayList<SExtendSectionDetail> extend) {
        this.extend = extend;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.extend != null) {
            plugin.write(this.extend, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.extend = (ArrayList) data.read((Object) cache_extend, 0, false);
    }
}
