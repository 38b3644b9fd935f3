/*
 * Pairs a URL with a coordinates string, and writes and reads them as optional JCE tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PackageAction extends JceStruct {
    public String coordinatesStr = "";
    public String url = "";

    @Override
    public final void writeTo(JceOutputStream out) {
        // The URL goes under tag 0 even though coordinatesStr is declared first; the tag numbers
        // set the wire layout, and readFrom must use the same tags.
        if (this.url != null) {
            out.write(this.url, 0);
        }
        if (this.coordinatesStr != null) {
            out.write(this.coordinatesStr, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream in) {
        this.url = in.readString(0, false);
        this.coordinatesStr = in.readString(1, false);
    }

    public PackageAction(String url, String coordinatesStr) {
        this.url = url;
        this.coordinatesStr = coordinatesStr;
    }

    public PackageAction() {
    }
}
