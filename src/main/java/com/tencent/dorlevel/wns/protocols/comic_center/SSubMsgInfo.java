/*
 * Holds two strings: a subtitle at tag 0 and an image URL at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSubMsgInfo extends JceStruct {
    public String subtitle      = "";

    public String subimage_url  = "";

    public SSubMsgInfo() {
    }

    public SSubMsgInfo(String subtitle) {
        this.subtitle = subtitle;
    }

    public SSubMsgInfo(String subtitle, String subimage_url) {
        this.subtitle = subtitle;
        this.subimage_url = subimage_url;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // Each string is written only when it is non-null, so either tag can be missing from the
        // output.
        if (null != this.subtitle) {
            os.write(this.subtitle, 0);
        }
        if (null != this.subimage_url) {
            os.write(this.subimage_url, 1);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        // Both reads are optional, so output with either tag skipped still decodes here.
        this.subtitle = is.readString(0, false);
        this.subimage_url = is.readString(1, false);
    }

    private static final long serialVersionUID = 0L;
}
