/*
 * Response struct pairing a list of SRecommendVideo at tag 0 with a result code at tag 1 and a
 * message at tag 2, all optional on read. writeTo omits the list and message when null but always
 * writes ret.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPersonalRecommendRsp extends JceStruct {
    /**
     * Template list holding one empty SRecommendVideo, so the input stream knows the element type
     * when readFrom decodes tag 0. The list itself is shared across all instances.
     */
    static ArrayList<SRecommendVideo> cache_recommendList;
    public ArrayList<SRecommendVideo> recommendList = null;
    public int ret = 0;
    public String errmsg = "";

    static {
        ArrayList<SRecommendVideo> arrayList = new ArrayList<>();
        cache_recommendList = arrayList;
        arrayList.add(new SRecommendVideo());
    }

    public SGetPersonalRecommendRsp() {
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList, int ret, String errmsg) {
        this.recommendList = recommendList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.recommendList != null) {
            jceOutputStream.write(this.recommendList, 0);
        }
        jceOutputStream.write(this.ret, 1);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.recommendList = (ArrayList) jceInputStream.read(cache_recommendList, 0, false);
        this.ret = jceInputStream.read(this.ret, 1, false);
        this.errmsg = jceInputStream.readString(2, false);
    }
}
