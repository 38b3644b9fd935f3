/*
 * Collect-status response made of a status code at tag 0, an error message at tag 1, and a list of
 * GetComicCollectStatusRspElement entries at tag 2, all required when readFrom decodes. The static
 * cache_list holds one empty element and is shared by every instance as the decoding sample for
 * tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCollectStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<GetComicCollectStatusRspElement> cache_list = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<GetComicCollectStatusRspElement> list = null;

    public GetComicCollectStatusRsp() {
    }

    public GetComicCollectStatusRsp(int ret) {
        this.ret = ret;
    }

    public GetComicCollectStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetComicCollectStatusRsp(int ret, String errmsg, ArrayList<GetComicCollectStatusRspElement> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.list, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        // The cast is needed because read returns a general object. The elements are decoded as
        // GetComicCollectStatusRspElement because of the sample in cache_list.
        this.list = (ArrayList) _is.read(cache_list, 2, true);
    }

    static {
        cache_list.add(new GetComicCollectStatusRspElement());
    }
}
