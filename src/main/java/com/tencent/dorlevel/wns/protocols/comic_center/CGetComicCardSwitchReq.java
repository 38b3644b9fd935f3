/*
 * A JCE struct with a single int field, which writeTo encodes under tag 0 and readFrom decodes
 * from the same tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetComicCardSwitchReq extends JceStruct {

    private static final long serialVersionUID = 0;
    public int               unused           = 0;

    public CGetComicCardSwitchReq() {
    }

    public CGetComicCardSwitchReq(int unused) {
        this.unused = unused;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(unused, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The read is optional: if tag 0 is absent, the field keeps its current value, which is
        // zero for a fresh instance.
        unused = is.read(unused, 0, false);
    }

}
