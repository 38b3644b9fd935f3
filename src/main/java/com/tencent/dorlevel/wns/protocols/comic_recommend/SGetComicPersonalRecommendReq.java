package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Same tags as SGetPersonalRecommendReq (comicID at 0, reqNum at 1), but here comicID is
 * null-guarded on write and read with the flag cleared.
 */
public final class SGetComicPersonalRecommendReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicID = "";
    public long reqNum = 0;

    public SGetComicPersonalRecommendReq() {
    }

    public SGetComicPersonalRecommendReq(String comicID) {
        this.comicID = comicID;
    }

    public SGetComicPersonalRecommendReq(String comicID, long reqNum) {
        this.comicID = comicID;
        this.reqNum = reqNum;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null comicID leaves tag 0 out; reqNum is always written.
        if (this.comicID != null) {
            output.O000000o(this.comicID, 0);
        }
        output.O000000o(this.reqNum, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.comicID = input.O000000o(0, false);
        this.reqNum = input.O000000o(this.reqNum, 1, false);
    }
}
