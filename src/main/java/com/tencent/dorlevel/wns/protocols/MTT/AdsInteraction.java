/*
 * Wraps a single show-model code as a JCE struct at tag 0, written by writeTo and read back by
 * readFrom.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsInteraction extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iShowModel = 0;

    public AdsInteraction() {
    }

    public AdsInteraction(int iShowModel) {
        this.iShowModel = iShowModel;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iShowModel, 0);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // When tag 0 is absent, the current iShowModel stays, which is 0 for a new object.
        this.iShowModel = baseData.read(this.iShowModel, 0, false);
    }
}
