/*
 * Response whose single string field, tag 0, is written only when non-null and read back under the
 * same tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StoreGameBubbleRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved;

    public StoreGameBubbleRsp() {
        this.reserved = "";
    }

    public StoreGameBubbleRsp(String reserved) {
        this.reserved = "";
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
        // With no fallback value, the result of readString for a missing tag 0 replaces any
        // reserved text set before the call.
        this.reserved = _is.readString(0, false);
    }
}
