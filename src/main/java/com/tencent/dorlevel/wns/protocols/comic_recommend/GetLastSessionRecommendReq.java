package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request carrying one comic id under tag 0; writeTo and readFrom must keep the same number.
 */
public final class GetLastSessionRecommendReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicId = "";

    public GetLastSessionRecommendReq() {
    }

    public GetLastSessionRecommendReq(String comicId) {
        this.comicId = comicId;
    }

    /**
     * comicId is written with no null check, unlike the guarded strings elsewhere in this package.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.comicId, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.comicId = input.O000000o(0, true);
    }
}
