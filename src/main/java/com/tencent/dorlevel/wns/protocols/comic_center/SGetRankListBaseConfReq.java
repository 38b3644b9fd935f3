package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * All three ints are always written, so zero defaults still go out as fields 0, 1 and 2.
 */
public final class SGetRankListBaseConfReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int comicType;
    public int pageNum;
    public int rankId;

    public SGetRankListBaseConfReq() {
        this.rankId = 0;
        this.pageNum = 0;
        this.comicType = 0;
    }

    public SGetRankListBaseConfReq(int rankId) {
        this.pageNum = 0;
        this.comicType = 0;
        this.rankId = rankId;
    }

    public SGetRankListBaseConfReq(int rankId, int pageNum) {
        this.comicType = 0;
        this.rankId = rankId;
        this.pageNum = pageNum;
    }

    public SGetRankListBaseConfReq(int rankId, int pageNum, int comicType) {
        this.rankId = rankId;
        this.pageNum = pageNum;
        this.comicType = comicType;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.rankId, 0);
        _os.O000000o(this.pageNum, 1);
        _os.O000000o(this.comicType, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Each read passes the field's current value first. For a fresh instance that value is the
        // constructor's 0.
        this.rankId = _is.O000000o(this.rankId, 0, false);
        this.pageNum = _is.O000000o(this.pageNum, 1, false);
        this.comicType = _is.O000000o(this.comicType, 2, false);
    }
}
