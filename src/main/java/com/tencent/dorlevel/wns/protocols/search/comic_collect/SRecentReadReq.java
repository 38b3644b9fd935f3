/*
 * Carries two int fields, start and end, encoded as JCE tags 0 and 1. Both are written even when
 * they are zero.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecentReadReq extends JceStruct {

    public int start = 0;

    public int end = 0;

    public SRecentReadReq() {
    }

    public SRecentReadReq(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(start, 0);
        jceOutputStream.write(end, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional, so a missing one leaves its field at the pre-decode value, which
        // is 0 on a new instance.
        start = jceInputStream.read(start, 0, false);
        end = jceInputStream.read(end, 1, false);
    }
}
