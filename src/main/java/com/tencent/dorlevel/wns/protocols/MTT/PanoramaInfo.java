package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Every field here is optional: writeTo skips null strings, and readFrom reads tags 0 to 2 with
 * the flag false.
 */
public final class PanoramaInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String sImageClickUrl = "";
    public String sButtonText = "";
    public String sCollectImageUrl = "";

    public PanoramaInfo() {
    }

    public PanoramaInfo(String sImageClickUrl) {
        this.sImageClickUrl = sImageClickUrl;
    }

    public PanoramaInfo(String sImageClickUrl, String sButtonText) {
        this.sImageClickUrl = sImageClickUrl;
        this.sButtonText = sButtonText;
    }

    public PanoramaInfo(String sImageClickUrl, String sButtonText, String sCollectImageUrl) {
        this.sImageClickUrl = sImageClickUrl;
        this.sButtonText = sButtonText;
        this.sCollectImageUrl = sCollectImageUrl;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // The fields start non-null, so a tag is left out only when a caller has set that field to
        // null.
        if (this.sImageClickUrl != null) {
            out.O000000o(this.sImageClickUrl, 0);
        }
        if (this.sButtonText != null) {
            out.O000000o(this.sButtonText, 1);
        }
        if (this.sCollectImageUrl != null) {
            out.O000000o(this.sCollectImageUrl, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.sImageClickUrl = in.O000000o(0, false);
        this.sButtonText = in.O000000o(1, false);
        this.sCollectImageUrl = in.O000000o(2, false);
    }
}
