/*
 * Request for entrance items, carrying a single int type at JCE tag 0 that writeTo always writes
 * and readFrom reads back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetEntranceReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;

    public SGetEntranceReq() {
    }

    public SGetEntranceReq(int iType) {
        this.type = iType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current type is passed as the default, so an absent tag leaves it unchanged.
        this.type = _is.read(this.type, 0, false);
    }
}
