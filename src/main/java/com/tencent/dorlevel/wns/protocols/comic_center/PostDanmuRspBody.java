/*
 * Carries a reply body with the comic, section and picture ids, a danmuId, and a status code with
 * message, encoded as a JCE struct at tags 0 to 5. The four ids are always written and are
 * required on read. ret and errmsg are optional when reading, and errmsg is written only when it
 * is non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PostDanmuRspBody extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicId;
    public String sectionId;
    public String picId;
    public String danmuId;
    public int ret;
    public String errmsg;

    public PostDanmuRspBody() {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
    }

    /**
     * Each constructor resets all six fields to the no-argument defaults, then overwrites a
     * leading run of them in tag order, so errmsg can only be set here by the six-argument form.
     */
    public PostDanmuRspBody(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
        this.comicId = comicId;
    }

    public PostDanmuRspBody(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public PostDanmuRspBody(String comicId, String sectionId, String picId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public PostDanmuRspBody(String comicId, String sectionId, String picId, String danmuId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuId = danmuId;
    }

    public PostDanmuRspBody(String comicId, String sectionId, String picId, String danmuId, int ret) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuId = danmuId;
        this.ret = ret;
    }

    public PostDanmuRspBody(String comicId, String sectionId, String picId, String danmuId, int ret, String errmsg) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuId = "";
        this.ret = 0;
        this.errmsg = "";
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuId = danmuId;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.comicId, 0);
        outputStream.write(this.sectionId, 1);
        outputStream.write(this.picId, 2);
        outputStream.write(this.danmuId, 3);
        // ret is always written, even when it still holds the default 0, so a reader always finds
        // tag 4 in output from this class.
        outputStream.write(this.ret, 4);
        // A null errmsg drops tag 5 from the stream rather than sending an empty string.
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // A stream missing any of tags 0 to 3 is rejected here, before ret or errmsg are read.
        this.comicId = inputStream.readString(0, true);
        this.sectionId = inputStream.readString(1, true);
        this.picId = inputStream.readString(2, true);
        this.danmuId = inputStream.readString(3, true);
        // ret gets its current value as the default, so a reply without tag 4 keeps 0 on a fresh
        // object. errmsg below takes no default and does not keep its old text when tag 5 is
        // absent.
        this.ret = inputStream.read(this.ret, 4, false);
        this.errmsg = inputStream.readString(5, false);
    }
}
