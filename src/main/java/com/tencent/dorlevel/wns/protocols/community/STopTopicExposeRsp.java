/*
 * Reply to the exposure report, carrying a single string under tag 0. writeTo skips it when null,
 * and readFrom reads it back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopTopicExposeRsp extends JceStruct {
    public String reserved = "";
    private static final long serialVersionUID = 0L;

    public STopTopicExposeRsp() {
    }

    /**
     * Passing null here makes writeTo emit nothing at all.
     */
    public STopTopicExposeRsp(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (reserved != null) {
            _os.write(reserved, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        reserved = _is.readString(0, false);
    }
}
