/*
 * Carries a version, a session id string, a request id and a status code as JCE tags 0 to 3.
 * wVersion sits at tag 0 even though it is declared last. writeTo and readFrom use the same tag
 * order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Refuse extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iRequestID = 0;
    public String sSessionID = "";
    public int iStatusCode = 0;
    public short wVersion = (short) 0;

    public Refuse() {
    }

    /**
     * Constructor arguments follow tag order (wVersion, sSessionID, iRequestID, iStatusCode), not
     * field declaration order.
     */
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
    public void writeTo(JceOutputStream output) {
        output.write(this.wVersion, 0);
        output.write(this.sSessionID, 1);
        output.write(this.iRequestID, 2);
        output.write(this.iStatusCode, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // All four tags are required, so a message missing any of them fails to decode rather than
        // leaving that field at its default.
        this.wVersion = input.read(this.wVersion, 0, true);
        this.sSessionID = input.readString(1, true);
        this.iRequestID = input.read(this.iRequestID, 2, true);
        this.iStatusCode = input.read(this.iStatusCode, 3, true);
    }
}
