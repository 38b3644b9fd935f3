/*
 * Encodes a single int, scene, under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPaySourcePositionConfigReq extends JceStruct {
    public int scene = 0;

    public SGetPaySourcePositionConfigReq() {
    }

    public SGetPaySourcePositionConfigReq(int scene) {
        this.scene = scene;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.scene, 0);
    }

    /**
     * Tag 0 is optional, so decoding an empty struct leaves scene at its current value, which is 0
     * on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.scene = _is.read(this.scene, 0, false);
    }

    private static final long serialVersionUID = 0l;
}
