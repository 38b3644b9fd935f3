/*
 * Carries a request body naming a comic, section and picture by string id together with one
 * SDanmuDetail, encoded as a JCE struct at tags 0 to 3. Every field is written without a null
 * check and read back as required, so a complete message always holds all four tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PostDanmuReqBody extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Decoding template for danmu; it only tells the reader which struct type to build.
     */
    static SDanmuDetail cache_danmu;
    public String comicId;
    public String sectionId;
    public String picId;
    public SDanmuDetail danmu;

    public PostDanmuReqBody() {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmu = null;
    }

    /**
     * These constructors fill the string ids in tag order and leave danmu null unless all four
     * arguments are given.
     */
    public PostDanmuReqBody(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmu = null;
        this.comicId = comicId;
    }

    public PostDanmuReqBody(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmu = null;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public PostDanmuReqBody(String comicId, String sectionId, String picId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmu = null;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public PostDanmuReqBody(String comicId, String sectionId, String picId, SDanmuDetail danmu) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmu = null;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmu = danmu;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.comicId, 0);
        outputStream.write(this.sectionId, 1);
        outputStream.write(this.picId, 2);
        // danmu is written as it stands, so objects made by the shorter constructors reach this
        // line with a null danmu unless it was assigned afterwards.
        outputStream.write(this.danmu, 3);
    }

    static {
        cache_danmu = new SDanmuDetail();
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read is required, so a stream lacking any of tags 0 to 3 is rejected; the fields
        // read before the missing tag have already been replaced by then.
        this.comicId = inputStream.readString(0, true);
        this.sectionId = inputStream.readString(1, true);
        this.picId = inputStream.readString(2, true);
        this.danmu = (SDanmuDetail) inputStream.read(cache_danmu, 3, true);
    }
}
