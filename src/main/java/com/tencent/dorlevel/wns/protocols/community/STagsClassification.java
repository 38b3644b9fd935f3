/*
 * Holds a classification's integer id and name and maps them to JCE tags 0 and 1. It is also the
 * element type of the classification lists in this package.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagsClassification extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String name = "";

    public STagsClassification() {
    }

    public STagsClassification(int id) {
        this.id = id;
    }

    public STagsClassification(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // The id is always written, and the name only when it is non-null.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
    }
}
