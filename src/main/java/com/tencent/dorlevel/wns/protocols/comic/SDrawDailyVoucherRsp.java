/*
 * Holds a result code at tag 0 and an optional message at tag 1, in the same layout as the other
 * draw responses with a string message.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawDailyVoucherRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SDrawDailyVoucherRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SDrawDailyVoucherRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    /**
     * The message may be passed as null; writeTo then omits tag 1.
     */
    public SDrawDailyVoucherRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The code keeps its current value when tag 0 is absent.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
