/*
 * Pairs a string id at tag 0 with an int at tag 1 for JCE encoding; neither tag is required when
 * reading.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVirtualDependState
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iOuterId = 0;
    public String sId = "";

    public SVirtualDependState() {
    }

    public SVirtualDependState(String sId) {
        this.sId = sId;
    }

    public SVirtualDependState(String sId, int iOuterId) {
        this.sId = sId;
        this.iOuterId = iOuterId;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sId = inputStream.readString(0, false);
        // If tag 1 is absent, iOuterId keeps its current value, which is 0 on a fresh object.
        this.iOuterId = inputStream.read(this.iOuterId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null sId omits tag 0, while iOuterId is always written.
        if (this.sId != null) {
            outputStream.write(this.sId, 0);
        }
        outputStream.write(this.iOuterId, 1);
    }
}
