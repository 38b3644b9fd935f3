/*
 * Wraps a single SXGMessage4Mq under tag 0 for JCE serialisation. writeTo leaves the tag out while
 * the field is null, and readFrom decodes it with the shared cache_xgMsg4Mq instance as the struct
 * template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushXgReq extends JceStruct {
    static SXGMessage4Mq cache_xgMsg4Mq = new SXGMessage4Mq();
    private static final long serialVersionUID = 0;
    public SXGMessage4Mq xgMsg4Mq = null;

    public SPushXgReq(SXGMessage4Mq xgMsg4Mq) {
        this.xgMsg4Mq = xgMsg4Mq;
    }

    public SPushXgReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.xgMsg4Mq != null) {
            out.write(this.xgMsg4Mq, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.xgMsg4Mq = (SXGMessage4Mq) in.read(cache_xgMsg4Mq, 0, false);
    }
}
