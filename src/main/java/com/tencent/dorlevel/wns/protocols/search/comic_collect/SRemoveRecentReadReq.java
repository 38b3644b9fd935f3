/*
 * Encodes a request with a list of SRecentReadInfo entries plus two long fields, maxTs and
 * isRemoveAll, as JCE tags 0 to 2. The list is written only when non-null. Decoding uses a static
 * one-element prototype list to know the element type.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRemoveRecentReadReq extends JceStruct {

    static ArrayList<SRecentReadInfo> cache_idList = new ArrayList<>();

    static {
        cache_idList.add(new SRecentReadInfo());
    }

    /**
     * Null by default, so a request built with the no-argument constructor omits tag 0 entirely,
     * while an empty list is still written.
     */
    public ArrayList<SRecentReadInfo> idList = null;

    public long maxTs = 0L;

    public long isRemoveAll = 0L;

    public SRemoveRecentReadReq() {
    }

    public SRemoveRecentReadReq(ArrayList<SRecentReadInfo> idList, long maxTs, long isRemoveAll) {
        this.idList = idList;
        this.maxTs = maxTs;
        this.isRemoveAll = isRemoveAll;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != idList) {
            jceOutputStream.write(idList, 0);
        }
        jceOutputStream.write(maxTs, 1);
        jceOutputStream.write(isRemoveAll, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All three tags are optional, and an absent tag 0 leaves idList null.
        idList = (ArrayList<SRecentReadInfo>) jceInputStream.read(cache_idList, 0, false);
        maxTs = jceInputStream.read(maxTs, 1, false);
        isRemoveAll = jceInputStream.read(isRemoveAll, 2, false);
    }
}
