/*
 * Request struct carrying only reqNum, a long written at tag 0 and read back as optional. An empty
 * stream therefore decodes with reqNum left at its current value, which is 0 on a new object.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCydRecommendComicListReq extends JceStruct {
    public long reqNum;

    public SCydRecommendComicListReq() {
        this.reqNum = 0L;
    }

    public SCydRecommendComicListReq(long reqNum) {
        this.reqNum = 0L;
        this.reqNum = reqNum;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reqNum, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.reqNum = jceInputStream.read(this.reqNum, 0, false);
    }
}
