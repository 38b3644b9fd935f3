/*
 * Request body of three ints, lastid, count and type, encoded under JCE tags 0, 1 and 2; all three
 * are always written and are read back in that tag order.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyWelfareReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int count = 0;
    public int lastid = 0;
    public int type = 0;

    public SGetMyWelfareReq() {
    }

    public SGetMyWelfareReq(int lastid) {
        this.lastid = lastid;
    }

    /**
     * Constructors fill fields in the order lastid, count, type, not the declaration order, and
     * unset ones stay 0, so new SGetMyWelfareReq(7, 20) sends type 0.
     */
    public SGetMyWelfareReq(int lastid, int count) {
        this.lastid = lastid;
        this.count = count;
    }

    public SGetMyWelfareReq(int lastid, int count, int type) {
        this.lastid = lastid;
        this.count = count;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lastid, 0);
        os.write(this.count, 1);
        os.write(this.type, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the current field value, which the reader returns when the optional tag
        // is missing.
        this.lastid = is.read(this.lastid, 0, false);
        this.count = is.read(this.count, 1, false);
        this.type = is.read(this.type, 2, false);
    }
}
