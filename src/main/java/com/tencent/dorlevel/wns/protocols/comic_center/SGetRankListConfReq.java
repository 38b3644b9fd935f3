/*
 * Holds a request for one page of rank-list settings, sending pageId and pageNum as JCE int tags 0
 * and 1. Both are always written and read as optional. The constructors set any field not given to
 * 0, so new SGetRankListConfReq(3) asks for pageId 3 and pageNum 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRankListConfReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int pageId;
    public int pageNum;

    public SGetRankListConfReq() {
        this.pageId = 0;
        this.pageNum = 0;
    }

    public SGetRankListConfReq(int pageId) {
        this.pageNum = 0;
        this.pageId = pageId;
    }

    public SGetRankListConfReq(int pageId, int pageNum) {
        this.pageId = pageId;
        this.pageNum = pageNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.pageId, 0);
        _os.write(this.pageNum, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pageId = _is.read(this.pageId, 0, false);
        this.pageNum = _is.read(this.pageNum, 1, false);
    }
}
