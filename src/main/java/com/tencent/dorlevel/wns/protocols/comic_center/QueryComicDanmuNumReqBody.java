/*
 * Requests a danmu count for a comic, section and picture id, encoded as three JCE strings under
 * tags 0, 1 and 2. Both directions treat all three fields as mandatory.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryComicDanmuNumReqBody extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String picId = "";
    public String sectionId = "";

    public QueryComicDanmuNumReqBody() {
    }

    public QueryComicDanmuNumReqBody(String comicId, String sectionId, String picId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public QueryComicDanmuNumReqBody(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public QueryComicDanmuNumReqBody(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.comicId, 0);
        os.write(this.sectionId, 1);
        os.write(this.picId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.comicId = is.readString(0, true);
        this.sectionId = is.readString(1, true);
        this.picId = is.readString(2, true);
    }
}
