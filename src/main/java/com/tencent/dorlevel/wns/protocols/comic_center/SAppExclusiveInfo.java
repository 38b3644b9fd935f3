/*
 * Holds three strings named dialogTooltip, buttonTooltip and dialogImgUrl plus an int
 * appExclusiveType, and maps them to JCE tags 0 to 3. writeTo skips any null string and always
 * writes the int. readFrom reads every tag as optional, so a sender may leave out any of the
 * strings.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAppExclusiveInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * All strings default to empty rather than null, so a default-built object writes all four
     * tags.
     */
    public SAppExclusiveInfo() {
        this.dialogTooltip = "";
        this.buttonTooltip = "";
        this.dialogImgUrl = "";
        this.appExclusiveType = 0;
    }

    public String dialogTooltip;
    public String buttonTooltip;
    public String dialogImgUrl;
    public int appExclusiveType;

    public SAppExclusiveInfo(String dialogTooltip) {
        this.dialogTooltip = "";
        this.buttonTooltip = "";
        this.dialogImgUrl = "";
        this.appExclusiveType = 0;
        this.dialogTooltip = dialogTooltip;
    }

    public SAppExclusiveInfo(String dialogTooltip, String buttonTooltip) {
        this.dialogTooltip = "";
        this.buttonTooltip = "";
        this.dialogImgUrl = "";
        this.appExclusiveType = 0;
        this.dialogTooltip = dialogTooltip;
        this.buttonTooltip = buttonTooltip;
    }

    public SAppExclusiveInfo(String dialogTooltip, String buttonTooltip, String dialogImgUrl) {
        this.dialogTooltip = "";
        this.buttonTooltip = "";
        this.dialogImgUrl = "";
        this.appExclusiveType = 0;
        this.dialogTooltip = dialogTooltip;
        this.buttonTooltip = buttonTooltip;
        this.dialogImgUrl = dialogImgUrl;
    }

    /**
     * For example SAppExclusiveInfo("a", null, "u", 2) stores a null buttonTooltip, and writeTo
     * then omits tag 1 while still writing tags 0, 2 and 3.
     */
    public SAppExclusiveInfo(String dialogTooltip, String buttonTooltip, String dialogImgUrl, int appExclusiveType) {
        this.dialogTooltip = "";
        this.buttonTooltip = "";
        this.dialogImgUrl = "";
        this.appExclusiveType = 0;
        this.dialogTooltip = dialogTooltip;
        this.buttonTooltip = buttonTooltip;
        this.dialogImgUrl = dialogImgUrl;
        this.appExclusiveType = appExclusiveType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(null != this.dialogTooltip) {
            _os.write(this.dialogTooltip, 0);
        }

        if(null != this.buttonTooltip) {
            _os.write(this.buttonTooltip, 1);
        }

        if(null != this.dialogImgUrl) {
            _os.write(this.dialogImgUrl, 2);
        }

        // The int at tag 3 has no null case and is written in every encoding.
        _os.write(this.appExclusiveType, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.dialogTooltip = _is.readString(0, false);
        this.buttonTooltip = _is.readString(1, false);
        this.dialogImgUrl = _is.readString(2, false);
        // appExclusiveType keeps its current value if tag 3 is absent, because that value is
        // passed in as the default.
        this.appExclusiveType = _is.read(this.appExclusiveType, 3, false);
    }
}
