/*
 * Reply to a danmaku post as a JCE struct: a status code and message, the echoed video and section
 * ids, the new danmaku id and a count. writeTo and readFrom use tags 0 to 5 in the same order, and
 * every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PostVideoDanmuRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public String videoId = "";
    public String sectionId = "";
    public String danmuId = "";
    public long total = 0L;

    public PostVideoDanmuRsp() {
    }

    public PostVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, String danmuId, long total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuId = danmuId;
        this.total = total;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret and total are always written; the four strings only when non-null.
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.videoId) {
            _os.write(this.videoId, 2);
        }
        if (null != this.sectionId) {
            _os.write(this.sectionId, 3);
        }
        if (null != this.danmuId) {
            _os.write(this.danmuId, 4);
        }
        _os.write(this.total, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric fields fall back to their current value when their tag is missing from the
        // input.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.videoId = _is.readString(2, false);
        this.sectionId = _is.readString(3, false);
        this.danmuId = _is.readString(4, false);
        this.total = _is.read(this.total, 5, false);
    }
}
