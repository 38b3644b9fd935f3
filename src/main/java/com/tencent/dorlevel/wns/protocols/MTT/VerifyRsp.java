/*
 * Holds a verification response of four values that is encoded and decoded with the JCE codec
 * under tags 0 to 3. writeTo and readFrom walk the fields in the same tag order, and decoding
 * requires all four.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VerifyRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iCommand;
    public int iServerTime;
    public int iVerifyId;
    public String sParameter;

    /**
     * Defaults are zero for the ints and an empty string for sParameter, which are kept for any
     * field a constructor does not set.
     */
    public VerifyRsp() {
        this.iVerifyId = 0;
        this.iCommand = 0;
        this.sParameter = "";
        this.iServerTime = 0;
    }

    /**
     * Each overload first resets every field to its default and then assigns its arguments in tag
     * order, so `new VerifyRsp(5, 2)` leaves sParameter "" and iServerTime 0.
     */
    public VerifyRsp(int verifyId) {
        this.iVerifyId = 0;
        this.iCommand = 0;
        this.sParameter = "";
        this.iServerTime = 0;
        this.iVerifyId = verifyId;
    }

    public VerifyRsp(int verifyId, int command) {
        this.iVerifyId = 0;
        this.iCommand = 0;
        this.sParameter = "";
        this.iServerTime = 0;
        this.iVerifyId = verifyId;
        this.iCommand = command;
    }

    public VerifyRsp(int verifyId, int command, String parameter) {
        this.iVerifyId = 0;
        this.iCommand = 0;
        this.sParameter = "";
        this.iServerTime = 0;
        this.iVerifyId = verifyId;
        this.iCommand = command;
        this.sParameter = parameter;
    }

    public VerifyRsp(int verifyId, int command, String parameter, int serverTime) {
        this.iVerifyId = 0;
        this.iCommand = 0;
        this.sParameter = "";
        this.iServerTime = 0;
        this.iVerifyId = verifyId;
        this.iCommand = command;
        this.sParameter = parameter;
        this.iServerTime = serverTime;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers identify fields on the wire and must match those used in readFrom and by the
        // peer.
        jceOutputStream.write(this.iVerifyId, 0);
        jceOutputStream.write(this.iCommand, 1);
        jceOutputStream.write(this.sParameter, 2);
        jceOutputStream.write(this.iServerTime, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The true flag marks every field as required, so a stream lacking any of tags 0 to 3
        // fails to decode.
        this.iVerifyId = jceInputStream.read(this.iVerifyId, 0, true);
        this.iCommand = jceInputStream.read(this.iCommand, 1, true);
        this.sParameter = jceInputStream.readString(2, true);
        this.iServerTime = jceInputStream.read(this.iServerTime, 3, true);
    }
}
