/*
 * Pairs an image url with an md5 string and encodes them as JCE tags 0 and 1. Each is written only
 * when non-null and read back as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideImageInfo extends JceStruct {
    public String md5 = "";
    public String url = "";

    public AdInsideImageInfo() {
    }

    /**
     * The arguments come url first, matching tag order, even though the fields are declared with
     * md5 first.
     */
    public AdInsideImageInfo(String url, String md5) {
        this.url = url;
        this.md5 = md5;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        if (this.md5 != null) {
            _os.write(this.md5, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        this.md5 = _is.readString(1, false);
    }
}
