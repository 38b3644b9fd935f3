/*
 * Wraps a single int, confId, as a JCE struct under tag 0. writeTo always writes it, and readFrom
 * reads it as optional, keeping the current value (0 by default) when the tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishConfReq extends JceStruct {
    private static final long serialVersionUID = 0;

    public int confId;

    public SPublishConfReq() {
        this.confId = 0;
    }

    public SPublishConfReq(int confId) {
        this.confId = 0;
        this.confId = confId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.confId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.confId = _is.read(this.confId, 0, false);
    }

}
