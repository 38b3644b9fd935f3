/*
 * Defines a JCE-serialisable struct of seven fields under tags 0 through 6, all of them required
 * when decoding. Its first four tags hold the same kinds of values as the first four in Request: a
 * short version, a session string, a short tab ID and an int request ID. Constructors reset every
 * field to its default and then assign a leading run of arguments in tag order, and writeTo and
 * readFrom must agree on the tag of each field.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RequestFragment extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iExpectOffset;
    public int iExpectSequenceID;
    public int iRequestID;
    public int iRspMaxSize;
    public String sSessionID;
    public short wTabID;
    public short wVersion;

    /**
     * All defaults are zero or empty; unlike the sequence field in Request, iExpectSequenceID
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

    /**
     * Arguments fill fields in tag order; for example, new RequestFragment((short) 1, "s", (short)
     * 2, 7, 4) sets iExpectSequenceID to 4 and leaves iExpectOffset and iRspMaxSize at 0.
     */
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

    /**
     * Every tag is read with the required flag set to true, so the input must carry all seven
     * fields. The current field values passed in pick the short or int overload.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.wVersion = in.read(this.wVersion, 0, true);
        // readString takes no current value, so the empty-string default set by the constructor is
        // replaced by whatever tag 1 holds.
        this.sSessionID = in.readString(1, true);
        this.wTabID = in.read(this.wTabID, 2, true);
        this.iRequestID = in.read(this.iRequestID, 3, true);
        this.iExpectSequenceID = in.read(this.iExpectSequenceID, 4, true);
        this.iExpectOffset = in.read(this.iExpectOffset, 5, true);
        this.iRspMaxSize = in.read(this.iRspMaxSize, 6, true);
    }

    /**
     * Writes tags 0 to 6 in ascending order with no null check, mirroring the order used by
     * readFrom.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.wVersion, 0);
        out.write(this.sSessionID, 1);
        out.write(this.wTabID, 2);
        out.write(this.iRequestID, 3);
        out.write(this.iExpectSequenceID, 4);
        out.write(this.iExpectOffset, 5);
        out.write(this.iRspMaxSize, 6);
    }
}
