/*
 * Response struct carrying a context string, an int result code and an error message. writeTo
 * emits them under tags 0, 1 and 2 and readFrom decodes them from those tags in ascending order.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CCleanUnreadMsgAllRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    public String context = "";
    public int ret = 0;
    public String errmsg = "";

    public CCleanUnreadMsgAllRsp() {
    }

    public CCleanUnreadMsgAllRsp(String context) {
        this.context = context;
    }

    public CCleanUnreadMsgAllRsp(String context, int ret) {
        this.context = context;
        this.ret = ret;
    }

    public CCleanUnreadMsgAllRsp(String context, int ret, String errmsg) {
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.context != null) {
            output.write(this.context, 0);
        }

        output.write(this.ret, 1);
        // The error message is written only when non-null. Its default empty string still goes out
        // as tag 2.
        if (this.errmsg != null) {
            output.write(this.errmsg, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream data) {
        this.context = data.readString(0, false);
        // Because ret's current value is the fallback, a response that leaves out tag 1 yields
        // whatever ret held before, 0 on a new object.
        this.ret = data.read(this.ret, 1, false);
        this.errmsg = data.readString(2, false);
    }
}
