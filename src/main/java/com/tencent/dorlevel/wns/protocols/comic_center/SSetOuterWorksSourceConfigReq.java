/*
 * Holds a request that wraps a single nested SOuterWorksConfig struct at tag 0. The struct may be
 * null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetOuterWorksSourceConfigReq extends JceStruct {
    /**
     * Template instance that tells the JCE reader which struct type to decode at tag 0. It is
     * created once in the static block and shared by every decode.
     */
    static SOuterWorksConfig cache_config;

    public SOuterWorksConfig config = null;

    public SSetOuterWorksSourceConfigReq() {
    }

    public SSetOuterWorksSourceConfigReq(SOuterWorksConfig config) {
        this.config = config;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // With a null config nothing is written at all, so the encoded request is empty.
        if (null != this.config) {
            os.write(this.config, 0);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        this.config = (SOuterWorksConfig)is.read(SSetOuterWorksSourceConfigReq.cache_config, 0, false);
    }

    private static final long serialVersionUID = 0L;

    static {
        SSetOuterWorksSourceConfigReq.cache_config = new SOuterWorksConfig();
    }
}
