/*
 * Encodes one recommendation entry as two JCE fields: the string sId at tag 0 and the int iStatus
 * at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommendItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iStatus = 0;
    public String sId = "";

    public SRecommendItem() {
    }

    public SRecommendItem(String sId) {
        this.sId = sId;
    }

    public SRecommendItem(String sId, int iStatus) {
        this.sId = sId;
        this.iStatus = iStatus;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Both fields are written without a null check, in the same tag order that readFrom
        // expects.
        output.write(this.sId, 0);
        output.write(this.iStatus, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tag 0 is read as required (true), matching writeTo, which always emits it; iStatus
        // passes its current value as the default, 0 for a fresh object.
        this.sId = input.readString(0, true);
        this.iStatus = input.read(this.iStatus, 1, false);
    }
}
