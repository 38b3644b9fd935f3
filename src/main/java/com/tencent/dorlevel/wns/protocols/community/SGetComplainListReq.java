package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request for the list of report reasons of one scene: the scene id at tag 0.
 */
public final class SGetComplainListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int sceneId = 0;

    public SGetComplainListReq() {
    }

    public SGetComplainListReq(int sceneId) {
        this.sceneId = sceneId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.sceneId, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sceneId = _is.read(this.sceneId, 0, false);
    }
}
