package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Cover picture: a url plus pic_width and pic_height. Width and height are plain ints, and no
 * range is checked here.
 */
public final class SCoverDesc extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int pic_height;
    public int pic_width;
    public String url;

    public SCoverDesc() {
        this.url = "";
        this.pic_width = 0;
        this.pic_height = 0;
    }

    public SCoverDesc(String url) {
        this.url = "";
        this.pic_width = 0;
        this.pic_height = 0;
        this.url = url;
    }

    public SCoverDesc(String url, int pic_width) {
        this.url = "";
        this.pic_width = 0;
        this.pic_height = 0;
        this.url = url;
        this.pic_width = pic_width;
    }

    public SCoverDesc(String url, int pic_width, int pic_height) {
        this.url = "";
        this.pic_width = 0;
        this.pic_height = 0;
        this.url = url;
        this.pic_width = pic_width;
        this.pic_height = pic_height;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // A null url is skipped while both sizes are always written, so the output can hold sizes
        // without a url.
        if (this.url != null) {
            out.O000000o(this.url, 0);
        }
        out.O000000o(this.pic_width, 1);
        out.O000000o(this.pic_height, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.url = in.O000000o(0, false);
        this.pic_width = in.O000000o(this.pic_width, 1, false);
        this.pic_height = in.O000000o(this.pic_height, 2, false);
    }
}
