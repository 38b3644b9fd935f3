/*
 * Response holding a list of ComicCategoryInfo entries at tag 0, followed by a status code at tag
 * 1 and an error message at tag 2. readFrom requires all three tags. The static cache_list, seeded
 * with one empty ComicCategoryInfo, is shared by all instances and only shows the stream the
 * element type for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCategoryRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<ComicCategoryInfo> cache_list = new ArrayList<>();
    public ArrayList<ComicCategoryInfo> list = null;
    public int ret = 0;
    public String errmsg = "";

    public GetComicCategoryRsp() {
    }

    public GetComicCategoryRsp(ArrayList<ComicCategoryInfo> list) {
        this.list = list;
    }

    public GetComicCategoryRsp(ArrayList<ComicCategoryInfo> list, int ret) {
        this.list = list;
        this.ret = ret;
    }

    public GetComicCategoryRsp(ArrayList<ComicCategoryInfo> list, int ret, String errmsg) {
        this.list = list;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike the other responses here, the list comes first at tag 0, and ret follows at tag
        // 1.
        _os.write(this.list, 0);
        _os.write(this.ret, 1);
        _os.write(this.errmsg, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast is needed because read returns a general object; the element type comes from
        // the sample in cache_list.
        this.list = (ArrayList) _is.read(cache_list, 0, true);
        this.ret = _is.read(this.ret, 1, true);
        this.errmsg = _is.readString(2, true);
    }

    static {
        cache_list.add(new ComicCategoryInfo());
    }
}
