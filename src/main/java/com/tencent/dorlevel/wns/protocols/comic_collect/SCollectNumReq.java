/*
 * Request carrying a single long, uin, under tag 0 of a tagged Jce stream; readFrom keeps the
 * current value when the tag is missing, so a default instance reads as 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCollectNumReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long uin = 0;

    public SCollectNumReq() {
    }

    public SCollectNumReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
    }
}
