/*
 * Carries two int fields as a JCE struct, writing workType under tag 0 and workCount under tag 1
 * and reading them back under the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRecommPoolFromModuleReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int workType = 0;

    public int workCount = 0;

    public SGetRecommPoolFromModuleReq() {
    }

    public SGetRecommPoolFromModuleReq(final int workType) {
        this.workType = workType;
    }

    public SGetRecommPoolFromModuleReq(final int workType, final int workCount) {
        this.workType = workType;
        this.workCount = workCount;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Each value is identified on the wire by its tag number, not by field order, so writeTo
        // and readFrom must keep the same tag for each field.
        _os .write(this.workType, 0);
        _os .write(this.workCount, 1);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Because required is false, an absent tag leaves the current value, so a missing workType
        // stays 0 on a new instance.
        this.workType = _is .read(this.workType, 0, false);
        this.workCount = _is .read(this.workCount, 1, false);
    }

    static int cache_workType;
    static {
        cache_workType = 0;
    }
}
