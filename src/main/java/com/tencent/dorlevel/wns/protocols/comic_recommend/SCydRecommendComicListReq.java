package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with a single count, reqNum, under tag 0. Because it is a long, the long overloads are
 * chosen on write and read.
 */
public final class SCydRecommendComicListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long reqNum = 0;

    public SCydRecommendComicListReq() {
    }

    public SCydRecommendComicListReq(long reqNum) {
        this.reqNum = reqNum;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.reqNum, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Read with the flag cleared, passing in the current value, 0 for a new object.
        this.reqNum = input.O000000o(this.reqNum, 0, false);
    }
}
