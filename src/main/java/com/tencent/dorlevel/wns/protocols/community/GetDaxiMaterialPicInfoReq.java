/*
 * Asks for picture details of one material by sending its long id at tag 0 of a JCE struct.
 * readFrom restores the id and keeps the current one if the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDaxiMaterialPicInfoReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public long materialId = 0;

    public GetDaxiMaterialPicInfoReq() {
    }

    public GetDaxiMaterialPicInfoReq(long materialId) {
        this.materialId = materialId;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        // A long field selects the long overload, and readFrom passes this.materialId as a long
        // fallback so that the read side matches.
        basedisplayer.write(this.materialId, 0);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.materialId = basereader.read(this.materialId, 0, false);
    }
}
