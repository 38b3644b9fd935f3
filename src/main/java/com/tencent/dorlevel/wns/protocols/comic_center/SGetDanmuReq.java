/*
 * Request for danmu, encoded as a JCE struct. comicId, sectionId and picId occupy tags 0 to 2 and
 * are the only fields that readFrom marks required. lastDanmuId (tag 3) and num (tag 4) are
 * optional. writeTo emits the tags in ascending order and readFrom reads them in the same order.
 * The constructors fill fields left to right in that tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDanmuReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String lastDanmuId = "";
    public int num = 0;
    public String picId = "";
    public String sectionId = "";

    public SGetDanmuReq() {
    }

    /**
     * Each longer constructor adds the next field in tag order. Fields not passed stay at "" or 0,
     * and those defaults are what writeTo sends for the three always-written strings.
     */
    public SGetDanmuReq(String comicId) {
        this.comicId = comicId;
    }

    public SGetDanmuReq(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SGetDanmuReq(String comicId, String sectionId, String picId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SGetDanmuReq(String comicId, String sectionId, String picId, String lastDanmuId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.lastDanmuId = lastDanmuId;
    }

    public SGetDanmuReq(String comicId, String sectionId, String picId, String lastDanmuId, int num) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.lastDanmuId = lastDanmuId;
        this.num = num;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        // Tags 0 to 2 are written without a null check, unlike lastDanmuId. This matches readFrom,
        // which requires them.
        bodyWriter.write(this.comicId, 0);
        bodyWriter.write(this.sectionId, 1);
        bodyWriter.write(this.picId, 2);
        // A null lastDanmuId omits tag 3. The reader treats tag 3 as optional.
        if (this.lastDanmuId != null) {
            bodyWriter.write(this.lastDanmuId, 3);
        }
        // num is always written, so a 0 is sent explicitly rather than left out.
        bodyWriter.write(this.num, 4);
    }

    public void readFrom(JceInputStream bodyReader) {
        // The true flag makes tags 0, 1 and 2 required, so a body missing any of them fails to
        // decode. Every other struct in this package reads all its tags as optional.
        this.comicId = bodyReader.readString(0, true);
        this.sectionId = bodyReader.readString(1, true);
        this.picId = bodyReader.readString(2, true);
        // Tags 3 and 4 are optional. A missing tag 4 leaves num at its current value, which is 0
        // on a fresh instance.
        this.lastDanmuId = bodyReader.readString(3, false);
        this.num = bodyReader.read(this.num, 4, false);
    }
}
