/*
 * Encodes a paged material-list request as a JCE struct, with the page index at tag 0 and the page
 * size at tag 1. Both are always written and both are read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDaxiMaterialListReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int pageIndx = 0;
    public int pageSize = 0;

    public GetDaxiMaterialListReq() {
    }

    public GetDaxiMaterialListReq(int pageIndx) {
        this.pageIndx = pageIndx;
    }

    public GetDaxiMaterialListReq(int pageIndx, int pageSize) {
        this.pageIndx = pageIndx;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.pageIndx, 0);
        basedisplayer.write(this.pageSize, 1);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        // An absent tag keeps the field's current value, so decoding an empty buffer into a new
        // object yields page 0 with size 0.
        this.pageIndx = basereader.read(this.pageIndx, 0, false);
        this.pageSize = basereader.read(this.pageSize, 1, false);
    }
}
