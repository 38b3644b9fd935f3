/*
 * JCE request for a video's content list, sending the id at tag 0, start at tag 1 and end at tag
 * 2. The constructors fill a leading subset of these three fields and leave the rest at their
 * defaults. writeTo and readFrom must keep the same tags, or the peer decodes the wrong fields.
 */
package com.tencent.dorlevel.wns.protocols.player;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取正文列表
 *
 */
public final class GetVideoContentListReq extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * 视频id
     */
    @Nullable
    public String id = "";

    /**
     * 起始id
     */
    public int start = 0;

    /**
     * 结束id
     */
    public int end = 0;

    public GetVideoContentListReq() {
    }

    public GetVideoContentListReq(String id) {
        this.id = id;
    }

    public GetVideoContentListReq(String id, int start) {
        this.id = id;
        this.start = start;
    }

    public GetVideoContentListReq(String id, int start, int end) {
        this.id = id;
        this.start = start;
        this.end = end;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null id is left out of the stream, so the receiver sees tag 0 as absent.
        if (null != this.id) {
            stream.write(this.id, 0);
        }
        stream.write(this.start, 1);
        stream.write(this.end, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // All three tags are optional: a missing id decodes to null, while a missing start or end
        // keeps the value the field already holds.
        this.id = stream.readString(0, false);
        this.start = stream.read(this.start, 1, false);
        this.end = stream.read(this.end, 2, false);
    }

}
