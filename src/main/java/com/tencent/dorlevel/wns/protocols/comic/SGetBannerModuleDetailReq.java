/*
 * Request message with an int under JCE tag 0 and a string under tag 1, defaulting to 0 and "".
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBannerModuleDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public String id = "";

    public SGetBannerModuleDetailReq() {
    }

    public SGetBannerModuleDetailReq(int type) {
        this.type = type;
    }

    public SGetBannerModuleDetailReq(int type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
        // A null id is skipped, so only tag 0 is sent. On reading, id takes the readString result,
        // which has no fallback value, while type keeps its current value if tag 0 is absent.
        if (this.id != null) {
            out.write(this.id, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.type = in.read(this.type, 0, false);
        this.id = in.readString(1, false);
    }
}
