/*
 * Carries one string as tag 0 of a JCE request. writeTo and readFrom use the same tag, so an
 * encoded object decodes back to the same guid.
 */
package com.tencent.dorlevel.wns.protocols.AbTest;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AbTestAccessReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String guid = "";

    public AbTestAccessReq() {
    }

    public AbTestAccessReq(String guid) {
        this.guid = guid;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null guid is left out of the stream, so a reader finds tag 0 absent rather than an
        // empty string.
        if (this.guid != null) {
            out.write(this.guid, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.guid = in.readString(0, false);
    }
}
