/*
 * Holds a source entry with a type, a name and an id string, and converts it to and from the JCE
 * tagged form under tags 0, 1 and 2, in the same order in both methods.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBigTagSourceItem extends JceStruct {
    static int cache_type;
    private static final long serialVersionUID = 0;
    public int type = 0;
    public String name = "";
    public String id = "";

    public SBigTagSourceItem() {
    }

    /**
     * Arguments follow tag order; shorter overloads leave name and id as empty strings.
     */
    public SBigTagSourceItem(int type, String name, String id) {
        this.type = type;
        this.name = name;
        this.id = id;
    }

    public SBigTagSourceItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public SBigTagSourceItem(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // type is an int, so tag 0 is always written; name and id are written only when non-null.
        jceOutputStream.write(this.type, 0);
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.id != null) {
            jceOutputStream.write(this.id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current type is passed as the fallback that the reader returns when tag 0 is absent.
        this.type = jceInputStream.read(this.type, 0, false);
        this.name = jceInputStream.readString(1, false);
        this.id = jceInputStream.readString(2, false);
    }

    static {
        cache_type = 0;
    }
}
