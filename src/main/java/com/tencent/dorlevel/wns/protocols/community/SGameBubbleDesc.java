/*
 * Describes one game bubble: a picture URL, a download URL, a game id, an optional
 * SValidDateRange, an int plat and separate Android and iOS URLs, under JCE tags 0 to 6. writeTo
 * skips any null string and a null date range but always writes plat. readFrom fills the fields
 * back under the same tags, decoding tag 3 through a shared SValidDateRange template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameBubbleDesc extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared static template, created once when the class loads and used only to tell the reader
     * which struct to decode for tag 3.
     */
    static SValidDateRange cache_validDateRange = new SValidDateRange();
    public String bubblePicUrl = "";
    public String downloadUrl = "";
    public String gameId = "";
    /**
     * Starts null, unlike the string fields, so objects built with fewer than four constructor
     * arguments write no tag 3.
     */
    public SValidDateRange validDateRange = null;
    /**
     * Written on every call, so a value of 0 still appears as tag 4 in the stream.
     */
    public int plat = 0;
    public String androidUrl = "";
    public String iosUrl = "";

    public SGameBubbleDesc() {
    }

    public SGameBubbleDesc(String bubblePicUrl) {
        this.bubblePicUrl = bubblePicUrl;
    }

    public SGameBubbleDesc(String bubblePicUrl, String downloadUrl) {
        this.bubblePicUrl = bubblePicUrl;
        this.downloadUrl = downloadUrl;
    }

    public SGameBubbleDesc(String bubblePicUrl, String downloadUrl, String gameId) {
        this.bubblePicUrl = bubblePicUrl;
        this.downloadUrl = downloadUrl;
        this.gameId = gameId;
    }

    public SGameBubbleDesc(String bubblePicUrl, String downloadUrl, String gameId, SValidDateRange validDateRange) {
        this.bubblePicUrl = bubblePicUrl;
        this.downloadUrl = downloadUrl;
        this.gameId = gameId;
        this.validDateRange = validDateRange;
    }

    public SGameBubbleDesc(String bubblePicUrl, String downloadUrl, String gameId, SValidDateRange validDateRange, int plat) {
        this.bubblePicUrl = bubblePicUrl;
        this.downloadUrl = downloadUrl;
        this.gameId = gameId;
        this.validDateRange = validDateRange;
        this.plat = plat;
    }

    public SGameBubbleDesc(String bubblePicUrl, String downloadUrl, String gameId, SValidDateRange validDateRange, int plat, String androidUrl) {
        this.bubblePicUrl = bubblePicUrl;
        this.downloadUrl = downloadUrl;
        this.gameId = gameId;
        this.validDateRange = validDateRange;
        this.plat = plat;
        this.androidUrl = androidUrl;
    }

    /**
     * Constructors fill fields from the left; for example, new SGameBubbleDesc(pic, dl, id) leaves
     * validDateRange null, plat 0 and both platform URLs empty.
     */
    public SGameBubbleDesc(String bubblePicUrl, String downloadUrl, String gameId, SValidDateRange validDateRange, int plat, String androidUrl, String iosUrl) {
        this.bubblePicUrl = bubblePicUrl;
        this.downloadUrl = downloadUrl;
        this.gameId = gameId;
        this.validDateRange = validDateRange;
        this.plat = plat;
        this.androidUrl = androidUrl;
        this.iosUrl = iosUrl;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.bubblePicUrl != null) {
            plugin.write(this.bubblePicUrl, 0);
        }
        if (this.downloadUrl != null) {
            plugin.write(this.downloadUrl, 1);
        }
        if (this.gameId != null) {
            plugin.write(this.gameId, 2);
        }
        if (this.validDateRange != null) {
            plugin.write(this.validDateRange, 3);
        }
        plugin.write(this.plat, 4);
        if (this.androidUrl != null) {
            plugin.write(this.androidUrl, 5);
        }
        if (this.iosUrl != null) {
            plugin.write(this.iosUrl, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.bubblePicUrl = baseData.readString(0, false);
        this.downloadUrl = baseData.readString(1, false);
        this.gameId = baseData.readString(2, false);
        // Tag 3 is decoded against the template and cast to SValidDateRange; the field's existing
        // value is not used as a fallback.
        this.validDateRange = (SValidDateRange) baseData.read(cache_validDateRange, 3, false);
        // plat, the only primitive here, keeps its current value when tag 4 is absent.
        this.plat = baseData.read(this.plat, 4, false);
        this.androidUrl = baseData.readString(5, false);
        this.iosUrl = baseData.readString(6, false);
    }
}
