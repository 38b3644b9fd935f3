/*
 * Response struct wrapping a list of SComicSimpleInfo with a result code and message at tags 0, 1
 * and 2. All three tags are optional on read, and the list and message are left out of the stream
 * when null.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCydRecommendComicListRsp extends JceStruct {
    /**
     * Prototype list with one empty SComicSimpleInfo, shared by all instances. readFrom hands it
     * to the input stream only as the element-type template for tag 0.
     */
    static ArrayList<SComicSimpleInfo> cache_comicList;
    public ArrayList<SComicSimpleInfo> comicList = null;
    public int ret = 0;
    public String errmsg = "";

    static {
        ArrayList<SComicSimpleInfo> arrayList = new ArrayList<>();
        cache_comicList = arrayList;
        arrayList.add(new SComicSimpleInfo());
    }

    public SCydRecommendComicListRsp() {
    }

    public SCydRecommendComicListRsp(ArrayList<SComicSimpleInfo> comicList, int ret, String errmsg) {
        this.comicList = comicList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.comicList != null) {
            jceOutputStream.write(this.comicList, 0);
        }
        jceOutputStream.write(this.ret, 1);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The read is optional, so a stream without tag 0 does not fail here. The unchecked cast
        // depends on the template's element type.
        this.comicList = (ArrayList) jceInputStream.read(cache_comicList, 0, false);
        this.ret = jceInputStream.read(this.ret, 1, false);
        this.errmsg = jceInputStream.readString(2, false);
    }
}
