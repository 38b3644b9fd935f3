/*
 * Carries a single integer result code at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsNotifyRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iRet = 0;

    public AdsNotifyRsp() {
    }

    public AdsNotifyRsp(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The current iRet is the fallback, so a response missing tag 0 keeps its value, which is
        // 0 for a new instance.
        this.iRet = baseData.read(this.iRet, 0, false);
    }
}
