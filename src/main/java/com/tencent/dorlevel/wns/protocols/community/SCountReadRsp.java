/*
 * Carries a reply made of ret, errMsg and read_num, and encodes it in the JCE tagged format under
 * tags 0 to 2, with readFrom mirroring writeTo tag for tag. Each constructor sets a leading run of
 * these fields in tag order and leaves the rest at 0 or "".
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountReadRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errMsg;
    public long read_num;
    public int ret;

    public SCountReadRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
    }

    public SCountReadRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
        this.ret = ret;
    }

    public SCountReadRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SCountReadRsp(int ret, String errMsg, long read_num) {
        this.ret = 0;
        this.errMsg = "";
        this.read_num = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.read_num = read_num;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        out.write(this.read_num, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        // No fallback is passed for the string, so errMsg takes whatever the stream returns for
        // tag 1, even when that tag is absent.
        this.errMsg = in.readString(1, false);
        this.read_num = in.read(this.read_num, 2, false);
    }
}
