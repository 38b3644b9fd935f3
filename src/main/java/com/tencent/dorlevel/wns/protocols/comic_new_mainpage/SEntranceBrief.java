/*
 * Holds one entrance record (id, name, three validity flags and a type) and maps it to JCE tags 0
 * to 5 in field order. The constructors fill a growing prefix of the fields in that tag order and
 * leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEntranceBrief extends JceStruct {
    private static final long serialVersionUID = 0;
    public long id = 0;
    /**
     * The three flags default to true. A decoded message that lacks tags 2 to 4 leaves them true,
     * because readFrom passes the current value as the fallback.
     */
    public boolean isIpadValid = true;
    public boolean isPcValid = true;
    public boolean isValid = true;
    public String name = "";
    public int type = 0;

    public SEntranceBrief() {
    }

    public SEntranceBrief(long id) {
        this.id = id;
    }

    public SEntranceBrief(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SEntranceBrief(long id, String name, boolean isValid) {
        this.id = id;
        this.name = name;
        this.isValid = isValid;
    }

    public SEntranceBrief(long id, String name, boolean isValid, boolean isIpadValid) {
        this.id = id;
        this.name = name;
        this.isValid = isValid;
        this.isIpadValid = isIpadValid;
    }

    public SEntranceBrief(long id, String name, boolean isValid, boolean isIpadValid, boolean isPcValid) {
        this.id = id;
        this.name = name;
        this.isValid = isValid;
        this.isIpadValid = isIpadValid;
        this.isPcValid = isPcValid;
    }

    public SEntranceBrief(long id, String name, boolean isValid, boolean isIpadValid, boolean isPcValid, int type) {
        this.id = id;
        this.name = name;
        this.isValid = isValid;
        this.isIpadValid = isIpadValid;
        this.isPcValid = isPcValid;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        // A null name is skipped, so tag 1 is left out of the output; the other tags hold
        // primitives and are always written.
        if (this.name != null) {
            out.write(this.name, 1);
        }
        out.write(this.isValid, 2);
        out.write(this.isIpadValid, 3);
        out.write(this.isPcValid, 4);
        out.write(this.type, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tags are read with isRequire false, so a missing tag keeps the value passed in, which is
        // the field's current value.
        this.id = in.read(this.id, 0, false);
        this.name = in.readString(1, false);
        this.isValid = in.read(this.isValid, 2, false);
        this.isIpadValid = in.read(this.isIpadValid, 3, false);
        this.isPcValid = in.read(this.isPcValid, 4, false);
        this.type = in.read(this.type, 5, false);
    }
}
