/*
 * Pairs a URL under tag 0 with an int count under tag 1 as a JCE struct; the URL is written only
 * when non-null, the count on every write.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoPlayInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int count = 0;
    public String url = "";

    public SVideoPlayInfo(String url) {
        this.url = url;
    }

    public SVideoPlayInfo(String url, int count) {
        this.url = url;
        this.count = count;
    }

    public SVideoPlayInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.url != null) {
            out.write(this.url, 0);
        }
        out.write(this.count, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.url = in.readString(0, false);
        // The current count is the fallback, so a missing tag 1 leaves it as it was, which is 0 on
        // a new object.
        this.count = in.read(this.count, 1, false);
    }
}
