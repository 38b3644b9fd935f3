/*
 * Request holding a single id, written under tag 0 by writeTo and read back by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicCategoryReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long id = 0L;

    public GetComicCategoryReq() {
    }

    public GetComicCategoryReq(long id) {
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, so a missing id leaves the field at its current value, 0 on a
        // fresh object.
        this.id = _is.read(this.id, 0, false);
    }
}
