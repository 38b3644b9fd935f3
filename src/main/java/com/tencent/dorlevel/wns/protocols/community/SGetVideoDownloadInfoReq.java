/*
 * Encodes a request that holds a single long, feedsId, on tag 0. The value is always written, and
 * on read the current value is kept when the tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVideoDownloadInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long feedsId = 0;

    public SGetVideoDownloadInfoReq() {
    }

    public SGetVideoDownloadInfoReq(long feedsId) {
        this.feedsId = feedsId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A fresh instance reading a stream without tag 0 keeps feedsId at 0.
        this.feedsId = jceInputStream.read(this.feedsId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.feedsId, 0);
    }
}
