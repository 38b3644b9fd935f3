/*
 * Holds a section query's two identifier strings and two integers, and converts them to and from
 * the JCE tagged binary format under tags 0 to 3. writeTo and readFrom use the same tag numbers,
 * which must also match whatever peer reads or writes this message.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQuerySectionDetailReq extends JceStruct  {
    private static final long serialVersionUID = 0L;
    public String comicId;
    public String sectionId;
    public int iShared;
    public int source;

    public SQuerySectionDetailReq() {
        this.comicId = "";
        this.sectionId = "";
        this.iShared = 0;
        this.source = 0;
    }

    /**
     * Each constructor first resets all four fields to their defaults, then overwrites the leading
     * fields it receives, in tag order.
     */
    public SQuerySectionDetailReq(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.iShared = 0;
        this.source = 0;
        this.comicId = comicId;
    }

    public SQuerySectionDetailReq(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.iShared = 0;
        this.source = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SQuerySectionDetailReq(String comicId, String sectionId, int iShared) {
        this.comicId = "";
        this.sectionId = "";
        this.iShared = 0;
        this.source = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.iShared = iShared;
    }

    public SQuerySectionDetailReq(String comicId, String sectionId, int iShared, int source) {
        this.comicId = "";
        this.sectionId = "";
        this.iShared = 0;
        this.source = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.iShared = iShared;
        this.source = source;
    }

    /**
     * Writes every field unconditionally, in ascending tag order, because readFrom treats the two
     * strings as required.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.comicId, 0);
        _os.write(this.sectionId, 1);
        _os.write(this.iShared, 2);
        _os.write(this.source, 3);
    }

    /**
     * If either string tag 0 or 1 is missing, decoding fails. Tags 2 and 3 are optional and fall
     * back to the current field values, which are 0 on a freshly constructed object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.sectionId = _is.readString(1, true);
        this.iShared = _is.read(this.iShared, 2, false);
        this.source = _is.read(this.source, 3, false);
    }
}
