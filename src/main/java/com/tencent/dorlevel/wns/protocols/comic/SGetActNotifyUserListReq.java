/*
 * Request message with a single string under JCE tag 0, defaulting to the empty string.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetActNotifyUserListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String reserved = "";

    public SGetActNotifyUserListReq() {
    }

    public SGetActNotifyUserListReq(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null string is not written at all, so tag 0 is then missing from the encoded bytes.
        if (this.reserved != null) {
            out.write(this.reserved, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.reserved = in.readString(0, false);
    }
}
