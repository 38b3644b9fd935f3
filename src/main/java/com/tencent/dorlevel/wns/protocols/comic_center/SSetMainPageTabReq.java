/*
 * Wraps a single tab string at tag 0 for JCE encoding; writeTo sends it without a null check and
 * readFrom requires it.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetMainPageTabReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String tab = "";

    public SSetMainPageTabReq() {
    }

    public SSetMainPageTabReq(String tab) {
        this.tab = tab;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.tab, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The true flag makes decoding fail when tag 0 is missing from the input.
        this.tab = input.readString(0, true);
    }
}
