package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Record with six fields under tags 0 to 5. All are written unconditionally and all are read with
 * true.
 */
public final class Reply
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static int cache_eContentEncoding = 0;
    public int wVersion = 0;
    public String sSessionID = "";
    public int iRequestID = 0;
    /**
     * iSequenceID defaults to 1, not 0. A Reply built without this argument carries 1.
     */
    public int iSequenceID = 1;
    public byte cFinishFlag = 0;
    public int eContentEncoding = 0;

    public Reply() {}

    public Reply(int wVersion) {
        this.wVersion = wVersion;
    }

    public Reply(int wVersion, String sSessionID) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
    }

    public Reply(int wVersion, String sSessionID, int iRequestID) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.iRequestID = iRequestID;
    }

    public Reply(int wVersion, String sSessionID, int iRequestID, int iSequenceID) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
    }

    public Reply(int wVersion, String sSessionID, int iRequestID, int iSequenceID, byte cFinishFlag) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
        this.cFinishFlag = cFinishFlag;
    }

    public Reply(int wVersion, String sSessionID, int iRequestID, int iSequenceID, byte cFinishFlag, int eContentEncoding) {
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.iRequestID = iRequestID;
        this.iSequenceID = iSequenceID;
        this.cFinishFlag = cFinishFlag;
        this.eContentEncoding = eContentEncoding;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.wVersion, 0);
        out.O000000o(this.sSessionID, 1);
        out.O000000o(this.iRequestID, 2);
        out.O000000o(this.iSequenceID, 3);
        // cFinishFlag is the only field written through O00000Oo. In readFrom the byte field is
        // passed in, so the byte overload of O000000o is chosen. Changing the field's type changes
        // both calls.
        out.O00000Oo(this.cFinishFlag, 4);
        out.O000000o(this.eContentEncoding, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.wVersion = in.O000000o(this.wVersion, 0, true);
        this.sSessionID = in.O000000o(1, true);
        this.iRequestID = in.O000000o(this.iRequestID, 2, true);
        this.iSequenceID = in.O000000o(this.iSequenceID, 3, true);
        this.cFinishFlag = in.O000000o(this.cFinishFlag, 4, true);
        this.eContentEncoding = in.O000000o(this.eContentEncoding, 5, true);
    }
}
