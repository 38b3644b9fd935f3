package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tags 0 to 3 (wVersion, sSessionID, wTabID, iRequestID) match Request's first four. Tags 4 to 6
 * hold iExpectSequenceID, iExpectOffset and iRspMaxSize. readFrom and writeTo must keep every
 * field on the same tag.
 */
public final class RequestFragment extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iExpectOffset;
    public int iExpectSequenceID;
    public int iRequestID;
    public int iRspMaxSize;
    public String sSessionID;
    public short wTabID;
    public short wVersion;

    /**
     * All fields default to 0 or an empty string. Unlike Request's iSequenceID, iExpectSequenceID
     * starts at 0.
     */
    public RequestFragment() {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
    }

    /**
     * Longer constructors reset every default first, then set only the leading fields they take.
     * The remaining fields keep the values above.
     */
    public RequestFragment(short wVersion) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
    }

    public RequestFragment(short wVersion, String sSessionID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
    }

    public RequestFragment(short wVersion, String sSessionID, short wTabID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
    }

    public RequestFragment(short wVersion, String sSessionID, short wTabID, int iRequestID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
    }

    public RequestFragment(short wVersion, String sSessionID, short wTabID, int iRequestID, int iExpectSequenceID) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iExpectSequenceID = iExpectSequenceID;
    }

    public RequestFragment(short wVersion, String sSessionID, short wTabID, int iRequestID, int iExpectSequenceID, int iExpectOffset) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iExpectSequenceID = iExpectSequenceID;
        this.iExpectOffset = iExpectOffset;
    }

    public RequestFragment(short wVersion, String sSessionID, short wTabID, int iRequestID, int iExpectSequenceID, int iExpectOffset, int iRspMaxSize) {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        this.iExpectSequenceID = 0;
        this.iExpectOffset = 0;
        this.iRspMaxSize = 0;
        this.wVersion = wVersion;
        this.sSessionID = sSessionID;
        this.wTabID = wTabID;
        this.iRequestID = iRequestID;
        this.iExpectSequenceID = iExpectSequenceID;
        this.iExpectOffset = iExpectOffset;
        this.iRspMaxSize = iRspMaxSize;
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // All seven reads pass true and all seven writes are unconditional. Tags run 0 to 6 in the
        // same order in both methods.
        this.wVersion = in.O000000o(this.wVersion, 0, true);
        this.sSessionID = in.O000000o(1, true);
        this.wTabID = in.O000000o(this.wTabID, 2, true);
        this.iRequestID = in.O000000o(this.iRequestID, 3, true);
        this.iExpectSequenceID = in.O000000o(this.iExpectSequenceID, 4, true);
        this.iExpectOffset = in.O000000o(this.iExpectOffset, 5, true);
        this.iRspMaxSize = in.O000000o(this.iRspMaxSize, 6, true);
    }

    @Override
    public void writeTo(O0000OOo out) {
        // sSessionID is written without a null check, so a null given to a constructor reaches the
        // writer unchanged.
        out.O000000o(this.wVersion, 0);
        out.O000000o(this.sSessionID, 1);
        out.O000000o(this.wTabID, 2);
        out.O000000o(this.iRequestID, 3);
        out.O000000o(this.iExpectSequenceID, 4);
        out.O000000o(this.iExpectOffset, 5);
        out.O000000o(this.iRspMaxSize, 6);
    }
}
