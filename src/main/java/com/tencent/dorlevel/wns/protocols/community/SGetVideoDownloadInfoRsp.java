/*
 * Holds a reply with a numeric ret on tag 0, an errmsg string on tag 1 and an optional SVideoList
 * on tag 2. ret is always encoded, while errmsg and videoList are written only when non-null, and
 * all three are read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVideoDownloadInfoRsp extends JceStruct {
    /**
     * Shared template that tells the stream to build an SVideoList when tag 2 is present.
     */
    static SVideoList cache_videoList = new SVideoList();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public SVideoList videoList = null;

    public SGetVideoDownloadInfoRsp() {
    }

    public SGetVideoDownloadInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetVideoDownloadInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVideoDownloadInfoRsp(int ret, String errmsg, SVideoList videoList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoList = videoList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        // videoList is only filled from tag 2, and the shared cache_videoList serves solely as the
        // type template for that read.
        this.videoList = (SVideoList) jceInputStream.read(cache_videoList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // ret goes out even when errmsg and videoList are both null, so the smallest encoded reply
        // is tag 0 alone.
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.videoList != null) {
            jceOutputStream.write(this.videoList, 2);
        }
    }
}
