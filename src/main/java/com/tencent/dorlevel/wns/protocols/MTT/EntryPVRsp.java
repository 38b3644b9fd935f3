/*
 * Wraps a single int result code that is written to JCE tag 0 every time and read back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EntryPVRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iRet;
    
    public EntryPVRsp() {
        this.iRet = 0;
    }
    
    public EntryPVRsp(final int iRet) {
        this.iRet = 0;
        this.iRet = iRet;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iRet, 0);
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        // The current iRet is the default, so a body without tag 0 leaves it at 0 on a fresh
        // object.
        this.iRet = baseData.read(this.iRet, 0, false);
    }
}
