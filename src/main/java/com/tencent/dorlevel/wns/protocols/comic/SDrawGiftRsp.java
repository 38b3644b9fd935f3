/*
 * Holds a result code, message and count under tags 0, 1 and 2, read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawGiftRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int num;
    public int ret;

    public SDrawGiftRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.num = 0;
    }

    public SDrawGiftRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.num = 0;
        this.ret = ret;
    }

    /**
     * Constructor arguments follow tag order; num stays 0 unless the three-argument form is used.
     */
    public SDrawGiftRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.num = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SDrawGiftRsp(int ret, String errmsg, int num) {
        this.ret = 0;
        this.errmsg = "";
        this.num = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.num = num;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Only the message is skipped when null; a null message leaves tags 0 and 2 written around
        // the gap.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.num, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric fields fall back to their current values if their tags are missing.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.num = _is.read(this.num, 2, false);
    }
}
