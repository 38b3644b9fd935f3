/*
 * Holds two int identifiers and a string for JCE encoding, all three under optional tags 0 to 2.
 * Constructors fill the fields in tag order after setting zero and empty-string defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RmpStatExInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iGroupId;
    public int iStrategyId;
    public String sFreqLimitType;

    public RmpStatExInfo() {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
    }

    public RmpStatExInfo(int iStrategyId) {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
        this.iStrategyId = iStrategyId;
    }

    public RmpStatExInfo(int iStrategyId, int iGroupId) {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
        this.iStrategyId = iStrategyId;
        this.iGroupId = iGroupId;
    }

    public RmpStatExInfo(int iStrategyId, int iGroupId, String sFreqLimitType) {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
        this.iStrategyId = iStrategyId;
        this.iGroupId = iGroupId;
        this.sFreqLimitType = sFreqLimitType;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // With the flag false, an absent int tag leaves the field at the current value passed in,
        // so a default-constructed object keeps 0.
        this.iStrategyId = in.read(this.iStrategyId, 0, false);
        this.iGroupId = in.read(this.iGroupId, 1, false);
        this.sFreqLimitType = in.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The two ints are always written, while the string at tag 2 is written only when
        // non-null, so a null sFreqLimitType simply drops that tag from the encoding.
        out.write(this.iStrategyId, 0);
        out.write(this.iGroupId, 1);
        if (this.sFreqLimitType != null) {
            out.write(this.sFreqLimitType, 2);
        }
    }
}
