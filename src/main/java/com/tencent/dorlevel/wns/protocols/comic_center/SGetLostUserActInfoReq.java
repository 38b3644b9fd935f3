/*
 * Wraps one pass-through context string as a JCE struct, written and read under tag 0; when
 * context is null, writeTo writes nothing and the message is empty.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * *流失用户当前活动信息请求*
 */
public final class SGetLostUserActInfoReq extends JceStruct {

    /**
     * 透传字段
     */
    public String context = "";

    public SGetLostUserActInfoReq() {
    }

    public SGetLostUserActInfoReq(String context) {
        this.context = context;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.context) {
            _os.write(this.context, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Can leave context null if tag 0 is missing.
        this.context = _is.readString(0, false);
    }

    private static final long serialVersionUID = 0L;
}
