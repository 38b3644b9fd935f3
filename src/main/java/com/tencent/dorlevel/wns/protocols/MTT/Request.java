/*
 * Defines a JCE-serialisable struct of nine fields under tags 0 through 8, encoded by writeTo and
 * decoded by readFrom. Each constructor first sets every field to its default and then overwrites
 * a leading run of fields from its arguments, so any constructor leaves the object fully
 * populated. The tag numbers are the wire contract: writeTo and readFrom must give each field the
 * same tag, and changing one breaks decoding of data written under the other mapping.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Fields are public and mutable; callers set or read them directly around a writeTo or readFrom
 * call rather than through accessors.
 */
public final class Request extends JceStruct {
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
     * Every numeric field defaults to zero except iSequenceID, which starts at 1, and sSessionID
     * starts as an empty string rather than null.
     */
    public Request() {
        this.wVersion = (short) 0;
        this.sSessionID = "";
        this.wTabID = (short) 0;
        this.iRequestID = 0;
        // This is the only non-zero default, so a Request built with fewer than five arguments
        // carries sequence 1, not 0.
        this.iSequenceID = 1;
        this.cFinishFlag = (byte) 0;
        this.eContentEncoding = 0;
        this.eAcceptEncoding = 0;
        this.iRspMaxPacketSize = 0;
    }

    /**
     * This and the following constructors repeat the full default block before assigning their
     * arguments. An argument list of length n sets the first n fields in tag order and leaves the
     * rest at their defaults; for example, new Request((short) 3, "abc") gives wVersion 3,
     * sSessionID "abc", iSequenceID 1 and zero in the other six fields.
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
        // A null argument is stored as given; the empty-string default applies only when the
        // argument is omitted.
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
     * This full form sets all nine fields, matching its parameters one-to-one with tags 0 through
     * 8.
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

    /**
     * Decodes all nine fields, each marked required by the true flag. The current field value
     * passed to each read selects the overload for that field's Java type, so wVersion and wTabID
     * are read as short and cFinishFlag as byte.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.wVersion = in.read(this.wVersion, 0, true);
        // readString takes only the tag and the flag, so the current value of sSessionID plays no
        // part in this read.
        this.sSessionID = in.readString(1, true);
        this.wTabID = in.read(this.wTabID, 2, true);
        this.iRequestID = in.read(this.iRequestID, 3, true);
        this.iSequenceID = in.read(this.iSequenceID, 4, true);
        this.cFinishFlag = in.read(this.cFinishFlag, 5, true);
        this.eContentEncoding = in.read(this.eContentEncoding, 6, true);
        this.eAcceptEncoding = in.read(this.eAcceptEncoding, 7, true);
        this.iRspMaxPacketSize = in.read(this.iRspMaxPacketSize, 8, true);
    }

    /**
     * Writes the fields in ascending tag order, the same order in which readFrom looks them up; no
     * write here is guarded by a null check.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.wVersion, 0);
        out.write(this.sSessionID, 1);
        out.write(this.wTabID, 2);
        out.write(this.iRequestID, 3);
        out.write(this.iSequenceID, 4);
        out.write(this.cFinishFlag, 5);
        out.write(this.eContentEncoding, 6);
        out.write(this.eAcceptEncoding, 7);
        out.write(this.iRspMaxPacketSize, 8);
    }
}
