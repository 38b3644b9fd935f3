/*
 * Request struct with comicID at tag 0 and reqNum at tag 1. Unlike SGetComicPersonalRecommendReq,
 * comicID is written without a null check and is required on read. reqNum stays optional and keeps
 * its current value, 0 by default, when absent.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPersonalRecommendReq extends JceStruct {
    public String comicID = "";
    public long reqNum = 0;

    public SGetPersonalRecommendReq() {
    }

    public SGetPersonalRecommendReq(String comicID, long reqNum) {
        this.comicID = comicID;
        this.reqNum = reqNum;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comicID, 0);
        jceOutputStream.write(this.reqNum, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comicID = jceInputStream.readString(0, true);
        this.reqNum = jceInputStream.read(this.reqNum, 1, false);
    }
}
