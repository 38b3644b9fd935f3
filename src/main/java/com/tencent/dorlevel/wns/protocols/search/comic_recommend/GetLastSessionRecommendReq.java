/*
 * Request struct with a single comicId string at tag 0, which writeTo always writes and readFrom
 * requires, so a stream without tag 0 cannot be decoded into it.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetLastSessionRecommendReq extends JceStruct {
    public String comicId = "";

    public GetLastSessionRecommendReq() {
    }

    public GetLastSessionRecommendReq(String comicId) {
        this.comicId = comicId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comicId, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comicId = jceInputStream.readString(0, true);
    }
}
