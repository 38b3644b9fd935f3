/*
 * Carries the follow request's reply: an int return code at JCE tag 0 and an error message at tag
 * 1, written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMessFollowRsp extends JceStruct {

    public int ret = 0;
    public String errMsg = "";

    public SMessFollowRsp() {
    }

    public SMessFollowRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0 leaves ret at its current value, which is 0 for a newly built object.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
    }

}
