/*
 * Holds a url and an int confirm as a JCE struct under tags 0 and 1; SXGAction nests it under tag
 * 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXGBrowser extends JceStruct {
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
    public void writeTo(JceOutputStream out) {
        // A null url drops tag 0 while confirm is always written, so a decoded browser can carry a
        // confirm value but no url.
        if (this.url != null) {
            out.write(this.url, 0);
        }
        out.write(this.confirm, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.url = in.readString(0, false);
        this.confirm = in.read(this.confirm, 1, false);
    }
}
