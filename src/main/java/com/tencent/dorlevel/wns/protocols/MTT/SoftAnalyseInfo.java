package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 软件安全分析信息
 */
public final class SoftAnalyseInfo extends O0000Oo0 {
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

    /**
     * Writes fields in tag order 0 to 5. Each tag must equal the one readFrom uses for that field.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.safeTypeID, 0);
        // Tags 1 to 3 are written with no null check, so these strings must be non-null; the
        // no-argument constructor starts them as empty strings.
        output.O000000o(this.safeTypeDesc, 1);
        output.O000000o(this.checkAdvise, 2);
        output.O000000o(this.checkDesc, 3);
        // softSha1 alone may be null; it is then left out of the output.
        if (this.softSha1 != null) {
            output.O000000o(this.softSha1, 4);
        }
        output.O000000o(this.analyseState, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Tags 0 to 3 are read with the flag true and tags 4 and 5 with false, so a tag-4 value
        // that writeTo skipped is read with false.
        this.safeTypeID = input.O000000o(this.safeTypeID, 0, true);
        this.safeTypeDesc = input.O000000o(1, true);
        this.checkAdvise = input.O000000o(2, true);
        this.checkDesc = input.O000000o(3, true);
        this.softSha1 = input.O000000o(4, false);
        this.analyseState = input.O000000o(this.analyseState, 5, false);
    }
}
