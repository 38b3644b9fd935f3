package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields are serialised under tags 0 to 8. readFrom and writeTo must give each field the same tag,
 * since the tag is all that matches a written value to the field it is read back into.
 */
public final class Request extends O0000Oo0 {
    static int cache_eAcceptEncoding;
    static int cache_eContentEncoding = 0;
    private static final long serialVersionUID = 0;
    public byte cFinishFlag;
    public int eAcceptEncoding;
    public int eContentEncoding;
    public int iRequestID;
    public int iRspMaxPacketSize;
    public int iSequenceID;
    public String sSessionID;
    public short wTabID;
    public short wVersion;

    /**
     * Every numeric field defaults to 0 and sSessionID to an empty string, except iSequenceID,
     * which starts at 1.
     */
    public Request() {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
    }

    /**
     * Each longer constructor first restores the same defaults and then overwrites only the
     * leading fields it takes, so fields past the last argument keep their defaults. For example,
     * Request((short) 2, "s") leaves wTabID at 0 and iSequenceID at 1.
     */
    public Request(short wVersion) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
    }

    public Request(short wVersion, String sSessionID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
    }

    public Request(short wVersion, String sSessionID, short wTabID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
    }

    public Request(short wVersion, String sSessionID, short wTabID, int iRequestID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
    }

    public Request(short wVersion, String sSessionID, short wTabID, int iRequestID, int iSequenceID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
    }

    public Request(short wVersion, String sSessionID, short wTabID, int iRequestID, int iSequenceID, byte cFinishFlag) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
        this.cFinishFlag = cFinishFlag;
    }

    public Request(short wVersion, String sSessionID, short wTabID, int iRequestID, int iSequenceID, byte cFinishFlag, int eContentEncoding) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
        this.cFinishFlag = cFinishFlag;
        this.eContentEncoding = eContentEncoding;
    }

    public Request(short wVersion, String sSessionID, short wTabID, int iRequestID, int iSequenceID, byte cFinishFlag, int eContentEncoding, int eAcceptEncoding) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
        this.cFinishFlag = cFinishFlag;
        this.eContentEncoding = eContentEncoding;
        this.eAcceptEncoding = eAcceptEncoding;
    }

    /**
     * Only this constructor sets every field. A sSessionID passed here is stored as given, null
     * included.
     */
    public Request(short wVersion, String sSessionID, short wTabID, int iRequestID, int iSequenceID, byte cFinishFlag, int eContentEncoding, int eAcceptEncoding, int iRspMaxPacketSize) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
        this.cFinishFlag = cFinishFlag;
        this.eContentEncoding = eContentEncoding;
        this.eAcceptEncoding = eAcceptEncoding;
        this.iRspMaxPacketSize = iRspMaxPacketSize;
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The current value of each field goes in with its tag, and the string read takes only the
        // tag. All nine reads pass true, whereas RespItem and RmpStatExInfo pass false.
        this.wVersion = in.O000000o(this.wVersion, 0, true);
        this.sSessionID = in.O000000o(1, true);
        this.wTabID = in.O000000o(this.wTabID, 2, true);
        this.iRequestID = in.O000000o(this.iRequestID, 3, true);
        this.iSequenceID = in.O000000o(this.iSequenceID, 4, true);
        this.cFinishFlag = in.O000000o(this.cFinishFlag, 5, true);
        this.eContentEncoding = in.O000000o(this.eContentEncoding, 6, true);
        this.eAcceptEncoding = in.O000000o(this.eAcceptEncoding, 7, true);
        // Tag 8 is the highest in use. Any new field needs an unused tag in both readFrom and
        // writeTo.
        this.iRspMaxPacketSize = in.O000000o(this.iRspMaxPacketSize, 8, true);
    }

    @Override
    public void writeTo(O0000OOo out) {
        // All nine fields are written with no null check, in the same tag order that readFrom
        // reads them.
        out.O000000o(this.wVersion, 0);
        out.O000000o(this.sSessionID, 1);
        out.O000000o(this.wTabID, 2);
        out.O000000o(this.iRequestID, 3);
        out.O000000o(this.iSequenceID, 4);
        // cFinishFlag is the only field written through O00000Oo instead of O000000o. It must stay
        // paired with the byte read at tag 5.
        out.O00000Oo(this.cFinishFlag, 5);
        out.O000000o(this.eContentEncoding, 6);
        out.O000000o(this.eAcceptEncoding, 7);
        out.O000000o(this.iRspMaxPacketSize, 8);
    }
}
