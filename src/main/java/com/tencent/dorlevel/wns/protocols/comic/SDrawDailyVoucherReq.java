/*
 * Carries a single string id under tag 0; a null id is left out on write, and readFrom treats tag
 * 0 as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawDailyVoucherReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id;

    public SDrawDailyVoucherReq() {
        this.id = "";
    }

    /**
     * The argument replaces the empty default, even if null.
     */
    public SDrawDailyVoucherReq(String id) {
        this.id = "";
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
    }
}
