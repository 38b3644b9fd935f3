/*
 * Holds a single url string under tag 0. It starts as an empty string, writeTo leaves it out when
 * null, and readFrom reassigns it from the stream as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPhotoItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String url;

    public SPhotoItem() {
        this.url = "";
    }

    public SPhotoItem(String url) {
        this.url = "";
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.url != null) {
            out.write(this.url, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.url = in.readString(0, false);
    }
}
