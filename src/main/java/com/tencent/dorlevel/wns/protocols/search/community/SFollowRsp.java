/*
 * Reply to a follow request holding only a return code under tag 0 and an error message under tag
 * 1; readFrom treats both as optional and writeTo skips a null message.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowRsp extends JceStruct {
    public int ret = 0;

    public String errMsg = "";

    public SFollowRsp() {
    }

    public SFollowRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
    }
}
