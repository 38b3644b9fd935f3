/*
 * List entry in the collect-status response, pairing a string id at tag 0 with an integer status
 * at tag 1. readFrom requires both tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicCollectStatusRspElement extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";
    /**
     * Stays 0 when the object is built with the one-argument constructor, and writeTo then sends 0
     * under tag 1.
     */
    public int status = 0;

    public GetComicCollectStatusRspElement() {
    }

    public GetComicCollectStatusRspElement(String id) {
        this.id = id;
    }

    public GetComicCollectStatusRspElement(String id, int status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.status, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, true);
        this.status = _is.read(this.status, 1, true);
    }
}
