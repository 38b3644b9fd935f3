/*
 * Minimal id and name pair as a JCE struct, used as the parent inside TagInfo. id is always
 * written at tag 0, and name is written at tag 1 only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SingleTagInfo extends JceStruct {
    public long id = 0;
    public String name = "";

    public SingleTagInfo() {
    }

    public SingleTagInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag 0 leaves id at its current value, which is 0 for a fresh instance.
        this.id = jceInputStream.read(this.id, 0, false);
        this.name = jceInputStream.readString(1, false);
    }
}
