/*
 * Response with a result code, a message and a collect count, written and read under tags 0, 1 and
 * 2 of a tagged Jce stream.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCollectNumRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int collectNum = 0;
    public String errmsg = "";
    public int ret = 0;

    public SCollectNumRsp() {
    }

    public SCollectNumRsp(int ret) {
        this.ret = ret;
    }

    public SCollectNumRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SCollectNumRsp(int ret, String errmsg, int collectNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectNum = collectNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null message is left out, so tag 1 is absent on the wire.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.collectNum, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three reads are optional here, unlike in the list responses; a missing ret or
        // collectNum keeps the field's current value.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.collectNum = _is.read(this.collectNum, 2, false);
    }
}
