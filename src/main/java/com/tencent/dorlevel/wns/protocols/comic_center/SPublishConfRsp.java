/*
 * Carries an int ret under tag 0 and a string errmsg under tag 1 as a JCE struct, both read back
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishConfRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    public int ret;
    public String errmsg;

    public SPublishConfRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SPublishConfRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SPublishConfRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // errmsg defaults to an empty string, so even a default instance sends tag 1; only a null
        // errmsg drops it.
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, ret keeps its current value, which is 0 on a freshly built instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
