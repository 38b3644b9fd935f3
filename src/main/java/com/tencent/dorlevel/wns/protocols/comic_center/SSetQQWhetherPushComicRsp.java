/*
 * Holds a reply with an integer result at tag 0, a return code at tag 1 and an error message at
 * tag 2. Only result is required on decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetQQWhetherPushComicRsp extends JceStruct {
    public int    result = 0;

    public int    ret    = 0;

    public String errmsg = "";

    public SSetQQWhetherPushComicRsp() {
    }

    public SSetQQWhetherPushComicRsp(int result) {
        this.result = result;
    }

    public SSetQQWhetherPushComicRsp(int result, int ret) {
        this.result = result;
        this.ret = ret;
    }

    public SSetQQWhetherPushComicRsp(int result, int ret, String errmsg) {
        this.result = result;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // result and ret are always written, even when 0, so a reader that requires tag 0 always
        // finds it in output from this class.
        os.write(this.result, 0);
        os.write(this.ret, 1);
        if (null != this.errmsg) {
            os.write(this.errmsg, 2);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        // result must be present. ret and errmsg are optional, and a missing ret keeps its current
        // value because that value is passed as the default.
        this.result = is.read(this.result, 0, true);
        this.ret = is.read(this.ret, 1, false);
        this.errmsg = is.readString(2, false);
    }

    private static final long serialVersionUID = 0L;
}
