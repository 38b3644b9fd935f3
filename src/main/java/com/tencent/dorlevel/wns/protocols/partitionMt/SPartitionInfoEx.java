/*
 * Describes an entry by name, icon and link strings at tags 0, 1 and 2; all three are written with
 * no null check and read as required, so each must be present.
 */
package com.tencent.dorlevel.wns.protocols.partitionMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPartitionInfoEx extends JceStruct {
    public String name = "";
    public String icon = "";
    public String link = "";

    public SPartitionInfoEx() {
    }

    public SPartitionInfoEx(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public void writeTo(JceOutputStream _os) {
        // This tag layout matches SPartitionItemEx exactly, so bytes written by one decode as the
        // other.
        _os.write(this.name, 0);
        _os.write(this.icon, 1);
        _os.write(this.link, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, true);
        this.icon = _is.readString(1, true);
        this.link = _is.readString(2, true);
    }
}
