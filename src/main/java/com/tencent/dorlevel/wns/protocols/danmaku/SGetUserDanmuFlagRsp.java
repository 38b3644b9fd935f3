/*
 * Reply carrying a status int, a return code and an optional message under tags 0 to 2. Both ints
 * are always written, while the message is skipped when null; on read, each tag is optional.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserDanmuFlagRsp extends JceStruct {
    public int status = 0;
    public int ret = 0;
    public String errmsg = "";

    public SGetUserDanmuFlagRsp() {
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg) {
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        _os.write(this.ret, 1);
        // A null errmsg leaves tag 2 out of the output.
        if (null != this.errmsg) {
            _os.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        this.ret = _is.read(this.ret, 1, false);
        this.errmsg = _is.readString(2, false);
    }
}
