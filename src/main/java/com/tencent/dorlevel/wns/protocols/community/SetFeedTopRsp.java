package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response carrying only a reserved string under field number 0.
 */
public final class SetFeedTopRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String reserved;

    public SetFeedTopRsp() {
        this.reserved = "";
    }

    public SetFeedTopRsp(String reserved) {
        this.reserved = "";
        this.reserved = reserved;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        // A null value is left out of the output rather than written as an empty string.
        if (this.reserved != null) {
            output.O000000o(this.reserved, 0);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.reserved = input.O000000o(0, false);
    }
}
