/*
 * Result code and message encoded under tags 0 and 1, the same layout as CSetPrivateSateRsp,
 * except that both tags are required when reading.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CUpdateComicCardSwitchRsp extends JceStruct {

    private static final long serialVersionUID = 0;
    public int               ret              = 0;
    public String            errmsg           = "";

    public CUpdateComicCardSwitchRsp() {
    }

    public CUpdateComicCardSwitchRsp(int ret) {
        this.ret = ret;
    }

    public CUpdateComicCardSwitchRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(ret, 0);
        os.write(errmsg, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // A stream missing either tag fails to decode, rather than keeping ret at zero or errmsg
        // empty.
        ret = is.read(ret, 0, true);
        errmsg = is.readString(1, true);
    }

}
