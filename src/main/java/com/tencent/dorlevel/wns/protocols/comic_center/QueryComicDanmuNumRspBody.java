/*
 * Holds the reply to a danmu count query in JCE tags 0 to 5: a result code and message,
 * totalCount, and the comic, section and picture ids. Constructors take leading parameters in that
 * tag order. writeTo skips null strings, and readFrom treats every tag as optional, keeping the
 * current value for missing numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryComicDanmuNumRspBody extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String errmsg = "";
    public String picId = "";
    public String sectionId = "";
    public int ret = 0;
    public int totalCount = 0;

    public QueryComicDanmuNumRspBody() {
    }

    /**
     * Parameters run in tag order, not in field declaration order: ret 0, errmsg 1, totalCount 2,
     * comicId 3, sectionId 4, picId 5. For example, the three-argument form sets ret, errmsg and
     * totalCount and leaves the three ids "".
     */
    public QueryComicDanmuNumRspBody(int ret, String errmsg, int totalCount, String comicId, String sectionId, String picId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalCount = totalCount;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public QueryComicDanmuNumRspBody(int ret, String errmsg, int totalCount, String comicId, String sectionId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalCount = totalCount;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public QueryComicDanmuNumRspBody(int ret, String errmsg, int totalCount, String comicId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalCount = totalCount;
        this.comicId = comicId;
    }

    public QueryComicDanmuNumRspBody(int ret, String errmsg, int totalCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalCount = totalCount;
    }

    public QueryComicDanmuNumRspBody(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public QueryComicDanmuNumRspBody(int ret) {
        this.ret = ret;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        os.write(this.totalCount, 2);
        if (this.comicId != null) {
            os.write(this.comicId, 3);
        }
        if (this.sectionId != null) {
            os.write(this.sectionId, 4);
        }
        if (this.picId != null) {
            os.write(this.picId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.totalCount = is.read(this.totalCount, 2, false);
        this.comicId = is.readString(3, false);
        this.sectionId = is.readString(4, false);
        this.picId = is.readString(5, false);
    }
}
