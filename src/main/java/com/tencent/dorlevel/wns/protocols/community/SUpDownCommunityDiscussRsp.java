/*
 * Response holding an int ret at tag 0 and errmsg at tag 1, written and read with JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpDownCommunityDiscussRsp extends JceStruct
{
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SUpDownCommunityDiscussRsp() {
    }

    public SUpDownCommunityDiscussRsp(int ret) {
        this.ret = ret;
    }

    public SUpDownCommunityDiscussRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errmsg is left out of the stream; ret is written every time.
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }

    }

    /**
     * Reads mirror the writes tag for tag, and both are optional.
     */
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }
}
