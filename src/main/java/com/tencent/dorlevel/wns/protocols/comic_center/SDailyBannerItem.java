/*
 * Describes one banner entry by id, name, target URL, image URL and one-word text, all strings at
 * tags 0 to 4. writeTo emits each only when non-null, and readFrom reads them back in the same
 * order, none required.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDailyBannerItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Every field starts as an empty string rather than null, so an object built with the short
     * constructors still writes all five tags.
     */
    public String sId = "";
    public String sImgUrl = "";
    public String sName = "";
    public String sOneWord = "";
    public String sTargetUrl = "";

    public SDailyBannerItem() {
    }

    public SDailyBannerItem(String sId) {
        this.sId = sId;
    }

    public SDailyBannerItem(String sId, String sName) {
        this.sId = sId;
        this.sName = sName;
    }

    public SDailyBannerItem(String sId, String sName, String sTargetUrl) {
        this.sId = sId;
        this.sName = sName;
        this.sTargetUrl = sTargetUrl;
    }

    public SDailyBannerItem(String sId, String sName, String sTargetUrl, String sImgUrl) {
        this.sId = sId;
        this.sName = sName;
        this.sTargetUrl = sTargetUrl;
        this.sImgUrl = sImgUrl;
    }

    /**
     * The full constructor sets all five fields; passing null for any of them drops that tag from
     * the next writeTo.
     */
    public SDailyBannerItem(String sId, String sName, String sTargetUrl, String sImgUrl, String sOneWord) {
        this.sId = sId;
        this.sName = sName;
        this.sTargetUrl = sTargetUrl;
        this.sImgUrl = sImgUrl;
        this.sOneWord = sOneWord;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 0);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        if (this.sTargetUrl != null) {
            jceOutputStream.write(this.sTargetUrl, 2);
        }
        if (this.sImgUrl != null) {
            jceOutputStream.write(this.sImgUrl, 3);
        }
        if (this.sOneWord != null) {
            jceOutputStream.write(this.sOneWord, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order, matching writeTo; new fields should keep that order.
        this.sId = jceInputStream.readString(0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sTargetUrl = jceInputStream.readString(2, false);
        this.sImgUrl = jceInputStream.readString(3, false);
        this.sOneWord = jceInputStream.readString(4, false);
    }
}
