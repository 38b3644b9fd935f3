/*
 * Wraps a single exposure count as a JCE struct under tag 0, which is always written and read as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 媒体流信息
 */
public final class SourceFlowInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 曝光量
     */
    public int iExposureNum;

    public SourceFlowInfo() {
        this.iExposureNum = 0;
    }

    public SourceFlowInfo(int iExposureNum) {
        this.iExposureNum = 0;
        this.iExposureNum = iExposureNum;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iExposureNum, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current iExposureNum is the fallback, so a stream without tag 0 keeps the value the
        // object had, 0 for a fresh instance.
        this.iExposureNum = input.read(this.iExposureNum, 0, false);
    }
}
