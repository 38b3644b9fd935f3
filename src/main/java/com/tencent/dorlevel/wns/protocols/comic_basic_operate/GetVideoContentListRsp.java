/*
 * Encodes the video content list response as a JCE struct with a result code, a message, an
 * optional list of VideoContentListNode and a showType integer at tags 0 to 3. readFrom decodes
 * the list using the static cache_list, whose single default node is built once when the class
 * loads.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetVideoContentListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<VideoContentListNode> list = null;
    public int showType = 0;

    public GetVideoContentListRsp() {
    }

    public GetVideoContentListRsp(int ret) {
        this.ret = ret;
    }

    public GetVideoContentListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetVideoContentListRsp(int ret, String errmsg, ArrayList<VideoContentListNode> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public GetVideoContentListRsp(int ret, String errmsg, ArrayList<VideoContentListNode> list, int showType) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.showType = showType;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // ret and errmsg are written unconditionally, and only list is dropped when it is null.
        outputStream.write(this.ret, 0);
        outputStream.write(this.errmsg, 1);
        if (this.list != null) {
            outputStream.write(this.list, 2);
        }
        outputStream.write(this.showType, 3);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tags 0 and 1 are read as required, so input that lacks ret or errmsg fails to decode,
        // while a missing list or showType is accepted.
        this.ret = inputStream.read(this.ret, 0, true);
        this.errmsg = inputStream.readString(1, true);
        this.list = (ArrayList<VideoContentListNode>) inputStream.read((Object) cache_list, 2, false);
        this.showType = inputStream.read(this.showType, 3, false);
    }

    // Prototype list telling the reader which element type to decode
    static ArrayList<VideoContentListNode> cache_list;

    static {
        cache_list = new ArrayList<VideoContentListNode> ();
        VideoContentListNode videoContentListNode = new VideoContentListNode();
        cache_list.add(videoContentListNode);
    }
}
