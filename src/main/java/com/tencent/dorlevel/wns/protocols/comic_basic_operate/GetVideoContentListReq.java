/*
 * Encodes a request for a video content list as a JCE struct: an id string at tag 0 and the
 * integers start and end at tags 1 and 2, each read as optional. The constructors set the leading
 * fields and leave the rest at "" or 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetVideoContentListReq
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    public String id = "";
    public int start = 0;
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
    public void writeTo(JceOutputStream outputStream) {
        // A null id is skipped, so the encoded request then holds only the two integer tags.
        if (this.id != null) {
            outputStream.write(this.id, 0);
        }
        outputStream.write(this.start, 1);
        outputStream.write(this.end, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);
        this.start = inputStream.read(this.start, 1, false);
        this.end = inputStream.read(this.end, 2, false);
    }
}
