/*
 * Request body of two ints, lastid at JCE tag 0 and count at tag 1, both always written and read
 * back in that order.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetWelFareListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int count = 0;
    public int lastid = 0;

    public SGetWelFareListReq() {
    }

    public SGetWelFareListReq(int lastid) {
        this.lastid = lastid;
    }

    /**
     * Parameters follow tag order, lastid then count, which is the reverse of the field
     * declarations; if count is left out it stays 0.
     */
    public SGetWelFareListReq(int lastid, int count) {
        this.lastid = lastid;
        this.count = count;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lastid, 0);
        os.write(this.count, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.lastid = is.read(this.lastid, 0, false);
        this.count = is.read(this.count, 1, false);
    }
}
