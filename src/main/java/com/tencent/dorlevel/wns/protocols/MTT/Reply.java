/*
 * Holds a reply header as a JCE struct of six tagged fields: a version, a session string, request
 * and sequence numbers, a finish flag byte and an int encoding code. All six tags are written
 * unconditionally and all six are required on read, so readFrom replaces every field in the same
 * tag order that writeTo uses.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Reply
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_eContentEncoding = 0;
    public int wVersion = 0;
    public String sSessionID = "";
    public int iRequestID = 0;
    /**
     * Unlike the other numeric fields, this one starts at 1, so a Reply built with fewer than four
     * constructor arguments carries sequence 1 rather than 0.
     */
    public int iSequenceID = 1;
    /**
     * Written and read as a single byte under tag 4.
     */
    public byte cFinishFlag = 0;
    public int eContentEncoding = 0;

    public Reply() {}

    /**
     * Each constructor sets one more field in tag order; the fields left out keep their initial
     * values.
     */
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
    public void writeTo(JceOutputStream out) {
        out.write(this.wVersion, 0);
        // Unlike the optional strings in sibling structs, sSessionID has no null check here; its
        // "" default keeps it set when a constructor leaves it out.
        out.write(this.sSessionID, 1);
        out.write(this.iRequestID, 2);
        out.write(this.iSequenceID, 3);
        out.write(this.cFinishFlag, 4);
        out.write(this.eContentEncoding, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.wVersion = in.read(this.wVersion, 0, true);
        this.sSessionID = in.readString(1, true);
        this.iRequestID = in.read(this.iRequestID, 2, true);
        this.iSequenceID = in.read(this.iSequenceID, 3, true);
        this.cFinishFlag = in.read(this.cFinishFlag, 4, true);
        this.eContentEncoding = in.read(this.eContentEncoding, 5, true);
    }
}
