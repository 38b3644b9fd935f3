/*
 * Records a reading position within a section as a JCE struct: section id, picture id, an int
 * offset_y, a long readTs and an int sectionSeq, under tags 0 to 4. writeTo and readFrom use the
 * same tag numbers, which follow the constructor parameter order rather than the field
 * declarations.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSectionReaded extends JceStruct {
    private static final long serialVersionUID = 0;
    public String picId = "";
    /**
     * The only long field, written with the long overload at tag 3 and read back into a long by
     * readFrom.
     */
    public long readTs = 0;
    public int sectionSeq = 0;
    public String sectionId = "";
    public int offset_y = 0;

    public SSectionReaded() {
    }

    public SSectionReaded(String sectionId) {
        this.sectionId = sectionId;
    }

    public SSectionReaded(String sectionId, String picId) {
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SSectionReaded(String sectionId, String picId, int offset_y) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
    }

    public SSectionReaded(String sectionId, String picId, int offset_y, long readTs) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
    }

    public SSectionReaded(String sectionId, String picId, int offset_y, long readTs, int sectionSeq) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.sectionSeq = sectionSeq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two id strings are skipped when null, while the three numbers are always written.
        String sectionIdValue = this.sectionId;
        if (sectionIdValue != null) {
            _os.write(sectionIdValue, 0);
        }
        String picIdValue = this.picId;
        if (picIdValue != null) {
            _os.write(picIdValue, 1);
        }
        _os.write(this.offset_y, 2);
        _os.write(this.readTs, 3);
        _os.write(this.sectionSeq, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing numeric tag leaves that field at its current value, so a reused instance keeps
        // the previous read's numbers, while the strings are always replaced.
        this.sectionId = _is.readString(0, false);
        this.picId = _is.readString(1, false);
        this.offset_y = _is.read(this.offset_y, 2, false);
        this.readTs = _is.read(this.readTs, 3, false);
        this.sectionSeq = _is.read(this.sectionSeq, 4, false);
    }
}
