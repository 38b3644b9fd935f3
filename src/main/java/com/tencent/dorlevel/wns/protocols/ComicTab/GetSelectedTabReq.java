/*
 * Sends one scene string under JCE tag 0; writeTo omits the tag when scene is null, and readFrom
 * reads it as optional.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSelectedTabReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String scene = "";

    public GetSelectedTabReq(String scene) {
        this.scene = scene;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.scene != null) {
            _os.write(this.scene, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No prior value is passed in, so scene comes entirely from what the stream yields.
        this.scene = _is.readString(0, false);
    }

    public GetSelectedTabReq() {
    }
}
