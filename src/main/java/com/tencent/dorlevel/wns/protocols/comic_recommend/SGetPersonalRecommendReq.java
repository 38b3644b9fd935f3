package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Shares its tags with SGetComicPersonalRecommendReq, yet writes comicID without a null check.
 */
public final class SGetPersonalRecommendReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicID = "";
    public long reqNum = 0;

    public SGetPersonalRecommendReq() {
    }

    public SGetPersonalRecommendReq(String comicID) {
        this.comicID = comicID;
    }

    public SGetPersonalRecommendReq(String comicID, long reqNum) {
        this.comicID = comicID;
        this.reqNum = reqNum;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.comicID, 0);
        output.O000000o(this.reqNum, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // comicID is read with the flag set. reqNum is read with it cleared, passing in its
        // current value, 0 by default.
        this.comicID = input.O000000o(0, true);
        this.reqNum = input.O000000o(this.reqNum, 1, false);
    }
}
