/*
 * Describes a single tag with an integer type, a name, an integer category and a jump link string.
 * These are written to and read from JCE tags 0 to 3 in that order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public String name = "";
    public int category = 0;
    public String jumpUrl = "";

    public STagItem() {
    }

    public STagItem(int type) {
        this.type = type;
    }

    public STagItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public STagItem(int type, String name, int category) {
        this.type = type;
        this.name = name;
        this.category = category;
    }

    public STagItem(int type, String name, int category, String jumpUrl) {
        this.type = type;
        this.name = name;
        this.category = category;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // The two integers are always written, and the two strings only when non-null, so a null
        // name leaves tag 1 absent from the output.
        _os.write(this.type, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        _os.write(this.category, 2);
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 3);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Each integer falls back to its current value when its tag is missing.
        this.type = _is.read(this.type, 0, false);
        this.name = _is.readString(1, false);
        this.category = _is.read(this.category, 2, false);
        this.jumpUrl = _is.readString(3, false);
    }
}
