/*
 * Carries one string field under tag 0 as a request struct; a null value is not written, so the
 * reader then finds tag 0 absent.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawDailyBobiReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved;

    public SDrawDailyBobiReq() {
        this.reserved = "";
    }

    /**
     * The empty default is replaced by the argument, which may itself be null.
     */
    public SDrawDailyBobiReq(String reserved) {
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
        this.reserved = _is.readString(0, false);
    }
}
