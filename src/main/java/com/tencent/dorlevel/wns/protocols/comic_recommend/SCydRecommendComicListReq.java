/*
 * Request asking for a count of recommended comics, carried as a long at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCydRecommendComicListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long reqNum = 0;

    public SCydRecommendComicListReq() {
    }

    public SCydRecommendComicListReq(long reqNum) {
        this.reqNum = reqNum;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.reqNum, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Optional read: without tag 0, reqNum keeps its current value, which is 0 on a fresh
        // object.
        this.reqNum = input.read(this.reqNum, 0, false);
    }
}
