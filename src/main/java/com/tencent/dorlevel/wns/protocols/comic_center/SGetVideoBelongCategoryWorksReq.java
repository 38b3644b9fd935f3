/*
 * Request naming a video and a count, serialized as JCE tag 0 (videoId) and tag 1 (total).
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVideoBelongCategoryWorksReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String videoId;
    public int total;

    /**
     * total defaults to 10, so a default-built request still sends 10 under tag 1.
     */
    public SGetVideoBelongCategoryWorksReq() {
        this.videoId = "";
        this.total = 10;
    }

    public SGetVideoBelongCategoryWorksReq(String videoId) {
        this.videoId = "";
        this.total = 10;
        this.videoId = videoId;
    }

    public SGetVideoBelongCategoryWorksReq(String videoId, int total) {
        this.videoId = "";
        this.total = 10;
        this.videoId = videoId;
        this.total = total;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.videoId != null) {
            _os.write(this.videoId, 0);
        }

        _os.write(this.total, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.videoId = _is.readString(0, false);
        // If tag 1 is missing when reading into a fresh instance, total stays at 10.
        this.total = _is.read(this.total, 1, false);
    }
}
