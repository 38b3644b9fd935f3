/*
 * Request struct with a comicID string at tag 0 and a long reqNum at tag 1. writeTo omits comicID
 * when null, and readFrom treats both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicPersonalRecommendReq extends JceStruct {
    public long reqNum;
    public String comicID = "";

    public SGetComicPersonalRecommendReq() {
        this.reqNum = 0L;
    }

    /**
     * Arguments come in tag order, comicID then reqNum. The initial zeroing of reqNum is
     * immediately overwritten by the argument.
     */
    public SGetComicPersonalRecommendReq(String comicID, long reqNum) {
        this.reqNum = 0L;
        this.comicID = comicID;
        this.reqNum = reqNum;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.comicID != null) {
            jceOutputStream.write(this.comicID, 0);
        }
        jceOutputStream.write(this.reqNum, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comicID = jceInputStream.readString(0, false);
        this.reqNum = jceInputStream.read(this.reqNum, 1, false);
    }
}
