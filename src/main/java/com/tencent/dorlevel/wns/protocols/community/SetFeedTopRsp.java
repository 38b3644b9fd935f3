/*
 * Serializes a response holding one optional string under JCE tag 0. writeTo and readFrom use the
 * same tag, so a write followed by a read restores the value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetFeedTopRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved;

    public SetFeedTopRsp() {
        this.reserved = "";
    }

    public SetFeedTopRsp(String reserved) {
        this.reserved = "";
        this.reserved = reserved;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // A null value is not written, so tag 0 is simply absent from the output.
        if (this.reserved != null) {
            output.write(this.reserved, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.reserved = input.readString(0, false);
    }
}
