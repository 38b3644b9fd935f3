/*
 * Carries the ad-strategy reply, four strings and an int limit, encoded in JCE as tags 0 to 4. Tag
 * order follows the constructor parameters, sRule first and iLimit last, not the field
 * declarations.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdStrategyRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Always written as tag 4 because it is a primitive. readFrom keeps the current value (0 on a
     * fresh instance) when the tag is missing.
     */
    public int iLimit = 0;
    public String sBegTime = "";
    public String sEndTime = "";
    public String sRule = "";
    public String sStep = "";

    public AdStrategyRsp() {
    }

    public AdStrategyRsp(String sRule) {
        this.sRule = sRule;
    }

    public AdStrategyRsp(String sRule, String sStep) {
        this.sRule = sRule;
        this.sStep = sStep;
    }

    public AdStrategyRsp(String sRule, String sStep, String sBegTime) {
        this.sRule = sRule;
        this.sStep = sStep;
        this.sBegTime = sBegTime;
    }

    public AdStrategyRsp(String sRule, String sStep, String sBegTime, String sEndTime) {
        this.sRule = sRule;
        this.sStep = sStep;
        this.sBegTime = sBegTime;
        this.sEndTime = sEndTime;
    }

    public AdStrategyRsp(String sRule, String sStep, String sBegTime, String sEndTime, int iLimit) {
        this.sRule = sRule;
        this.sStep = sStep;
        this.sBegTime = sBegTime;
        this.sEndTime = sEndTime;
        this.iLimit = iLimit;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Strings set to null are left out, while iLimit at the end is written every time.
        if (this.sRule != null) {
            outputStream.write(this.sRule, 0);
        }
        if (this.sStep != null) {
            outputStream.write(this.sStep, 1);
        }
        if (this.sBegTime != null) {
            outputStream.write(this.sBegTime, 2);
        }
        if (this.sEndTime != null) {
            outputStream.write(this.sEndTime, 3);
        }
        outputStream.write(this.iLimit, 4);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tags must stay in step with writeTo. sBegTime and sEndTime are kept as raw strings and
        // are not parsed here.
        this.sRule = inputStream.readString(0, false);
        this.sStep = inputStream.readString(1, false);
        this.sBegTime = inputStream.readString(2, false);
        this.sEndTime = inputStream.readString(3, false);
        this.iLimit = inputStream.read(this.iLimit, 4, false);
    }
}
