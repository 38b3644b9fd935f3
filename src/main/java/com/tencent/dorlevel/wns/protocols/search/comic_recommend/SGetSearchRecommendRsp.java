/*
 * Response struct with ret at tag 0, errmsg at tag 1 and a list of SSearchComicInfo at tag 2. The
 * layout matches SGetComicPersonalRecommendRsp but with a different element type, and all reads
 * are optional.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSearchRecommendRsp extends JceStruct {
    /**
     * One-element prototype list shared by every instance. The empty SSearchComicInfo inside only
     * fixes the element type for the read at tag 2.
     */
    static ArrayList<SSearchComicInfo> cache_list;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SSearchComicInfo> list = null;

    static {
        ArrayList<SSearchComicInfo> arrayList = new ArrayList<>();
        cache_list = arrayList;
        arrayList.add(new SSearchComicInfo());
    }

    public SGetSearchRecommendRsp() {
    }

    public SGetSearchRecommendRsp(int ret, String errmsg, ArrayList<SSearchComicInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.list != null) {
            jceOutputStream.write(this.list, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.list = (ArrayList) jceInputStream.read(cache_list, 2, false);
    }
}
