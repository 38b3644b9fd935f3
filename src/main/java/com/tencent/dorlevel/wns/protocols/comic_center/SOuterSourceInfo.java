/*
 * Pairs an integer id at tag 0 with a name string at tag 1 as a JCE struct; writeTo always writes
 * the id and skips a null name, and readFrom keeps the current id when tag 0 is missing but always
 * replaces name with whatever the stream returns.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOuterSourceInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    public int id;
    public String name;

    public SOuterSourceInfo() {
        this.id = 0;
        this.name = "";
    }

    public SOuterSourceInfo(int id) {
        this.id = 0;
        this.name = "";
        this.id = id;
    }

    public SOuterSourceInfo(int id, String name) {
        this.id = 0;
        this.name = "";
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
    }
}
