/*
 * Carries one string field in a JCE response struct, written by writeTo and read back by readFrom
 * under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModifyNewGuideInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String reserved = "";

    public SModifyNewGuideInfoRsp() {
    }

    public SModifyNewGuideInfoRsp(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reserved value is left off the stream entirely, so the peer sees tag 0 as absent
        // rather than as an empty string.
        if (null != reserved) {
            _os.write(reserved, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reserved = _is.readString(0, false);
    }
}
