/*
 * Holds a request that wraps one nested SRankListConf struct at tag 0. The struct may be null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetRankListConfReq extends JceStruct {
    /**
     * Type template for decoding tag 0. It is built once in the static block and shared by all
     * decodes.
     */
    static SRankListConf cache_conf;

    public SRankListConf conf = null;

    public SSetRankListConfReq() {
    }

    public SSetRankListConfReq(SRankListConf conf) {
        this.conf = conf;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // A null conf writes nothing, producing an empty request.
        if (null != this.conf) {
            os.write(this.conf, 0);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        this.conf = (SRankListConf)is.read(SSetRankListConfReq.cache_conf, 0, false);
    }

    private static final long serialVersionUID = 0L;

    static {
        SSetRankListConfReq.cache_conf = new SRankListConf();
    }
}
