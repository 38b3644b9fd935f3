/*
 * Wraps one optional string as a JCE response: writeTo writes it under tag 0 only when it is
 * non-null, and readFrom reads tag 0 without requiring it.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddTagForFeedRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved = "";

    public AddTagForFeedRsp() {
    }

    public AddTagForFeedRsp(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.reserved != null) {
            _os.write(this.reserved, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reserved = _is.readString(0, false);
    }
}
