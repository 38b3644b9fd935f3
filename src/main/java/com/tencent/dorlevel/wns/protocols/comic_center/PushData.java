/*
 * Wraps a raw byte array and an integer platform value as a JCE struct with tags 0 and 1. The
 * static one-byte cache_cmd array is the template that readFrom passes so the decoder treats tag 0
 * as bytes.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushData extends JceStruct {
    static byte[] cache_cmd = new byte[1];
    private static final long serialVersionUID = 0;
    public byte[] cmd = null;
    public int platform = 0;

    static {
        cache_cmd[0] = (byte) 0;
    }

    public PushData() {
    }

    public PushData(byte[] cmd, int platform) {
        this.cmd = cmd;
        this.platform = platform;
    }

    public PushData(byte[] cmd) {
        this.cmd = cmd;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null cmd is skipped, leaving tag 0 absent; platform is always written.
        if (this.cmd != null) {
            os.write(this.cmd, 0);
        }
        os.write(this.platform, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The cast relies on the decoder returning a byte array when given a byte-array template.
        // A missing platform keeps its current value.
        this.cmd = (byte[]) is.read(cache_cmd, 0, false);
        this.platform = is.read(this.platform, 1, false);
    }
}
