/*
 * Wraps a single MD5 value as a byte array stored under JCE tag 0, and reads it back from that tag
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 单个MD5值
 */
public final class STSingleMD5 extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     *  MD5值
     */
public byte[] vSingleMD5 = null;
public STSingleMD5() {
        }
public STSingleMD5( byte[] vSingleMD5) {
        this.vSingleMD5=vSingleMD5;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null array writes nothing, so tag 0 is simply absent from the output.
        if (null != this.vSingleMD5) {
            _os.write(this.vSingleMD5, 0);
        }
    }
    /**
     * Byte-array template passed to read so the stream decodes tag 0 as a byte array; its single
     * zero byte only marks the type.
     */
    static byte[] cache_vSingleMD5;
static {
        cache_vSingleMD5 = new byte[1];
((byte[])cache_vSingleMD5)[0] = 0;
}
    @Override
public void readFrom(JceInputStream _is) {
        // Read as optional, matching writeTo, which may omit the tag.
        this.vSingleMD5 = (byte[])(_is.read(cache_vSingleMD5, 0, false));
    }
}
