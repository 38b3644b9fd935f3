/*
 * Response with a result code, an error message and a list of SDKUpdateComicInfo entries at JCE
 * tags 0, 1 and 2. Unlike the other responses here, readFrom marks ret and errmsg as required, and
 * writeTo always emits both of them.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUpdateComicListRsp extends JceStruct {
    /**
     * Decoding prototype: the one empty SDKUpdateComicInfo tells the decoder which struct type to
     * build for each list item.
     */
    static ArrayList<SDKUpdateComicInfo> cache_comicList;
    private static final long serialVersionUID = 0;
    public ArrayList<SDKUpdateComicInfo> comicList = null;
    public String errmsg = "";
    public int ret = 0;

    static {
        ArrayList<SDKUpdateComicInfo> list = new ArrayList<>();
        list.add(new SDKUpdateComicInfo());
        cache_comicList = list;
    }

    public GetUpdateComicListRsp() {
    }

    public GetUpdateComicListRsp(int ret) {
        this.ret = ret;
    }

    public GetUpdateComicListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetUpdateComicListRsp(int ret, String errmsg, ArrayList<SDKUpdateComicInfo> comicList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicList = comicList;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Required tags: if tag 0 or tag 1 is missing, the decoder throws instead of keeping
        // defaults.
        this.ret = in.read(this.ret, 0, true);
        this.errmsg = in.readString(1, true);
        this.comicList = (ArrayList<SDKUpdateComicInfo>) in.read((Object) cache_comicList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        out.write(this.errmsg, 1);
        if (this.comicList != null) {
            out.write(this.comicList, 2);
        }
    }
}
