/*
 * Tag lookup result as a JCE struct, holding a status code, an error message and a list of TagInfo
 * entries. The list travels on tag 3 in both writeTo and readFrom, and this struct does not use
 * tag 2.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTagListRsp extends JceStruct {
    /**
     * Seeded with one TagInfo in the static block so that the reader can decode the list elements
     * at tag 3.
     */
    static ArrayList<TagInfo> cache_queryList = new ArrayList<>();
    public String errMsg = "";
    public ArrayList<TagInfo> queryList = null;
    public int ret = 0;

    public GetTagListRsp() {
    }

    public GetTagListRsp(int ret, String errMsg, ArrayList<TagInfo> queryList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.queryList = queryList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.queryList != null) {
            jceOutputStream.write(this.queryList, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.queryList = (ArrayList) jceInputStream.read(cache_queryList, 3, false);
    }

    static {
        cache_queryList.add(new TagInfo());
    }
}
