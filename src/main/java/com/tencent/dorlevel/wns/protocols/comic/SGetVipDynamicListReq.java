/*
 * Wraps one string field under tag 0 as a JCE request struct, with readFrom mirroring writeTo.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVipDynamicListReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String reserved = "";

    public SGetVipDynamicListReq() {
    }

    public SGetVipDynamicListReq(final String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // When reserved is null it is left off the stream entirely, so the reader finds no tag 0.
        if (null != this.reserved) {
            _os .write(this.reserved, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.reserved = _is .readString(0, false);
    }
}
