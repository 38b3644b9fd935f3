/*
 * Carries one software safety analysis record as a JCE struct: a numeric safety type, an analysis
 * state, three text fields and a SHA-1 string. writeTo and readFrom map the six fields to tags 0
 * to 5 in declaration order, so both sides must keep the same tag numbers for a round trip to
 * work. Tags 0 to 3 are required when reading, while the SHA-1 and the state may be absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 软件安全分析信息
 */
public final class SoftAnalyseInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 安全类型
     */
    public int safeTypeID = 0;

    /**
     * 安全类型含义
     */
    public String safeTypeDesc = "";

    /**
     * 检查建议
     */
    public String checkAdvise = "";

    /**
     * 检查描述
     */
    public String checkDesc = "";

    /**
     * 文件对应的SHA1
     */
    public String softSha1 = "";

    /**
     * 分析状态
     */
    public int analyseState = 0;

    public SoftAnalyseInfo() {
    }

    /**
     * Each constructor fills a longer prefix of the fields in declaration order. Any field not
     * passed keeps its initializer, 0 or the empty string.
     */
    public SoftAnalyseInfo(int safeTypeID) {
        this.safeTypeID = safeTypeID;
    }

    public SoftAnalyseInfo(int safeTypeID, String safeTypeDesc) {
        this.safeTypeID = safeTypeID;
        this.safeTypeDesc = safeTypeDesc;
    }

    public SoftAnalyseInfo(int safeTypeID, String safeTypeDesc, String checkAdvise) {
        this.safeTypeID = safeTypeID;
        this.safeTypeDesc = safeTypeDesc;
        this.checkAdvise = checkAdvise;
    }

    public SoftAnalyseInfo(int safeTypeID, String safeTypeDesc, String checkAdvise, String checkDesc) {
        this.safeTypeID = safeTypeID;
        this.safeTypeDesc = safeTypeDesc;
        this.checkAdvise = checkAdvise;
        this.checkDesc = checkDesc;
    }

    public SoftAnalyseInfo(int safeTypeID, String safeTypeDesc, String checkAdvise, String checkDesc, String softSha1) {
        this.safeTypeID = safeTypeID;
        this.safeTypeDesc = safeTypeDesc;
        this.checkAdvise = checkAdvise;
        this.checkDesc = checkDesc;
        this.softSha1 = softSha1;
    }

    public SoftAnalyseInfo(int safeTypeID, String safeTypeDesc, String checkAdvise, String checkDesc, String softSha1, int analyseState) {
        this.safeTypeID = safeTypeID;
        this.safeTypeDesc = safeTypeDesc;
        this.checkAdvise = checkAdvise;
        this.checkDesc = checkDesc;
        this.softSha1 = softSha1;
        this.analyseState = analyseState;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.safeTypeID, 0);
        output.write(this.safeTypeDesc, 1);
        output.write(this.checkAdvise, 2);
        output.write(this.checkDesc, 3);
        // The SHA-1 is the only string checked for null here. When it is null, tag 4 is left out
        // of the output, and readFrom accepts that because it reads tag 4 as optional.
        if (this.softSha1 != null) {
            output.write(this.softSha1, 4);
        }
        output.write(this.analyseState, 5);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The required flag is true for tags 0 to 3, so the stream treats a missing tag among
        // these as a decoding error instead of falling back.
        this.safeTypeID = input.read(this.safeTypeID, 0, true);
        this.safeTypeDesc = input.readString(1, true);
        this.checkAdvise = input.readString(2, true);
        this.checkDesc = input.readString(3, true);
        this.softSha1 = input.readString(4, false);
        // The current field value is passed as the fallback, so an absent tag 5 leaves
        // analyseState as it was.
        this.analyseState = input.read(this.analyseState, 5, false);
    }
}
