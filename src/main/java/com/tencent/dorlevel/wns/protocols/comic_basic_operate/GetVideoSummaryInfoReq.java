/*
 * Encodes a video summary request as a JCE struct of an id string at tag 0 and an integer
 * isSimpleInfo at tag 1, both optional on read. The constructors set a leading subset of the two.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetVideoSummaryInfoReq
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    public String id = "";
    public int isSimpleInfo = 0;

    public GetVideoSummaryInfoReq() {
    }

    public GetVideoSummaryInfoReq(String id) {
        this.id = id;
    }

    public GetVideoSummaryInfoReq(String id, int isSimpleInfo) {
        this.id = id;
        this.isSimpleInfo = isSimpleInfo;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null id is not written, which leaves only tag 1 in the output.
        if (this.id != null) {
            outputStream.write(this.id, 0);
        }
        outputStream.write(this.isSimpleInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);
        this.isSimpleInfo = inputStream.read(this.isSimpleInfo, 1, false);
    }
}
