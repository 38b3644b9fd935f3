/*
 * Describes a song sheet by three strings, dissid, dissname and logo, stored at JCE tags 0, 1 and
 * 2. All tags are optional on read. writeTo writes each string only when it is not null, so a
 * partly filled detail encodes just the fields it has.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSongSheetDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String dissid;
    public String dissname;
    public String logo;

    /**
     * Every field starts as an empty string, which, unlike null, is written. The longer
     * constructors then overwrite the leading fields in the order dissid, dissname, logo.
     */
    public SSongSheetDetail() {
        this.dissid = "";
        this.dissname = "";
        this.logo = "";
    }

    public SSongSheetDetail(String dissid) {
        this.dissid = "";
        this.dissname = "";
        this.logo = "";
        this.dissid = dissid;
    }

    public SSongSheetDetail(String dissid, String dissname) {
        this.dissid = "";
        this.dissname = "";
        this.logo = "";
        this.dissid = dissid;
        this.dissname = dissname;
    }

    public SSongSheetDetail(String dissid, String dissname, String logo) {
        this.dissid = "";
        this.dissname = "";
        this.logo = "";
        this.dissid = dissid;
        this.dissname = dissname;
        this.logo = logo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The three strings are read in tag order 0 to 2, the same order writeTo uses.
        this.dissid = in.readString(0, false);
        this.dissname = in.readString(1, false);
        this.logo = in.readString(2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // For example, new SSongSheetDetail("42") writes dissid at tag 0 plus empty strings at
        // tags 1 and 2, since an empty string is not null.
        String dissid = this.dissid;
        if (dissid != null) {
            out.write(dissid, 0);
        }
        String dissname = this.dissname;
        if (dissname != null) {
            out.write(dissname, 1);
        }
        String logo = this.logo;
        if (logo != null) {
            out.write(logo, 2);
        }
    }
}
