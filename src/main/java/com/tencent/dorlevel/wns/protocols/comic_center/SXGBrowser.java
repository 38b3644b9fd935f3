package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * url is number 0 and confirm is number 1, matching constructor argument order.
 */
public final class SXGBrowser extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int confirm = 0;
    public String url = "";

    public SXGBrowser() {
    }

    public SXGBrowser(String url) {
        this.url = url;
    }

    public SXGBrowser(String url, int confirm) {
        this.url = url;
        this.confirm = confirm;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // confirm is always written, but url is skipped when null, so the output can hold number 1
        // without number 0.
        if (this.url != null) {
            out.O000000o(this.url, 0);
        }
        out.O000000o(this.confirm, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.url = in.O000000o(0, false);
        this.confirm = in.O000000o(this.confirm, 1, false);
    }
}
