/*
 * Wraps a single long id as a JCE struct at tag 0. writeTo always writes it, and readFrom reads it
 * as optional, passing the current id so a missing tag leaves it unchanged (0 on a fresh object).
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetVideoCategoryReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long id;

    public GetVideoCategoryReq() {
        this.id = 0;
    }

    public GetVideoCategoryReq(long id) {
        this.id = 0;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
    }
}
