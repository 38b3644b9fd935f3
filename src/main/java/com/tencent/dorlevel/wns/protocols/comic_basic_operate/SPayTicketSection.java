/*
 * Small JCE struct pairing a section ID string under tag 0 with an integer validTime under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayTicketSection extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String sectionId = "";
    public int validTime = 0;

    public SPayTicketSection() {
    }

    public SPayTicketSection(String sectionId) {
        this.sectionId = sectionId;
    }

    public SPayTicketSection(String sectionId, int validTime) {
        this.sectionId = sectionId;
        this.validTime = validTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // sectionId is omitted when null; validTime is always written.
        if (null != this.sectionId) {
            _os.write(this.sectionId, 0);
        }
        _os.write(this.validTime, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; a missing tag 1 leaves validTime at its current value, 0 by
        // default.
        this.sectionId = _is.readString(0, false);
        this.validTime = _is.read(this.validTime, 1, false);
    }
}
