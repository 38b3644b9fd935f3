/*
 * JCE request for a video's summary data, sending the video id at tag 0 and the simple-info flag
 * at tag 1; both tags are optional on decode.
 */
package com.tencent.dorlevel.wns.protocols.player;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取视频相关数据
 *
 */
public final class GetVideoSummaryInfoReq extends JceStruct {
    /**
     * 视频id
     */
    public String id = "";

    /**
     * 是否获取精简数据
     */
    public int isSimpleInfo = 0;

    public GetVideoSummaryInfoReq() {
    }

    public GetVideoSummaryInfoReq(String id, int isSimpleInfo) {
        this.id = id;
        this.isSimpleInfo = isSimpleInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Skipping a null id means the peer reads tag 0 as missing.
        if (null != this.id) {
            stream.write(this.id, 0);
        }
        stream.write(this.isSimpleInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // An absent id decodes to null, while an absent isSimpleInfo keeps its current value.
        this.id = stream.readString(0, false);
        this.isSimpleInfo = stream.read(this.isSimpleInfo, 1, false);
    }

}
