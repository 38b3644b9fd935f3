/*
 * Holds two strings, id and type, under JCE tags 0 and 1. Each is written only when non-null and
 * read back with readString.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STCommentFrom extends JceStruct {
    public String id = "";
    public String type = "";

    public STCommentFrom() {
    }

    public STCommentFrom(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null id is omitted, so a reader of the encoded form sees tag 0 as absent rather than
        // as an empty string.
        if (this.id != null) {
            jos.write(this.id, 0);
        }
        if (this.type != null) {
            jos.write(this.type, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.id = jis.readString(0, false);
        this.type = jis.readString(1, false);
    }
}
