/*
 * Response struct with a result code at tag 0, a message at tag 1 and a list of SRecommendComic at
 * tag 2. Every tag is optional on read, and the message and list are dropped from the stream when
 * null.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicPersonalRecommendRsp extends JceStruct {
    /**
     * Static one-element template list. Its single empty SRecommendComic tells the input stream
     * which struct type to decode for each entry at tag 2.
     */
    static ArrayList<SRecommendComic> cache_data;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SRecommendComic> data = null;

    static {
        ArrayList<SRecommendComic> arrayList = new ArrayList<>();
        cache_data = arrayList;
        arrayList.add(new SRecommendComic());
    }

    public SGetComicPersonalRecommendRsp() {
    }

    public SGetComicPersonalRecommendRsp(int ret, String errmsg, ArrayList<SRecommendComic> data) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 2, false);
    }
}
