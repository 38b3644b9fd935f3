/*
 * Holds a request with one integer status at tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetUserDanmuFlagReq extends JceStruct {
    public int status = 0;

    public SSetUserDanmuFlagReq() {
    }

    public SSetUserDanmuFlagReq(int status) {
        this.status = status;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.status, 0);
    }

    @Override public void readFrom(JceInputStream is)
    {
        // Tag 0 is required, so decoding fails if status is absent.
        this.status = is.read(this.status, 0, true);
    }

    private static final long serialVersionUID = 0L;
}
