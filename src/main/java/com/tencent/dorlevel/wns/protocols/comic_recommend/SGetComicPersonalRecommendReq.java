/*
 * Request naming a comic id (tag 0) and a requested count (tag 1), both optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicPersonalRecommendReq extends JceStruct {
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
    public void writeTo(JceOutputStream output) {
        // comicID is skipped when null, unlike in SGetPersonalRecommendReq, which writes it
        // unconditionally and requires it on read.
        if (this.comicID != null) {
            output.write(this.comicID, 0);
        }
        output.write(this.reqNum, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.comicID = input.readString(0, false);
        // An absent tag 1 leaves reqNum unchanged, which is 0 on a fresh request.
        this.reqNum = input.read(this.reqNum, 1, false);
    }
}
