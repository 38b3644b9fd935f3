/*
 * Wraps a single int in the JCE format, written at tag 0 and read back from tag 0 as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LPageReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iLoginPageTime = 0;

    public LPageReq() {
    }

    public LPageReq(int iLoginPageTime) {
        this.iLoginPageTime = iLoginPageTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iLoginPageTime, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream baseData) {
        // The current value is passed as the default, so an absent tag 0 leaves the field as it
        // was, 0 on a fresh instance.
        this.iLoginPageTime = baseData.read(this.iLoginPageTime, 0, false);
    }
}
