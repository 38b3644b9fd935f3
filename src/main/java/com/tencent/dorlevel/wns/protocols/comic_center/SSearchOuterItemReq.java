/*
 * Wraps a single keyword string at tag 0 for JCE encoding; writeTo sends it without a null check
 * and readFrom requires it, so the field must always carry a value.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchOuterItemReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String keyWord = "";

    public SSearchOuterItemReq() {
    }

    public SSearchOuterItemReq(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.keyWord, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The true flag makes decoding fail when tag 0 is missing.
        this.keyWord = input.readString(0, true);
    }
}
