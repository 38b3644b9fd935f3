package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Splash button record. Each field is written and read under a fixed number from 0 to 3, and
 * writeTo and readFrom must keep the same number for each field.
 */
public final class SplashRichButton extends O0000Oo0 {
    public SplashButtonCtl stBCtl = null;
    public String sEnterTitle = "";
    public String sEnterContent = "";
    public String sEnterUrl = "";
    private static final long serialVersionUID = 0L;
    static SplashButtonCtl cache_stBCtl = new SplashButtonCtl();

    public SplashRichButton() {
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl) {
        this.stBCtl = splashButtonCtl;
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl, String enterTitle) {
        this.stBCtl = splashButtonCtl;
        this.sEnterTitle = enterTitle;
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl, String enterTitle, String enterContent) {
        this.stBCtl = splashButtonCtl;
        this.sEnterTitle = enterTitle;
        this.sEnterContent = enterContent;
    }

    public SplashRichButton(SplashButtonCtl splashButtonCtl, String enterTitle, String enterContent, String enterUrl) {
        this.stBCtl = splashButtonCtl;
        this.sEnterTitle = enterTitle;
        this.sEnterContent = enterContent;
        this.sEnterUrl = enterUrl;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // Null fields are skipped rather than written, so any field may be null. The empty-string
        // defaults are written unless a constructor replaced them.
        if (this.stBCtl != null) {
            out.O000000o(this.stBCtl, 0);
        }
        if (this.sEnterTitle != null) {
            out.O000000o(this.sEnterTitle, 1);
        }
        if (this.sEnterContent != null) {
            out.O000000o(this.sEnterContent, 2);
        }
        if (this.sEnterUrl != null) {
            out.O000000o(this.sEnterUrl, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // cache_stBCtl is one static instance, shared by every readFrom call on every object, and
        // passed along when reading field 0.
        this.stBCtl = (SplashButtonCtl) in.O000000o(cache_stBCtl, 0, false);
        this.sEnterTitle = in.O000000o(1, false);
        this.sEnterContent = in.O000000o(2, false);
        this.sEnterUrl = in.O000000o(3, false);
    }
}
