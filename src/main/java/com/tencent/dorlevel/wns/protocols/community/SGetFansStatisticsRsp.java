/*
 * Wraps a single fans statistics struct under JCE tag 0: writeTo skips it when it is null, and
 * readFrom decodes it using a shared static template for the struct type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFansStatisticsRsp extends JceStruct {

    static SFansStatistics cache_fans_statistics = new SFansStatistics();
    private static final long serialVersionUID = 0;
    public SFansStatistics fans_statistics;

    public SGetFansStatisticsRsp() {
        this.fans_statistics = null;
    }

    public SGetFansStatisticsRsp(SFansStatistics fans_statistics) {
        this.fans_statistics = null;
        this.fans_statistics = fans_statistics;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.fans_statistics != null) {
            out.write(this.fans_statistics, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // The template supplies the struct type to decode for tag 0, and the false flag makes the
        // tag optional.
        this.fans_statistics = (SFansStatistics) in.read(cache_fans_statistics, 0, false);
    }
}
