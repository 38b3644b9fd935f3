/*
 * Records the payment state of one section as a section id, an int payStatus and an optional
 * SLimitInfo, and encodes them as JCE tags 0, 1 and 2. readFrom mirrors the tag order of writeTo.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SLimitInfo;

public final class SSectionBuyStatus extends JceStruct {
    /**
     * This static template is shared by every instance. readFrom passes it so the stream knows
     * that tag 2 holds an SLimitInfo.
     */
    static SLimitInfo cache_limitInfo = new SLimitInfo();
    private static final long serialVersionUID = 0;
    /**
     * Null by default, so writeTo leaves tag 2 out unless a limit object is set.
     */
    public SLimitInfo limitInfo = null;
    public int payStatus = 0;
    public String sectionId = "";

    public SSectionBuyStatus() {
    }

    public SSectionBuyStatus(String sectionId) {
        this.sectionId = sectionId;
    }

    public SSectionBuyStatus(String sectionId, int payStatus) {
        this.sectionId = sectionId;
        this.payStatus = payStatus;
    }

    public SSectionBuyStatus(String sectionId, int payStatus, SLimitInfo limitInfo) {
        this.sectionId = sectionId;
        this.payStatus = payStatus;
        this.limitInfo = limitInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sectionId != null) {
            jceOutputStream.write(this.sectionId, 0);
        }
        jceOutputStream.write(this.payStatus, 1);
        if (this.limitInfo != null) {
            jceOutputStream.write(this.limitInfo, 2);
        }
    }

    /**
     * payStatus passes its current value in as the fallback, so it keeps that value when tag 1 is
     * absent. The limit result is cast back to SLimitInfo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sectionId = jceInputStream.readString(0, false);
        this.payStatus = jceInputStream.read(this.payStatus, 1, false);
        this.limitInfo = (SLimitInfo) jceInputStream.read(cache_limitInfo, 2, false);
    }
}
