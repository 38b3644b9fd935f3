/*
 * Unfollow result carrying ret under tag 0 and errMsg under tag 1, in JCE form.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUnFollowRsp extends JceStruct
{
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";

    public SUnFollowRsp() {
    }

    public SUnFollowRsp(int ret) {
        this.ret = ret;
    }

    public SUnFollowRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // errMsg is omitted when null; ret is always written.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }

    }

    /**
     * Both reads are optional; a missing ret keeps the value already in the field.
     */
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
    }
}
