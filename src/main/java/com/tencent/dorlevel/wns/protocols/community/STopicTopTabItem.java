/*
 * Holds one top-tab entry, a numeric topId plus the strings name and tagname, and converts it to
 * and from the JCE tagged binary format. writeTo and readFrom must use the same tag numbers, here
 * 1 to 3, because the peer matches fields by tag rather than by position.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopicTopTabItem extends JceStruct
{
    private static final long serialVersionUID = 0;
    public long topId = 0;
    public String name = "";
    public String tagname = "";

    public STopicTopTabItem() {
    }

    public STopicTopTabItem(long topId) {
        this.topId = topId;
    }

    public STopicTopTabItem(long topId, String name) {
        this.topId = topId;
        this.name = name;
    }

    public STopicTopTabItem(long topId, String name, String tagname) {
        this.topId = topId;
        this.name = name;
        this.tagname = tagname;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.topId, 1);
        // A null string is not written, so the reading side sees that tag as absent.
        if (this.name != null) {
            out.write(this.name, 2);
        }

        if (this.tagname != null) {
            out.write(this.tagname, 3);
        }

    }

    public void readFrom(JceInputStream in) {
        this.topId = in.read(this.topId, 1, false);
        this.name = in.readString(2, false);
        this.tagname = in.readString(3, false);
    }
}
