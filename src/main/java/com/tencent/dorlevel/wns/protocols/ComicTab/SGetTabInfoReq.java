/*
 * Request with one int type at JCE tag 0, always written and read back with its current value as
 * the fallback.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTabInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type = 0;

    public SGetTabInfoReq() {
    }

    public SGetTabInfoReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // A missing tag 0 leaves type at its current value.
        this.type = input.read(this.type, 0, false);
    }
}
