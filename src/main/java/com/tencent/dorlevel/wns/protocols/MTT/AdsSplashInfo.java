/*
 * Holds one splash-screen ad record and converts it to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads the fields back under
 * the same tags in the same ascending order. The two nested fields are JceStructs too, so they are
 * written and read recursively, and the static cache_ instances act as type templates for the
 * read. Each constructor fills a prefix of the fields in tag order and leaves the rest at their
 * declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsSplashInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * These are shared by all instances; readFrom passes them to the stream as prototypes of the
     * struct type expected at tags 0 and 1.
     */
    static AdsOperateUICommonInfo cache_stUICommonInfo = new AdsOperateUICommonInfo();
    static AdsOperateControlCommonInfo cache_stControlCommonInfo = new AdsOperateControlCommonInfo();
    public int iLogoType = 0;
    public int iSplashType = 0;
    /**
     * Both struct fields are null by default, so a new object writes no tag 0 or 1 until they are
     * set.
     */
    public AdsOperateControlCommonInfo stControlCommonInfo = null;
    public AdsOperateUICommonInfo stUICommonInfo = null;
    public String sExtraImgUrl = "";
    public String sSkipButtonTxt = "";

    @Override
    public void writeTo(JceOutputStream output) {
        // A null reference is skipped rather than written, so its tag does not appear in the
        // output; the ints at tags 2 and 5 are always written, even when 0.
        if (this.stUICommonInfo != null) {
            output.write(this.stUICommonInfo, 0);
        }
        if (this.stControlCommonInfo != null) {
            output.write(this.stControlCommonInfo, 1);
        }
        output.write(this.iSplashType, 2);
        if (this.sSkipButtonTxt != null) {
            output.write(this.sSkipButtonTxt, 3);
        }
        if (this.sExtraImgUrl != null) {
            output.write(this.sExtraImgUrl, 4);
        }
        output.write(this.iLogoType, 5);
    }

    /**
     * Tags are read in the same ascending order that writeTo emits them. A new field needs a new
     * tag number in both methods, because renumbering an existing tag changes the encoding.
     */
    @Override
    public void readFrom(JceInputStream input) {
        // Every read passes false for required, so a missing tag is tolerated. For the int tags
        // the current field value is passed as the fallback, so an absent tag 2 or 5 leaves that
        // field unchanged, which is 0 on a new object.
        this.stUICommonInfo = (AdsOperateUICommonInfo) input.read(cache_stUICommonInfo, 0, false);
        this.stControlCommonInfo = (AdsOperateControlCommonInfo) input.read(cache_stControlCommonInfo, 1, false);
        this.iSplashType = input.read(this.iSplashType, 2, false);
        this.sSkipButtonTxt = input.readString(3, false);
        this.sExtraImgUrl = input.readString(4, false);
        this.iLogoType = input.read(this.iLogoType, 5, false);
    }

    /**
     * This is the full constructor, and its arguments follow tag order. Passing null for either
     * string makes writeTo omit that tag.
     */
    public AdsSplashInfo(AdsOperateUICommonInfo stUICommonInfo, AdsOperateControlCommonInfo stControlCommonInfo, int iSplashType, String sSkipButtonTxt, String sExtraImgUrl, int iLogoType) {
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
        this.iSplashType = iSplashType;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.sExtraImgUrl = sExtraImgUrl;
        this.iLogoType = iLogoType;
    }

    /**
     * Each shorter constructor drops the last parameter. This five-argument form leaves iLogoType
     * at 0, and the two-argument form leaves both strings empty and iSplashType at 0.
     */
    public AdsSplashInfo(AdsOperateUICommonInfo stUICommonInfo, AdsOperateControlCommonInfo stControlCommonInfo, int iSplashType, String sSkipButtonTxt, String sExtraImgUrl) {
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
        this.iSplashType = iSplashType;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.sExtraImgUrl = sExtraImgUrl;
    }

    public AdsSplashInfo(AdsOperateUICommonInfo stUICommonInfo, AdsOperateControlCommonInfo stControlCommonInfo, int iSplashType, String sSkipButtonTxt) {
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
        this.iSplashType = iSplashType;
        this.sSkipButtonTxt = sSkipButtonTxt;
    }

    public AdsSplashInfo(AdsOperateUICommonInfo stUICommonInfo, AdsOperateControlCommonInfo stControlCommonInfo, int iSplashType) {
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
        this.iSplashType = iSplashType;
    }

    public AdsSplashInfo(AdsOperateUICommonInfo stUICommonInfo, AdsOperateControlCommonInfo stControlCommonInfo) {
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
    }

    public AdsSplashInfo(AdsOperateUICommonInfo stUICommonInfo) {
        this.stUICommonInfo = stUICommonInfo;
    }

    /**
     * Every field stays at its declared default: both structs null, both strings empty and both
     * ints 0.
     */
    public AdsSplashInfo() {
    }
}
