/*
 * Wraps a single int flag at JCE tag 0, written unconditionally and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STransferXingYueCardFlag extends JceStruct {
    private static final long serialVersionUID = 0;
    public int flag = 0;

    public STransferXingYueCardFlag() {
    }

    public STransferXingYueCardFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.flag, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current flag as the default means an absent tag 0 leaves the value as it
        // was, 0 on a new instance.
        this.flag = _is.read(this.flag, 0, false);
    }
}
