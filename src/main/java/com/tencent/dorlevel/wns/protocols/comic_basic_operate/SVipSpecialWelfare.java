/*
 * Carries one special-welfare entry tied to a vipType, with title, description and validity text,
 * as a JCE struct. writeTo emits the fields under tags 0 to 3 and readFrom takes them back under
 * the same tags, so the two tag lists must stay in step. Null strings are left out on write, and
 * every read is optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVipSpecialWelfare extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int vipType = 0;
    public String title = "";
    public String desc = "";
    public String indateDesc = "";

    public SVipSpecialWelfare() {
    }

    public SVipSpecialWelfare(int vipType) {
        this.vipType = vipType;
    }

    public SVipSpecialWelfare(int vipType, String title) {
        this.vipType = vipType;
        this.title = title;
    }

    public SVipSpecialWelfare(int vipType, String title, String desc) {
        this.vipType = vipType;
        this.title = title;
        this.desc = desc;
    }

    public SVipSpecialWelfare(int vipType, String title, String desc, String indateDesc) {
        this.vipType = vipType;
        this.title = title;
        this.desc = desc;
        this.indateDesc = indateDesc;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.vipType, 0);
        // A null string is skipped rather than written, so its tag is absent from the output;
        // readFrom copes because each read passes false for required.
        if (this.title != null) {
            outputStream.write(this.title, 1);
        }

        if (this.desc != null) {
            outputStream.write(this.desc, 2);
        }

        if (this.indateDesc != null) {
            outputStream.write(this.indateDesc, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current vipType is the fallback, so a missing tag 0 keeps the prior value, which is
        // 0 on a fresh object.
        this.vipType = inputStream.read(this.vipType, 0, false);
        this.title = inputStream.readString(1, false);
        this.desc = inputStream.readString(2, false);
        this.indateDesc = inputStream.readString(3, false);
    }
}
