/*
 * Carries a sub-tab name and an int type, written under JCE tags 0 and 1 and read back from the
 * same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STotalSubTabItem extends JceStruct
{
    private static final long serialVersionUID = 0;
    public String name = "";
    public int type = 0;

    public STotalSubTabItem() {
    }

    public STotalSubTabItem(String name) {
        this.name = name;
    }

    public STotalSubTabItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public void writeTo(JceOutputStream out) {
        // A null name is omitted, while type is always written, including its default 0.
        if (this.name != null) {
            out.write(this.name, 0);
        }

        out.write(this.type, 1);
    }

    /**
     * Both reads pass false for required, so a stream missing either tag still decodes without
     * error.
     */
    public void readFrom(JceInputStream in) {
        this.name = in.readString(0, false);
        this.type = in.read(this.type, 1, false);
    }
}
