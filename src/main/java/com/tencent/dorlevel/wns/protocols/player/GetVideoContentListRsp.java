/*
 * JCE response with a result code at tag 0, an error message at tag 1 and an optional list of
 * VideoContentListNode entries at tag 2. readFrom requires the first two tags. The static
 * one-element cache_list gives the decoder the element type for the list.
 */
package com.tencent.dorlevel.wns.protocols.player;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取正文列表
 *
 */
public final class GetVideoContentListRsp extends JceStruct {
    /**
     * Prototype for decoding tag 2: its single element, added in the static block, tells
     * JceInputStream which struct to build for each entry. It is static and shared by all
     * instances.
     */
    static ArrayList<VideoContentListNode> cache_list = new ArrayList<VideoContentListNode>();

    /**
     * 错误码
     */
    public int ret = 0;

    /**
     * 错误信息
     */
    public String errmsg = "";

    /**
     * 数据节点
     */
    public ArrayList<VideoContentListNode> list = null;

    public GetVideoContentListRsp() {
    }

    public GetVideoContentListRsp(int ret, String errmsg, ArrayList<VideoContentListNode> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.ret, 0);
        stream.write(this.errmsg, 1);
        // A null list is skipped, so the peer's readFrom leaves its list null.
        if (null != this.list) {
            stream.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.ret = stream.read(this.ret, 0, true);
        this.errmsg = stream.readString(1, true);
        // Tag 2 is optional; when it is absent the result is null, not an empty list.
        this.list = (ArrayList<VideoContentListNode>) stream.read(cache_list, 2, false);
    }

    static {
        VideoContentListNode vi = new VideoContentListNode();
        GetVideoContentListRsp.cache_list.add(vi);
    }
}
