package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetRankListConfReq extends O0000Oo0 {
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
    public void writeTo(O0000OOo _os) {
        // Both ints are always written, pageId as field 0 and pageNum as field 1, matching
        // readFrom.
        _os.O000000o(this.pageId, 0);
        _os.O000000o(this.pageNum, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.pageId = _is.O000000o(this.pageId, 0, false);
        this.pageNum = _is.O000000o(this.pageNum, 1, false);
    }
}
