/*
 * Response struct carrying two status ints, a prompt string and a list of RecommendComic entries,
 * plus a result code and message. Tags 0 to 3 are required on read, while ret and errmsg at tags 4
 * and 5 are optional. A stream that ends after the list still decodes: ret keeps its current value
 * and errmsg takes readString's result.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetLastSessionRecommendRsp extends JceStruct {
    /**
     * Shared prototype list holding one empty RecommendComic. readFrom passes it to the input
     * stream as the template from which the type of each decoded element at tag 3 is taken.
     */
    static ArrayList<RecommendComic> cache_recommendComic;
    public int collectStatus = 0;
    public int status = 0;
    public String prompt = "";
    public ArrayList<RecommendComic> recommendComic = null;
    public int ret = 0;
    public String errmsg = "";

    static {
        ArrayList<RecommendComic> arrayList = new ArrayList<>();
        cache_recommendComic = arrayList;
        arrayList.add(new RecommendComic());
    }

    public GetLastSessionRecommendRsp() {
    }

    public GetLastSessionRecommendRsp(int collectStatus, int status, String prompt, ArrayList<RecommendComic> recommendComic, int ret, String errmsg) {
        this.collectStatus = collectStatus;
        this.status = status;
        this.prompt = prompt;
        this.recommendComic = recommendComic;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.collectStatus, 0);
        jceOutputStream.write(this.status, 1);
        jceOutputStream.write(this.prompt, 2);
        jceOutputStream.write(this.recommendComic, 3);
        jceOutputStream.write(this.ret, 4);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.collectStatus = jceInputStream.read(this.collectStatus, 0, true);
        this.status = jceInputStream.read(this.status, 1, true);
        this.prompt = jceInputStream.readString(2, true);
        // The list is required, so a missing tag 3 stops decoding. The raw ArrayList cast is
        // unchecked and relies on the template's element type.
        this.recommendComic = (ArrayList) jceInputStream.read(cache_recommendComic, 3, true);
        this.ret = jceInputStream.read(this.ret, 4, false);
        this.errmsg = jceInputStream.readString(5, false);
    }
}
