/*
 * Returns the outcome of a follow check as a JCE struct with ret on tag 0, errMsg on tag 1 and
 * result on tag 2. The two ints are always written, and errMsg is written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckFollowRsp
        extends JceStruct {
    public int ret = 0;
    public String errMsg = "";
    public int result = 0;

    public SCheckFollowRsp() {
    }

    public SCheckFollowRsp(int ret, String errMsg, int result) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        String str = this.errMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.result, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // An absent int tag keeps its field's current value, which is passed in as the fallback,
        // while errMsg is always replaced by what readString returns.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.result = jceInputStream.read(this.result, 2, false);
    }
}
