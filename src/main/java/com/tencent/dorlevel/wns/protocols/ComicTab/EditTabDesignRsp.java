/*
 * Outcome of a JCE call: an int status at tag 0 and an error message string at tag 1, both
 * optional when read.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditTabDesignRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public EditTabDesignRsp(int ret) {
        this.ret = ret;
    }

    public EditTabDesignRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is a primitive and is always written; errmsg is left out when null.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current ret as the default keeps its value when tag 0 is absent.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }

    public EditTabDesignRsp() {
    }
}
