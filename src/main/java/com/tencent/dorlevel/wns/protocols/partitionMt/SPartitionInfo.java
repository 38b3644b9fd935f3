/*
 * Describes one entry with an int flag, cover, name, link and cssClass strings, written under tags
 * 0 to 4 in that order and read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.partitionMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPartitionInfo extends JceStruct {
    public int isLarge = 0;
    public String cover = "";
    public String name = "";
    public String link = "";
    public String cssClass = "";

    public SPartitionInfo() {
    }

    public SPartitionInfo(int isLarge, String cover, String name, String link, String cssClass) {
        this.isLarge = isLarge;
        this.cover = cover;
        this.name = name;
        this.link = link;
        this.cssClass = cssClass;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 are written with no null check, unlike cssClass, and readFrom marks them
        // required, so both sides expect them present.
        _os.write(this.isLarge, 0);
        _os.write(this.cover, 1);
        _os.write(this.name, 2);
        _os.write(this.link, 3);
        if (this.cssClass != null) {
            _os.write(this.cssClass, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Decoding fails if any required tag from 0 to 3 is missing; only cssClass at tag 4 may be
        // absent.
        this.isLarge = _is.read(this.isLarge, 0, true);
        this.cover = _is.readString(1, true);
        this.name = _is.readString(2, true);
        this.link = _is.readString(3, true);
        this.cssClass = _is.readString(4, false);
    }
}
