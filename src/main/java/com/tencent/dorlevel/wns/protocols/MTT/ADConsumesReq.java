/*
 * Request listing the ADConsumeKey records to look up, sent as one JCE list under tag 0 and
 * omitted when the list is null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ADConsumesReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The static block puts one empty ADConsumeKey here so the reader can see the element type
     * when decoding the list.
     */
    static ArrayList<ADConsumeKey> cache_vstConsumesReq = new ArrayList();
    public ArrayList<ADConsumeKey> vstConsumesReq = null;

    public ADConsumesReq() {
    }

    public ADConsumesReq(ArrayList<ADConsumeKey> vstConsumesReq) {
        this.vstConsumesReq = vstConsumesReq;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vstConsumesReq != null) {
            out.write(this.vstConsumesReq, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vstConsumesReq = (ArrayList)in.read((Object)cache_vstConsumesReq, 0, false);
    }

    static {
        cache_vstConsumesReq.add(new ADConsumeKey());
    }
}
