/*
 * Single list entry for the collect-status request, wrapping one string id under tag 0. readFrom
 * requires that tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicCollectStatusReqElement extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";

    public GetComicCollectStatusReqElement() {
    }

    public GetComicCollectStatusReqElement(String id) {
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString returns the string directly, so no current value is passed in, unlike the
        // numeric reads in this package.
        this.id = _is.readString(0, true);
    }
}
