/*
 * Holds a single long uin, written under tag 0 and read back from it; when the tag is absent,
 * readFrom keeps the current value, which is 0 for a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeviceUinLimit extends JceStruct {
    private static final long serialVersionUID = 0;
    public long uin;

    public SDeviceUinLimit() {
        this.uin = 0;
    }

    public SDeviceUinLimit(long uin) {
        this.uin = 0;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
    }
}
