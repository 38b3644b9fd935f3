/*
 * Describes one page of a danmu query for a comic, section and picture as JCE tags 0 to 5. It is
 * also the element type of the list in QueryDanmuBatchReqBody. The three ids are mandatory on both
 * sides, while lastDanmuId, num and page_idx are optional and fall back to field defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryDanmuReqBody extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String lastDanmuId = "";
    /**
     * Stays 30 when no constructor sets it. readFrom passes the current value as the default, so a
     * message without tag 4 leaves 30 on a fresh instance.
     */
    public int num = 30;
    public long page_idx = 0;
    public String picId = "";
    public String sectionId = "";

    public QueryDanmuReqBody() {
    }

    /**
     * Arguments follow tag order. For example, QueryDanmuReqBody(c, s, p) sets the three ids and
     * leaves lastDanmuId "", num 30 and page_idx 0.
     */
    public QueryDanmuReqBody(String comicId, String sectionId, String picId, String lastDanmuId, int num, long page_idx) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.lastDanmuId = lastDanmuId;
        this.num = num;
        this.page_idx = page_idx;
    }

    public QueryDanmuReqBody(String comicId, String sectionId, String picId, String lastDanmuId, int num) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.lastDanmuId = lastDanmuId;
        this.num = num;
    }

    public QueryDanmuReqBody(String comicId, String sectionId, String picId, String lastDanmuId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.lastDanmuId = lastDanmuId;
    }

    public QueryDanmuReqBody(String comicId, String sectionId, String picId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public QueryDanmuReqBody(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public QueryDanmuReqBody(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.comicId, 0);
        os.write(this.sectionId, 1);
        os.write(this.picId, 2);
        if (this.lastDanmuId != null) {
            os.write(this.lastDanmuId, 3);
        }
        os.write(this.num, 4);
        os.write(this.page_idx, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.comicId = is.readString(0, true);
        this.sectionId = is.readString(1, true);
        this.picId = is.readString(2, true);
        this.lastDanmuId = is.readString(3, false);
        this.num = is.read(this.num, 4, false);
        this.page_idx = is.read(this.page_idx, 5, false);
    }
}
