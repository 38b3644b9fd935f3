/*
 * Pairs a string id with a long type and encodes them as JCE tags 0 and 1. SRemoveRecentReadReq
 * carries a list of these and decodes them through a prototype instance.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecentReadInfo extends JceStruct {

    public String id = "";

    public long type = 0L;

    public SRecentReadInfo() {
    }

    public SRecentReadInfo(String id, long type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != id) {
            jceOutputStream.write(id, 0);
        }
        jceOutputStream.write(type, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag 0 yields a null id, which writeTo then skips.
        id = jceInputStream.readString(0, false);
        type = jceInputStream.read(type, 1, false);
    }
}
