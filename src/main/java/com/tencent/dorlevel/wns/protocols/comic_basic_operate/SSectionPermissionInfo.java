/*
 * Carries a section id and two integer flags, isPay and isVoucher, as a JCE struct written and
 * read under tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSectionPermissionInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sectionID = "";
    public int isPay = 0;
    public int isVoucher = 0;

    public SSectionPermissionInfo() {
    }

    public SSectionPermissionInfo(String sectionID) {
        this.sectionID = sectionID;
    }

    public SSectionPermissionInfo(String sectionID, int isPay) {
        this.sectionID = sectionID;
        this.isPay = isPay;
    }

    public SSectionPermissionInfo(String sectionID, int isPay, int isVoucher) {
        this.sectionID = sectionID;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sectionIDValue = this.sectionID;
        // A null sectionID is simply omitted, but the two ints are always written, so a reader
        // always finds tags 1 and 2.
        if (sectionIDValue != null) {
            _os.write(sectionIDValue, 0);
        }
        _os.write(this.isPay, 1);
        _os.write(this.isVoucher, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sectionID = _is.readString(0, false);
        // Each int read falls back to the field's current value when its tag is absent, so the 0
        // defaults survive on a fresh instance.
        this.isPay = _is.read(this.isPay, 1, false);
        this.isVoucher = _is.read(this.isVoucher, 2, false);
    }
}
