/*
 * Paged query for the danmaku of one video section, encoded as a JCE struct with tags 0 to 4.
 * writeTo skips null strings and always writes the three numbers, and readFrom reads every tag as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryVideoDanmuReq extends JceStruct {
    public String videoId = "";
    public String sectionId = "";
    public long offsetTs = 0L;
    public long page_idx = 0L;
    /**
     * Starts at -1, unlike the zero defaults of the other numbers, and is written as-is on every
     * writeTo.
     */
    public int page_size = -1;

    public QueryVideoDanmuReq() {
    }

    public QueryVideoDanmuReq(String videoId, String sectionId, long offsetTs, long page_idx, int page_size) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.offsetTs = offsetTs;
        this.page_idx = page_idx;
        this.page_size = page_size;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.videoId) {
            _os.write(this.videoId, 0);
        }
        if (null != this.sectionId) {
            _os.write(this.sectionId, 1);
        }
        _os.write(this.offsetTs, 2);
        _os.write(this.page_idx, 3);
        _os.write(this.page_size, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.videoId = _is.readString(0, false);
        this.sectionId = _is.readString(1, false);
        this.offsetTs = _is.read(this.offsetTs, 2, false);
        this.page_idx = _is.read(this.page_idx, 3, false);
        this.page_size = _is.read(this.page_size, 4, false);
    }
}
