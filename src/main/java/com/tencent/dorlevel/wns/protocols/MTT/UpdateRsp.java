/*
 * Carries an update reply made of a status code, a URL, text and further optional details, encoded
 * as JCE tagged fields 0 to 7. writeTo and readFrom give each field one tag, in declaration order,
 * so adding or renumbering a field means changing both methods together. On read, tags 0, 1 and 2
 * are required and the rest are optional. writeTo always writes tags 0, 1, 2 and 4, and skips the
 * other string fields when they are null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iStatus = 0;
    public String sURL = "";
    public String sText = "";
    public String sMark = "";
    public int iFreq = 0;
    public String sFileSize = "";
    public String sReleaseTime = "";
    public String sTitle = "";

    /**
     * Each constructor overload sets the first N fields in declaration order and leaves the rest
     * at their initializers; for example, UpdateRsp(1, u) keeps iFreq at 0 and sTitle empty.
     */
    public UpdateRsp() {
    }

    public UpdateRsp(int iStatus) {
        this.iStatus = iStatus;
    }

    public UpdateRsp(int iStatus, String sURL) {
        this.iStatus = iStatus;
        this.sURL = sURL;
    }

    public UpdateRsp(int iStatus, String sURL, String sText) {
        this.iStatus = iStatus;
        this.sURL = sURL;
        this.sText = sText;
    }

    public UpdateRsp(int iStatus, String sURL, String sText, String sMark) {
        this.iStatus = iStatus;
        this.sURL = sURL;
        this.sText = sText;
        this.sMark = sMark;
    }

    public UpdateRsp(int iStatus, String sURL, String sText, String sMark, int iFreq) {
        this.iStatus = iStatus;
        this.sURL = sURL;
        this.sText = sText;
        this.sMark = sMark;
        this.iFreq = iFreq;
    }

    public UpdateRsp(int iStatus, String sURL, String sText, String sMark, int iFreq, String sFileSize) {
        this.iStatus = iStatus;
        this.sURL = sURL;
        this.sText = sText;
        this.sMark = sMark;
        this.iFreq = iFreq;
        this.sFileSize = sFileSize;
    }

    public UpdateRsp(int iStatus, String sURL, String sText, String sMark, int iFreq, String sFileSize, String sReleaseTime) {
        this.iStatus = iStatus;
        this.sURL = sURL;
        this.sText = sText;
        this.sMark = sMark;
        this.iFreq = iFreq;
        this.sFileSize = sFileSize;
        this.sReleaseTime = sReleaseTime;
    }

    public UpdateRsp(int iStatus, String sURL, String sText, String sMark, int iFreq, String sFileSize, String sReleaseTime, String sTitle) {
        this.iStatus = iStatus;
        this.sURL = sURL;
        this.sText = sText;
        this.sMark = sMark;
        this.iFreq = iFreq;
        this.sFileSize = sFileSize;
        this.sReleaseTime = sReleaseTime;
        this.sTitle = sTitle;
    }

    /**
     * Tags 0, 1, 2 and 4 are written with no null check, while sMark, sFileSize, sReleaseTime and
     * sTitle go out only when non-null; with sMark null, the stream carries tags 0, 1, 2, 4, 5, 6
     * and 7.
     */
    @Override
    public void writeTo(JceOutputStream bao) {
            bao.write(this.iStatus, 0);
            bao.write(this.sURL, 1);
            bao.write(this.sText, 2);
            if (null != this.sMark) {
                bao.write(this.sMark, 3);
            }
            bao.write(this.iFreq, 4);
            if (null != this.sFileSize) {
                bao.write(this.sFileSize, 5);
            }
            if (null != this.sReleaseTime) {
                bao.write(this.sReleaseTime, 6);
            }
            if (null != this.sTitle) {
                bao.write(this.sTitle, 7);
            }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Integer reads pass the current field value as the first argument, and the stream hands
        // that value back when an optional tag is absent, so iFreq stays unchanged if tag 4 is
        // missing.
        this.iStatus = baseData.read(this.iStatus, 0, true);
        // Tags 1 and 2 are flagged required, matching the unconditional writes of sURL and sText
        // in writeTo.
        this.sURL = baseData.readString(1, true);
        this.sText = baseData.readString(2, true);
        // Tags 3 and 5 to 7 are optional, mirroring the null checks that let writeTo omit these
        // strings.
        this.sMark = baseData.readString(3, false);
        this.iFreq = baseData.read(this.iFreq, 4, false);
        this.sFileSize = baseData.readString(5, false);
        this.sReleaseTime = baseData.readString(6, false);
        this.sTitle = baseData.readString(7, false);
    }
}
