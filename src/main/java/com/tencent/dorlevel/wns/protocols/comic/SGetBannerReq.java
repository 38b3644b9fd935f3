/*
 * Request message with an int at JCE tag 0 and a string at tag 1, with defaults 0 and "".
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBannerReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public String channel = "";

    public SGetBannerReq() {
    }

    public SGetBannerReq(int type) {
        this.type = type;
    }

    public SGetBannerReq(int type, String channel) {
        this.type = type;
        this.channel = channel;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
        // A null channel is not written. On reading, type keeps its current value if tag 0 is
        // missing, while channel is replaced by the readString result.
        if (this.channel != null) {
            out.write(this.channel, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.type = in.read(this.type, 0, false);
        this.channel = in.readString(1, false);
    }
}
