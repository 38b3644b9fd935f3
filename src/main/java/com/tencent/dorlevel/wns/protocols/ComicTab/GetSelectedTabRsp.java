/*
 * Response with an int status at tag 0 and two strings: an error message at tag 1 and a tab name
 * at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSelectedTabRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public String tabName = "";

    public GetSelectedTabRsp(int ret) {
        this.ret = ret;
    }

    public GetSelectedTabRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Constructors fill ret, errmsg and tabName in that order; strings that are not passed keep
     * their empty defaults.
     */
    public GetSelectedTabRsp(int ret, String errmsg, String tabName) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.tabName = tabName;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written, and each string tag is skipped when its field is null, so a
        // reader must treat tags 1 and 2 as optional, which readFrom does.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.tabName != null) {
            _os.write(this.tabName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.tabName = _is.readString(2, false);
    }

    public GetSelectedTabRsp() {
    }
}
