/*
 * Carries a list of VideoCategoryInfo entries with a status code and message as a JCE struct.
 * Unlike the other replies here, the list takes tag 0, with ret and errmsg following at tags 1 and
 * 2. Both methods use that order, and every field is required on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetVideoCategoryRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element template that gives the decoder the entry type for list.
     */
    static ArrayList<VideoCategoryInfo> cache_list;
    public ArrayList<VideoCategoryInfo> list;
    public int ret;
    public String errmsg;

    public GetVideoCategoryRsp() {
        this.list = null;
        this.ret = 0;
        this.errmsg = "";
    }

    public GetVideoCategoryRsp(ArrayList<VideoCategoryInfo> list) {
        this.list = null;
        this.ret = 0;
        this.errmsg = "";
        this.list = list;
    }

    public GetVideoCategoryRsp(ArrayList<VideoCategoryInfo> list, int ret) {
        this.list = null;
        this.ret = 0;
        this.errmsg = "";
        this.list = list;
        this.ret = ret;
    }

    public GetVideoCategoryRsp(ArrayList<VideoCategoryInfo> list, int ret, String errmsg) {
        this.list = null;
        this.ret = 0;
        this.errmsg = "";
        this.list = list;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // list and errmsg are written without null checks, and the no-argument constructor leaves
        // list null, so list is assigned before encoding.
        outputStream.write(this.list, 0);
        outputStream.write(this.ret, 1);
        outputStream.write(this.errmsg, 2);
    }

    static {
        cache_list = new ArrayList();
        cache_list.add(new VideoCategoryInfo());
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // All three reads are required, so a stream missing the list at tag 0 is rejected before
        // ret is read.
        this.list = (ArrayList) inputStream.read((Object) cache_list, 0, true);
        this.ret = inputStream.read(this.ret, 1, true);
        this.errmsg = inputStream.readString(2, true);
    }
}
