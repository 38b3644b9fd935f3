/*
 * Holds one search list entry as a JCE struct made of three strings (id, name, author) and two
 * integers (rankChange, type). The constructors fill the leading fields in declaration order.
 * writeTo and readFrom use that same order for tags 0 to 4, and all of them are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EverybodySearchItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";
    public String name = "";
    public String author = "";
    public int rankChange = 0;
    public int type = 0;

    public EverybodySearchItem() {
    }

    public EverybodySearchItem(String id) {
        this.id = id;
    }

    public EverybodySearchItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public EverybodySearchItem(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public EverybodySearchItem(String id, String name, String author, int rankChange) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.rankChange = rankChange;
    }

    public EverybodySearchItem(String id, String name, String author, int rankChange, int type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.rankChange = rankChange;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Each string tag is written only when its field is non-null. An item built with author
        // set to null therefore emits tags 0, 1, 3 and 4, and the reader still decodes it because
        // tag 2 is optional.
        if (this.id != null) {
            outputStream.write(this.id, 0);
        }
        if (this.name != null) {
            outputStream.write(this.name, 1);
        }
        if (this.author != null) {
            outputStream.write(this.author, 2);
        }
        outputStream.write(this.rankChange, 3);
        outputStream.write(this.type, 4);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);
        this.name = inputStream.readString(1, false);
        this.author = inputStream.readString(2, false);
        // The int fields fall back to their current values when tags 3 or 4 are absent.
        this.rankChange = inputStream.read(this.rankChange, 3, false);
        this.type = inputStream.read(this.type, 4, false);
    }
}
