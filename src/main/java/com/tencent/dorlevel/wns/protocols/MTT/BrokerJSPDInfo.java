/*
 * Pairs an integer key with a raw byte value as a two-field JCE struct, written and read under
 * tags 0 and 1, both required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerJSPDInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iKey = 0;
    public byte[] vValue = null;

    public BrokerJSPDInfo() {

    }

    public BrokerJSPDInfo(int iKey) {
        this.iKey = iKey;
    }

    public BrokerJSPDInfo(int iKey, byte[] vValue) {
        this.iKey = iKey;
        this.vValue = vValue;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iKey, 0);
        _os.write(this.vValue, 1);
    }

    /**
     * A one-byte array that tells the reader tag 1 holds bytes; it is shared by all instances and
     * is not changed after the static block.
     */
    static byte[] cache_vValue = new byte[1];

    static {
        cache_vValue[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iKey = _is.read(this.iKey, 0, true);
        this.vValue = (byte[]) _is.read(cache_vValue, 1, true);
    }
}
