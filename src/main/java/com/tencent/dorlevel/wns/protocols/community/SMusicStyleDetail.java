/*
 * Pairs an int id with a name and moves them through JCE under tags 0 and 1; a null name is left
 * out on write, while the id is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMusicStyleDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String name = "";

    public SMusicStyleDetail() {
    }

    public SMusicStyleDetail(int id) {
        this.id = id;
    }

    public SMusicStyleDetail(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (null != this.name) {
            _os.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag 0 leaves id at its current value, zero for a fresh instance.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
    }
}
