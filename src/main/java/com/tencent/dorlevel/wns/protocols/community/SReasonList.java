/*
 * Wraps a list of SReason entries under JCE tag 0, writing it only when non-null and reading it
 * back through the sample list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReasonList extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Seeded with one SReason in the static block so the reader knows the element type for tag 0.
     */
    static ArrayList<SReason> cache_reasonList = new ArrayList<>();
    public ArrayList<SReason> reasonList = null;

    public SReasonList(ArrayList<SReason> reasonList) {
        this.reasonList = reasonList;
    }

    public SReasonList() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.reasonList != null) {
            out.write(this.reasonList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.reasonList = (ArrayList) in.read((Object) cache_reasonList, 0, false);
    }

    static {
        cache_reasonList.add(new SReason());
    }
}
