/*
 * Request naming a comic id (tag 0, required) and a count (tag 1, optional).
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPersonalRecommendReq extends JceStruct {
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
    public void writeTo(JceOutputStream output) {
        // comicID is written with no null check, and the reader below treats tag 0 as required, so
        // a message without it fails to decode.
        output.write(this.comicID, 0);
        output.write(this.reqNum, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.comicID = input.readString(0, true);
        // An absent tag 1 keeps reqNum's current value.
        this.reqNum = input.read(this.reqNum, 1, false);
    }
}
