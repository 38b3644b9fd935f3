/*
 * Carries the reply to a danmu post: a result code and message, video and section ids, a danmu id
 * and a total, in JCE tags 0 to 5. writeTo emits the tags in order and skips null strings, and
 * readFrom reads them all as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PostVideoDanmuRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String danmuId = "";
    public String errmsg = "";
    public int ret = 0;
    public String sectionId = "";
    public long total = 0;
    public String videoId = "";

    public PostVideoDanmuRsp() {
    }

    /**
     * Parameters follow tag order, ret at 0 through total at 5, not the field declaration order.
     * Each shorter overload drops the last parameter, so PostVideoDanmuRsp(ret) leaves every
     * string "" and total 0.
     */
    public PostVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, String danmuId, long total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuId = danmuId;
        this.total = total;
    }

    public PostVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, String danmuId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuId = danmuId;
    }

    public PostVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
    }

    public PostVideoDanmuRsp(int ret, String errmsg, String videoId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
    }

    public PostVideoDanmuRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public PostVideoDanmuRsp(int ret) {
        this.ret = ret;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        if (this.videoId != null) {
            os.write(this.videoId, 2);
        }
        if (this.sectionId != null) {
            os.write(this.sectionId, 3);
        }
        if (this.danmuId != null) {
            os.write(this.danmuId, 4);
        }
        os.write(this.total, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.videoId = is.readString(2, false);
        this.sectionId = is.readString(3, false);
        this.danmuId = is.readString(4, false);
        this.total = is.read(this.total, 5, false);
    }
}
