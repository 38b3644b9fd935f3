/*
 * Carries a request for the danmu of a video section, paged by offsetTs, page_idx and page_size,
 * and serializes it to and from JCE tags 0 to 4. The two string fields are written only when
 * non-null. Every read is marked optional, so absent tags do not stop decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryVideoDanmuReq extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * page_size defaults to -1 while the other numbers default to 0; each constructor resets these
     * before applying its arguments.
     */
    public QueryVideoDanmuReq() {
        this.videoId = "";
        this.sectionId = "";
        this.offsetTs = 0L;
        this.page_idx = 0L;
        this.page_size = -1;
    }

    public String videoId;
    public String sectionId;
    public long offsetTs;
    public long page_idx;
    public int page_size;

    public QueryVideoDanmuReq(String videoId) {
        this.videoId = "";
        this.sectionId = "";
        this.offsetTs = 0L;
        this.page_idx = 0L;
        this.page_size = -1;
        this.videoId = videoId;
    }

    public QueryVideoDanmuReq(String videoId, String sectionId) {
        this.videoId = "";
        this.sectionId = "";
        this.offsetTs = 0L;
        this.page_idx = 0L;
        this.page_size = -1;
        this.videoId = videoId;
        this.sectionId = sectionId;
    }

    public QueryVideoDanmuReq(String videoId, String sectionId, long offsetTs) {
        this.videoId = "";
        this.sectionId = "";
        this.offsetTs = 0L;
        this.page_idx = 0L;
        this.page_size = -1;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.offsetTs = offsetTs;
    }

    public QueryVideoDanmuReq(String videoId, String sectionId, long offsetTs, long page_idx) {
        this.videoId = "";
        this.sectionId = "";
        this.offsetTs = 0L;
        this.page_idx = 0L;
        this.page_size = -1;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.offsetTs = offsetTs;
        this.page_idx = page_idx;
    }

    public QueryVideoDanmuReq(String videoId, String sectionId, long offsetTs, long page_idx, int page_size) {
        this.videoId = "";
        this.sectionId = "";
        this.offsetTs = 0L;
        this.page_idx = 0L;
        this.page_size = -1;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.offsetTs = offsetTs;
        this.page_idx = page_idx;
        this.page_size = page_size;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null videoId leaves tag 0 out of the stream entirely instead of writing an empty
        // string, which readFrom tolerates because tag 0 is optional there.
        if(null != this.videoId) {
            _os.write(this.videoId, 0);
        }

        if(null != this.sectionId) {
            _os.write(this.sectionId, 1);
        }

        // The three numeric fields are primitives, so they are written unconditionally.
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
        // Passing the current page_size selects the int overload and is the value kept when tag 4
        // is absent, so a default-built request still has -1.
        this.page_size = _is.read(this.page_size, 4, false);
    }
}
