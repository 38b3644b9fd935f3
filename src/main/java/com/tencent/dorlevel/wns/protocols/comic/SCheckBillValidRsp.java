/*
 * Holds the reply to a bill check: a result code, a message and a credit count, written under tags
 * 0, 1 and 2 and read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckBillValidRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bobi_credits;
    public String errmsg;
    public int ret;

    public SCheckBillValidRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.bobi_credits = 0;
    }

    /**
     * Fields not passed to a constructor keep the defaults set first: zero for the numbers and an
     * empty message.
     */
    public SCheckBillValidRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.bobi_credits = 0;
        this.ret = ret;
    }

    public SCheckBillValidRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.bobi_credits = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SCheckBillValidRsp(int ret, String errmsg, int bobi_credits) {
        this.ret = 0;
        this.errmsg = "";
        this.bobi_credits = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.bobi_credits = bobi_credits;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Only the message can be null; when it is, tag 1 is skipped while tags 0 and 2 are still
        // written.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.bobi_credits, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback, so a missing tag
        // leaves that value unchanged.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.bobi_credits = _is.read(this.bobi_credits, 2, false);
    }
}
