/*
 * Carries a reading position to save, made of comic, section and picture ids, a vertical offset, a
 * long timestamp, a type and several string fields, and serializes it as JCE tags 0 through 10.
 * writeTo and readFrom walk the fields in the same tag order. That order differs from the order in
 * which the fields are declared, so the tags, not the declarations, define the wire layout. The
 * constructors fill a growing prefix of that tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSaveReadProgressReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The string fields default to empty text, so they are written unless a caller sets them to
     * null.
     */
    public String comicId = "";
    public String detailpage_from = "";
    public String land_page = "";
    public String mod = "";
    /**
     * offset_y, readTs and type are primitives, so a zero is still written and cannot be told
     * apart from an unset value.
     */
    public int offset_y = 0;
    public String obj_ownerid = "";
    public String picId = "";
    public long readTs = 0;
    public String readParams = "";
    public String sectionId = "";
    public int type = 0;

    public SSaveReadProgressReq() {
    }

    /**
     * Each constructor extends the previous one by the next field in tag order, from comicId up to
     * readParams. For example, the four-argument form sets tags 0 to 3 and leaves readTs and type
     * at 0 and the remaining strings empty.
     */
    public SSaveReadProgressReq(String comicId) {
        this.comicId = comicId;
    }

    public SSaveReadProgressReq(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs, int type) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.type = type;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs, int type, String land_page) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.type = type;
        this.land_page = land_page;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs, int type, String land_page, String detailpage_from) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.type = type;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs, int type, String land_page, String detailpage_from, String mod) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.type = type;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs, int type, String land_page, String detailpage_from, String mod, String obj_ownerid) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.type = type;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
    }

    public SSaveReadProgressReq(String comicId, String sectionId, String picId, int offset_y, long readTs, int type, String land_page, String detailpage_from, String mod, String obj_ownerid, String readParams) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.type = type;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
        this.readParams = readParams;
    }

    /**
     * Eight string fields are written only when non-null, while offset_y, readTs and type always
     * go out under tags 3, 4 and 5. For example, with sectionId set to null the output holds tags
     * 0 and 2 through 10 but no tag 1.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.comicId != null) {
            jceOutputStream.write(this.comicId, 0);
        }
        if (this.sectionId != null) {
            jceOutputStream.write(this.sectionId, 1);
        }
        if (this.picId != null) {
            jceOutputStream.write(this.picId, 2);
        }
        jceOutputStream.write(this.offset_y, 3);
        // readTs is written as a long, and readFrom reads it back as a long under the same tag 4.
        jceOutputStream.write(this.readTs, 4);
        jceOutputStream.write(this.type, 5);
        if (this.land_page != null) {
            jceOutputStream.write(this.land_page, 6);
        }
        if (this.detailpage_from != null) {
            jceOutputStream.write(this.detailpage_from, 7);
        }
        if (this.mod != null) {
            jceOutputStream.write(this.mod, 8);
        }
        if (this.obj_ownerid != null) {
            jceOutputStream.write(this.obj_ownerid, 9);
        }
        if (this.readParams != null) {
            jceOutputStream.write(this.readParams, 10);
        }
    }

    /**
     * Every tag is read as optional. The three numeric fields pass their current values in as
     * fallbacks, so a missing tag leaves the value the object already had. Each string field takes
     * whatever readString returns for its tag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.comicId = jceInputStream.readString(0, false);
        this.sectionId = jceInputStream.readString(1, false);
        this.picId = jceInputStream.readString(2, false);
        this.offset_y = jceInputStream.read(this.offset_y, 3, false);
        this.readTs = jceInputStream.read(this.readTs, 4, false);
        this.type = jceInputStream.read(this.type, 5, false);
        this.land_page = jceInputStream.readString(6, false);
        this.detailpage_from = jceInputStream.readString(7, false);
        this.mod = jceInputStream.readString(8, false);
        this.obj_ownerid = jceInputStream.readString(9, false);
        this.readParams = jceInputStream.readString(10, false);
    }
}
