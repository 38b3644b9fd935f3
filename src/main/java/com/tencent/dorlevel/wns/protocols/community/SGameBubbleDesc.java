package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Game bubble description with seven fields at tags 0 to 6. Only plat is always written; every
 * other field is skipped when null.
 */
public final class SGameBubbleDesc extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template for reading tag 3. Never modify it.
     */
    static SValidDateRange cache_validDateRange = new SValidDateRange();
    public String bubblePicUrl = "";
    public String downloadUrl = "";
    public String gameId = "";
    /**
     * Null by default, so a default-constructed object omits tag 3.
     */
    public SValidDateRange validDateRange = null;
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

    /**
     * Constructors fill fields in tag order. Fields not passed keep "", null or 0.
     */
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
    public void writeTo(O0000OOo plugin) {
        if (this.bubblePicUrl != null) {
            plugin.O000000o(this.bubblePicUrl, 0);
        }
        if (this.downloadUrl != null) {
            plugin.O000000o(this.downloadUrl, 1);
        }
        if (this.gameId != null) {
            plugin.O000000o(this.gameId, 2);
        }
        if (this.validDateRange != null) {
            plugin.O000000o(this.validDateRange, 3);
        }
        plugin.O000000o(this.plat, 4);
        if (this.androidUrl != null) {
            plugin.O000000o(this.androidUrl, 5);
        }
        if (this.iosUrl != null) {
            plugin.O000000o(this.iosUrl, 6);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.bubblePicUrl = baseData.O000000o(0, false);
        this.downloadUrl = baseData.O000000o(1, false);
        this.gameId = baseData.O000000o(2, false);
        // Reads follow tag order 0 to 6, matching writeTo.
        this.validDateRange = (SValidDateRange) baseData.O000000o(cache_validDateRange, 3, false);
        this.plat = baseData.O000000o(this.plat, 4, false);
        this.androidUrl = baseData.O000000o(5, false);
        this.iosUrl = baseData.O000000o(6, false);
    }
}
