/*
 * Holds the reply to a save-progress call: the stored position (comic, section name and id,
 * picture, timestamp, offset and two sequence numbers) plus a result code ret and errmsg, encoded
 * as JCE tags 0 to 9. writeTo and readFrom use the same tag for each field. The layout differs
 * from the request's: here tag 1 is the section name and offset_y sits at tag 5 instead of 3.
 * Mixing up the two classes would therefore decode fields into the wrong slots.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSaveReadProgressRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String comicSectionName = "";
    public String errmsg = "";
    public int offset_y = 0;
    public String picId = "";
    public int picSeq = 0;
    public int ret = 0;
    public long readTs = 0;
    public int sectionSeq = 0;
    public String sectionId = "";

    public SSaveReadProgressRsp() {
    }

    /**
     * The constructors take fields in tag order from comicId up to errmsg, and the ten-argument
     * form sets every field. Fields not passed keep their defaults of empty text or zero.
     */
    public SSaveReadProgressRsp(String comicId) {
        this.comicId = comicId;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId, long readTs) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
        this.readTs = readTs;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId, long readTs, int offset_y) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
        this.readTs = readTs;
        this.offset_y = offset_y;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId, long readTs, int offset_y, int picSeq) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
        this.readTs = readTs;
        this.offset_y = offset_y;
        this.picSeq = picSeq;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId, long readTs, int offset_y, int picSeq, int sectionSeq) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
        this.readTs = readTs;
        this.offset_y = offset_y;
        this.picSeq = picSeq;
        this.sectionSeq = sectionSeq;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId, long readTs, int offset_y, int picSeq, int sectionSeq, int ret) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
        this.readTs = readTs;
        this.offset_y = offset_y;
        this.picSeq = picSeq;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
    }

    public SSaveReadProgressRsp(String comicId, String comicSectionName, String sectionId, String picId, long readTs, int offset_y, int picSeq, int sectionSeq, int ret, String errmsg) {
        this.comicId = comicId;
        this.comicSectionName = comicSectionName;
        this.sectionId = sectionId;
        this.picId = picId;
        this.readTs = readTs;
        this.offset_y = offset_y;
        this.picSeq = picSeq;
        this.sectionSeq = sectionSeq;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * The four leading strings and errmsg are skipped when null. readTs, offset_y, picSeq,
     * sectionSeq and ret are always written, so a default-built response still carries every tag,
     * with empty strings and zeros.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.comicId != null) {
            jceOutputStream.write(this.comicId, 0);
        }
        if (this.comicSectionName != null) {
            jceOutputStream.write(this.comicSectionName, 1);
        }
        if (this.sectionId != null) {
            jceOutputStream.write(this.sectionId, 2);
        }
        if (this.picId != null) {
            jceOutputStream.write(this.picId, 3);
        }
        jceOutputStream.write(this.readTs, 4);
        jceOutputStream.write(this.offset_y, 5);
        jceOutputStream.write(this.picSeq, 6);
        jceOutputStream.write(this.sectionSeq, 7);
        jceOutputStream.write(this.ret, 8);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 9);
        }
    }

    /**
     * All tags are optional. Tags 4 to 8 are read with the field's current value as fallback, so
     * on a reused object a missing tag keeps the number from before the call.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.comicId = jceInputStream.readString(0, false);
        this.comicSectionName = jceInputStream.readString(1, false);
        this.sectionId = jceInputStream.readString(2, false);
        this.picId = jceInputStream.readString(3, false);
        // readTs is read as a long to match the long written under tag 4.
        this.readTs = jceInputStream.read(this.readTs, 4, false);
        this.offset_y = jceInputStream.read(this.offset_y, 5, false);
        this.picSeq = jceInputStream.read(this.picSeq, 6, false);
        this.sectionSeq = jceInputStream.read(this.sectionSeq, 7, false);
        this.ret = jceInputStream.read(this.ret, 8, false);
        this.errmsg = jceInputStream.readString(9, false);
    }
}
