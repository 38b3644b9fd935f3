/*
 * Holds an int ret and a String errmsg, serialised with JCE. ret goes under tag 0 unconditionally
 * and errmsg under tag 1 when non-null. Both are read back as optional tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushXgSilentBatchUserRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SPushXgSilentBatchUserRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SPushXgSilentBatchUserRsp(int ret) {
        this.ret = ret;
    }

    public SPushXgSilentBatchUserRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }
}
