package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tag order is wVersion 0, sSessionID 1, iRequestID 2, iStatusCode 3. The constructors follow this
 * order, not the field declaration order.
 */
public final class Refuse extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iRequestID = 0;
    public String sSessionID = "";
    public int iStatusCode = 0;
    public short wVersion = (short) 0;

    public Refuse() {
    }

    public Refuse(short wVersion) {
        this.wVersion = wVersion;
    }

    public Refuse(short wVersion, String sSessionID) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
    }

    public Refuse(short wVersion, String sSessionID, int iRequestID) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.iRequestID = iRequestID;
    }

    public Refuse(short wVersion, String sSessionID, int iRequestID, int iStatusCode) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.iRequestID = iRequestID;
        this.iStatusCode = iStatusCode;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.wVersion, 0);
        output.O000000o(this.sSessionID, 1);
        output.O000000o(this.iRequestID, 2);
        output.O000000o(this.iStatusCode, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // All four tags are read with the flag true. writeTo writes each of them without a null
        // check.
        this.wVersion = input.O000000o(this.wVersion, 0, true);
        this.sSessionID = input.O000000o(1, true);
        this.iRequestID = input.O000000o(this.iRequestID, 2, true);
        this.iStatusCode = input.O000000o(this.iStatusCode, 3, true);
    }
}
