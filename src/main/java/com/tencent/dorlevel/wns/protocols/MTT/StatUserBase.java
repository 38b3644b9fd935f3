/*
 * Groups a CommUserBase struct with phone, APN, version and MAC fields for JCE encoding under tags
 * 0 to 5. The constructors fill a growing prefix of those fields in tag order and leave the rest
 * at their defaults. writeTo and readFrom must agree on every tag. Only tag 0 is required on read;
 * on write, null strings and a null byte array are skipped, while the version int is always
 * written.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StatUserBase extends JceStruct {
    public CommUserBase stCub = null;
    public String sCellphone = "";
    public String sCellNumber = "";
    public String sAPN = "";
    /**
     * Defaults to 1, and readFrom keeps whatever value it holds when tag 4 is missing from the
     * stream.
     */
    public int iServerVer = 1;
    public byte[] sMac = null;
    private static final long serialVersionUID = 0L;
    static CommUserBase cache_stCub = new CommUserBase();
    /**
     * A one-element array that serves only as a type sample, telling the reader to decode tag 5 as
     * bytes.
     */
    static byte[] cache_sMac = new byte[1];

    public StatUserBase() {
    }

    public StatUserBase(CommUserBase commUserBase) {
        this.stCub = commUserBase;
    }

    public StatUserBase(CommUserBase commUserBase, String cellphone) {
        this.stCub = commUserBase;
        this.sCellphone = cellphone;
    }

    public StatUserBase(CommUserBase commUserBase, String cellphone, String cellNumber) {
        this.stCub = commUserBase;
        this.sCellphone = cellphone;
        this.sCellNumber = cellNumber;
    }

    public StatUserBase(CommUserBase commUserBase, String cellphone, String cellNumber, String apn) {
        this.stCub = commUserBase;
        this.sCellphone = cellphone;
        this.sCellNumber = cellNumber;
        this.sAPN = apn;
    }

    public StatUserBase(CommUserBase commUserBase, String cellphone, String cellNumber, String apn, int serverVer) {
        this.stCub = commUserBase;
        this.sCellphone = cellphone;
        this.sCellNumber = cellNumber;
        this.sAPN = apn;
        this.iServerVer = serverVer;
    }

    public StatUserBase(CommUserBase commUserBase, String cellphone, String cellNumber, String apn, int serverVer, byte[] mac) {
        this.stCub = commUserBase;
        this.sCellphone = cellphone;
        this.sCellNumber = cellNumber;
        this.sAPN = apn;
        this.iServerVer = serverVer;
        this.sMac = mac;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Written with no null check because readFrom requires tag 0, so stCub should be set
        // before writeTo is called.
        out.write(this.stCub, 0);
        if (this.sCellphone != null) {
            out.write(this.sCellphone, 1);
        }
        if (this.sCellNumber != null) {
            out.write(this.sCellNumber, 2);
        }
        if (this.sAPN != null) {
            out.write(this.sAPN, 3);
        }
        out.write(this.iServerVer, 4);
        if (this.sMac != null) {
            out.write(this.sMac, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The true flag makes a missing tag 0 an error rather than an empty field.
        this.stCub = (CommUserBase) in.read(cache_stCub, 0, true);
        this.sCellphone = in.readString(1, false);
        this.sCellNumber = in.readString(2, false);
        this.sAPN = in.readString(3, false);
        this.iServerVer = in.read(this.iServerVer, 4, false);
        this.sMac = (byte[]) in.read(cache_sMac, 5, false);
    }

    static {
        cache_sMac[0] = 0;
    }
}
