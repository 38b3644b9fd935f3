/*
 * Describes a picture by url, pic_width and pic_height, and encodes them in the JCE tagged format
 * under tags 0 to 2. writeTo and readFrom pair the same tags with the same fields, and the two
 * sizes are plain ints with no range check here.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCoverDesc extends JceStruct {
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
    public void writeTo(JceOutputStream out) {
        // Only the url can be null. When it is, tag 0 is left out while both sizes are still
        // written, for example 0 and 0 from SCoverDesc(null).
        if (this.url != null) {
            out.write(this.url, 0);
        }
        out.write(this.pic_width, 1);
        out.write(this.pic_height, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.url = in.readString(0, false);
        this.pic_width = in.read(this.pic_width, 1, false);
        this.pic_height = in.read(this.pic_height, 2, false);
    }
}
