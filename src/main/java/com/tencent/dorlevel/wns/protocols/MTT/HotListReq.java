/*
 * Builds a request made of an MD5 string, a hot type number, a QUA string and an app type, written
 * to a JCE stream as tags 0 to 3. Every tag is optional on read, and null strings are skipped on
 * write. The four constructors fill fields in order, so a caller sets a prefix of them and the
 * rest keep their defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HotListReq extends JceStruct {
    static int cache_eAppType;
    private static final long serialVersionUID = 0;
    public String sMd5;
    public int iHotType;
    public String sQua;
    public int eAppType;

    static {
        HotListReq.cache_eAppType = 0;
    }

    public HotListReq() {
        this.sMd5 = "";
        this.iHotType = 0;
        this.sQua = "";
        this.eAppType = 0;
    }

    /**
     * Each shorter constructor sets the leading fields and keeps the rest at the defaults; for
     * example, new HotListReq(md5, 2) gives iHotType 2, an empty sQua and eAppType 0.
     */
    public HotListReq(final String sMd5) {
        this.sMd5 = "";
        this.iHotType = 0;
        this.sQua = "";
        this.eAppType = 0;
        this.sMd5 = sMd5;
    }

    public HotListReq(final String sMd5, final int iHotType) {
        this.sMd5 = "";
        this.iHotType = 0;
        this.sQua = "";
        this.eAppType = 0;
        this.sMd5 = sMd5;
        this.iHotType = iHotType;
    }

    public HotListReq(final String sMd5, final int iHotType, final String sQua) {
        this.sMd5 = "";
        this.iHotType = 0;
        this.sQua = "";
        this.eAppType = 0;
        this.sMd5 = sMd5;
        this.iHotType = iHotType;
        this.sQua = sQua;
    }

    public HotListReq(final String sMd5, final int iHotType, final String sQua, final int eAppType) {
        this.sMd5 = "";
        this.iHotType = 0;
        this.sQua = "";
        this.eAppType = 0;
        this.sMd5 = sMd5;
        this.iHotType = iHotType;
        this.sQua = sQua;
        this.eAppType = eAppType;
    }

    @Override
    public void writeTo(final JceOutputStream output) {
        // Tag numbers must match readFrom; null strings drop their tag while both ints are always
        // written, even when 0.
        if (this.sMd5 != null) {
            output.write(this.sMd5, 0);
        }
        output.write(this.iHotType, 1);
        if (this.sQua != null) {
            output.write(this.sQua, 2);
        }
        output.write(this.eAppType, 3);
    }

    @Override
    public void readFrom(final JceInputStream input) {
        this.sMd5 = input.readString(0, false);
        // Int fields pass their current value as the default, so an absent tag leaves them
        // unchanged.
        this.iHotType = input.read(this.iHotType, 1, false);
        this.sQua = input.readString(2, false);
        this.eAppType = input.read(this.eAppType, 3, false);
    }
}
