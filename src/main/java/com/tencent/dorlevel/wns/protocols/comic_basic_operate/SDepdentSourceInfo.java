/*
 * Pairs a string identifier with a name. Each is written under its own JCE tag, 0 and 1, only when
 * non-null, and both are read back as optional tags. With both fields null, writeTo emits nothing
 * at all.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDepdentSourceInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public String name = "";

    public SDepdentSourceInfo() {
    }

    public SDepdentSourceInfo(String id) {
        this.id = id;
    }

    public SDepdentSourceInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.name = _is.readString(1, false);
    }
}
