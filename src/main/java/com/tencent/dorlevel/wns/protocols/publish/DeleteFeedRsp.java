/*
 * Carries the result of a delete call as a JCE struct: a status code at tag 0 and an optional
 * error message at tag 1, written and read in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteFeedRsp extends JceStruct {
    public int ret = 0;
    public String errMsg = "";

    public DeleteFeedRsp() {
    }

    public DeleteFeedRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // A null message is left out of the output rather than encoded, so a reader finds tag 1
        // absent.
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
    }
}
