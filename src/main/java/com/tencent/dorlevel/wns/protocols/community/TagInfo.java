/*
 * Tag record with a long id, a name, an int type, a parent SingleTagInfo and an int category,
 * encoded as JCE tags 0 to 4 in that order. writeTo leaves out name and parent when null and
 * always writes the three numbers; readFrom reads the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int category;
    /**
     * Static instance telling the input stream which struct type to decode at tag 3.
     */
    static SingleTagInfo cache_parent = new SingleTagInfo();
    public long id;
    public String name;
    /**
     * Null by default, so a TagInfo built with fewer than four constructor arguments writes
     * nothing at tag 3.
     */
    public SingleTagInfo parent;
    public int type;

    public TagInfo() {
        this.id = 0;
        this.name = "";
        this.type = 0;
        this.parent = null;
        this.category = 0;
    }

    public TagInfo(long id) {
        this.id = 0;
        this.name = "";
        this.type = 0;
        this.parent = null;
        this.category = 0;
        this.id = id;
    }

    public TagInfo(long id, String name) {
        this.id = 0;
        this.name = "";
        this.type = 0;
        this.parent = null;
        this.category = 0;
        this.id = id;
        this.name = name;
    }

    public TagInfo(long id, String name, int type) {
        this.id = 0;
        this.name = "";
        this.type = 0;
        this.parent = null;
        this.category = 0;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public TagInfo(long id, String name, int type, SingleTagInfo parent) {
        this.id = 0;
        this.name = "";
        this.type = 0;
        this.parent = null;
        this.category = 0;
        this.id = id;
        this.name = name;
        this.type = type;
        this.parent = parent;
    }

    public TagInfo(long id, String name, int type, SingleTagInfo parent, int category) {
        this.id = 0;
        this.name = "";
        this.type = 0;
        this.parent = null;
        this.category = 0;
        this.id = id;
        this.name = name;
        this.type = type;
        this.parent = parent;
        this.category = category;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id is written under tag 0 even when it is 0, so every encoded record carries it.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        _os.write(this.type, 2);
        if (this.parent != null) {
            _os.write(this.parent, 3);
        }
        _os.write(this.category, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field as the fallback, so missing tags 0, 2 or 4 keep
        // their previous values.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
        // parent takes the stream's result for tag 3, decoded with cache_parent as its type
        // template.
        this.parent = (SingleTagInfo) _is.read(cache_parent, 3, false);
        this.category = _is.read(this.category, 4, false);
    }
}
