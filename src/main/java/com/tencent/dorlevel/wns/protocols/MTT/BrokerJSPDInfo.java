package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class BrokerJSPDInfo extends O0000Oo0 {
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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.iKey, 0);
        _os.O000000o(this.vValue, 1);
    }

    /**
     * This holds one zero byte and is the sample passed to the reader for vValue. Every instance
     * shares it.
     */
    static byte[] cache_vValue = new byte[1];

    static {
        cache_vValue[0] = 0;
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.iKey = _is.O000000o(this.iKey, 0, true);
        this.vValue = (byte[]) _is.O000000o(cache_vValue, 1, true);
    }
}
