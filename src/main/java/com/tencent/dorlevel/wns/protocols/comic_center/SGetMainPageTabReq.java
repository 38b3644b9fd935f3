/*
 * Serialises a request holding one string field, written under tag 0 only when it is not null and
 * read back from the same tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMainPageTabReq extends JceStruct {

    /**
     * Starts as the empty string, so a default request still writes tag 0.
     */
    public String empty = "";

    public SGetMainPageTabReq() {
    }

    public SGetMainPageTabReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.empty) {
            _os.write(this.empty, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.empty = _is.readString(0, false);
    }

    private static final long serialVersionUID = 0L;
}
