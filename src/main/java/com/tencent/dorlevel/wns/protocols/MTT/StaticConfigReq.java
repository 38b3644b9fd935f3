/*
 * Holds eight int fields and one byte array for JCE encoding under tags 0 to 8. Each constructor
 * sets a longer prefix of the fields in tag order and leaves the rest at their defaults, mostly
 * -1. writeTo always writes the ints and writes tag 4 only when the array is non-null. readFrom
 * requires tags 0 to 2, treats tags 3 to 8 as optional, and keeps the current value for any tag
 * that is absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StaticConfigReq extends JceStruct {
    /**
     * Most int fields start at -1, and iDomainVer starts at 0; because writeTo always writes ints,
     * these defaults go into the stream for any field a constructor did not set.
     */
    public int iKeywordTime = -1;
    public int iDomainTime = -1;
    public int iPluginTime = -1;
    public int iPicTime = -1;
    public byte[] vDomainReqType = null;
    public int iDomainVer = 0;
    public int iNewDomainTime = -1;
    public int iConfTime = -1;
    public int iIconTime = -1;
    private static final long serialVersionUID = 0;
    /**
     * A type sample only, telling the reader that tag 4 holds bytes; its single element is set to
     * 0 in the static block.
     */
    static byte[] cache_vDomainReqType = new byte[1];

    public StaticConfigReq() {
    }

    /**
     * Example: new StaticConfigReq(5) writes 5 at tag 0, 0 at tag 5, and -1 at tags 1, 2, 3, 6, 7
     * and 8; it writes nothing at tag 4, since vDomainReqType stays null.
     */
    public StaticConfigReq(int keywordTime) {
        this.iKeywordTime = keywordTime;
    }

    public StaticConfigReq(int keywordTime, int domainTime) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime, int picTime) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
        this.iPicTime = picTime;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime, int picTime, byte[] domainReqType) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
        this.iPicTime = picTime;
        this.vDomainReqType = domainReqType;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime, int picTime, byte[] domainReqType, int domainVer) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
        this.iPicTime = picTime;
        this.vDomainReqType = domainReqType;
        this.iDomainVer = domainVer;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime, int picTime, byte[] domainReqType, int domainVer, int newDomainTime) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
        this.iPicTime = picTime;
        this.vDomainReqType = domainReqType;
        this.iDomainVer = domainVer;
        this.iNewDomainTime = newDomainTime;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime, int picTime, byte[] domainReqType, int domainVer, int newDomainTime, int confTime) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
        this.iPicTime = picTime;
        this.vDomainReqType = domainReqType;
        this.iDomainVer = domainVer;
        this.iNewDomainTime = newDomainTime;
        this.iConfTime = confTime;
    }

    public StaticConfigReq(int keywordTime, int domainTime, int pluginTime, int picTime, byte[] domainReqType, int domainVer, int newDomainTime, int confTime, int iconTime) {
        this.iKeywordTime = keywordTime;
        this.iDomainTime = domainTime;
        this.iPluginTime = pluginTime;
        this.iPicTime = picTime;
        this.vDomainReqType = domainReqType;
        this.iDomainVer = domainVer;
        this.iNewDomainTime = newDomainTime;
        this.iConfTime = confTime;
        this.iIconTime = iconTime;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iKeywordTime, 0);
        out.write(this.iDomainTime, 1);
        out.write(this.iPluginTime, 2);
        out.write(this.iPicTime, 3);
        // Tag 4 is the only tag that can be left out of the stream; the ints after it are written
        // regardless, so tags 5 to 8 still follow.
        if (this.vDomainReqType != null) {
            out.write(this.vDomainReqType, 4);
        }
        out.write(this.iDomainVer, 5);
        out.write(this.iNewDomainTime, 6);
        out.write(this.iConfTime, 7);
        out.write(this.iIconTime, 8);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tags 0 to 2 are required, so a stream that lacks any of them is an error. Tags 3 to 8
        // may be absent, and each absent one keeps whatever value its field held before the call.
        this.iKeywordTime = in.read(this.iKeywordTime, 0, true);
        this.iDomainTime = in.read(this.iDomainTime, 1, true);
        this.iPluginTime = in.read(this.iPluginTime, 2, true);
        this.iPicTime = in.read(this.iPicTime, 3, false);
        this.vDomainReqType = (byte[]) in.read(cache_vDomainReqType, 4, false);
        this.iDomainVer = in.read(this.iDomainVer, 5, false);
        this.iNewDomainTime = in.read(this.iNewDomainTime, 6, false);
        this.iConfTime = in.read(this.iConfTime, 7, false);
        this.iIconTime = in.read(this.iIconTime, 8, false);
    }

    static {
        cache_vDomainReqType[0] = 0;
    }
}
