/*
 * Pairs a state value with a result code ret and a message errmsg, encoded under tags 0, 1 and 2.
 * Unlike the optional structs next to it, readFrom marks all three tags as required.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetComicCardSwitchRsp extends JceStruct {

    private static final long serialVersionUID = 0;
    public int               state            = 0;
    public int               ret              = 0;
    public String            errmsg           = "";

    public CGetComicCardSwitchRsp() {
    }

    public CGetComicCardSwitchRsp(int state) {
        this.state = state;
    }

    public CGetComicCardSwitchRsp(int state, int ret) {
        this.state = state;
        this.ret = ret;
    }

    public CGetComicCardSwitchRsp(int state, int ret, String errmsg) {
        this.state = state;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(state, 0);
        os.write(ret, 1);
        os.write(errmsg, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Reading is strict: each of tags 0 to 2 must be present, otherwise the JCE reader raises
        // a decode error instead of falling back to defaults.
        state = is.read(state, 0, true);
        ret = is.read(ret, 1, true);
        errmsg = is.readString(2, true);
    }

}
