/*
 * Response struct pairing a context string with an int result code and an error message. writeTo
 * emits them under tags 0, 1 and 2, and readFrom reads them back in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CCleanSysMsgListRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    public String context = "";
    public int ret = 0;
    public String errmsg = "";

    public CCleanSysMsgListRsp() {
    }

    public CCleanSysMsgListRsp(String context) {
        this.context = context;
    }

    public CCleanSysMsgListRsp(String context, int ret) {
        this.context = context;
        this.ret = ret;
    }

    public CCleanSysMsgListRsp(String context, int ret, String errmsg) {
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
        // errmsg, like context, is skipped when null, while ret is always written, even when it is
        // zero.
        if (this.errmsg != null) {
            output.write(this.errmsg, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream data) {
        this.context = data.readString(0, false);
        // With the required flag false, a missing tag 1 leaves ret at its current value, which is
        // 0 for a fresh instance.
        this.ret = data.read(this.ret, 1, false);
        this.errmsg = data.readString(2, false);
    }
}
