/*
 * Holds four tagged values and converts them to and from the JCE tagged binary format. writeTo
 * emits tags 0 to 3 in order, and readFrom reads the same tags back, requiring every one of them.
 * The constructors fill only a leading run of fields and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VerifyRspExt extends JceStruct {

    /**
     * Passed to input.read only as a sample of the expected type, so that tag 2 is decoded as a
     * byte array; the static block gives it one zero element.
     */
    static byte[] cache_vParameter = new byte[1];
    private static final long serialVersionUID = 0L;

    public int iVerifyId = 0;
    public int iCommand = 0;
    public byte[] vParameter = null;
    public int iServerTime = 0;

    static {
        cache_vParameter[0] = 0;
    }

    public VerifyRspExt() {
    }

    public VerifyRspExt(int iVerifyId) {
        this.iVerifyId = iVerifyId;
    }

    public VerifyRspExt(int iVerifyId, int iCommand) {
        this.iVerifyId = iVerifyId;
        this.iCommand = iCommand;
    }

    public VerifyRspExt(int iVerifyId, int iCommand, byte[] vParameter) {
        this.iVerifyId = iVerifyId;
        this.iCommand = iCommand;
        this.vParameter = vParameter;
    }

    public VerifyRspExt(int iVerifyId, int iCommand, byte[] vParameter, int iServerTime) {
        this.iVerifyId = iVerifyId;
        this.iCommand = iCommand;
        this.vParameter = vParameter;
        this.iServerTime = iServerTime;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iVerifyId, 0);
        output.write(this.iCommand, 1);
        output.write(this.vParameter, 2);
        output.write(this.iServerTime, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each read passes true as the required flag, so a stream missing any of tags 0 to 3 makes
        // decoding fail instead of keeping the current value.
        this.iVerifyId = input.read(this.iVerifyId, 0, true);
        this.iCommand = input.read(this.iCommand, 1, true);
        this.vParameter = (byte[]) input.read(cache_vParameter, 2, true);
        this.iServerTime = input.read(this.iServerTime, 3, true);
    }
}
