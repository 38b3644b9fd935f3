/*
 * Pairs an id string with a name string as a JCE struct under tags 0 and 1, written and read in
 * that order.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";
    public String name = "";

    public STagInfo() {
    }

    public STagInfo(String id) {
        this.id = id;
    }

    public STagInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, so an instance with a null name produces tag
        // 0 alone, and readFrom then replaces name with readString's result for the missing tag.
        String idValue = this.id;
        if (idValue != null) {
            _os.write(idValue, 0);
        }
        String nameValue = this.name;
        if (nameValue != null) {
            _os.write(nameValue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.name = _is.readString(1, false);
    }
}
