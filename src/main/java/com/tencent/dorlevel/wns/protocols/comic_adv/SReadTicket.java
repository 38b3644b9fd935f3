/*
 * Encodes two strings, comicId at tag 0 and name at tag 1. Both are written unconditionally and
 * both are required when decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReadTicket extends JceStruct {
    public String comicId = "";

    public String name = "";

    public SReadTicket() {
    }

    public SReadTicket(String comicId) {
        this.comicId = comicId;
    }

    public SReadTicket(String comicId, String name) {
        this.comicId = comicId;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.comicId, 0);
        _os.write(this.name, 1);
    }

    /**
     * Decoding fails if either tag is missing, so a peer must send both strings even when they are
     * empty.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.name = _is.readString(1, true);
    }

    private static final long serialVersionUID = 0l;
}
