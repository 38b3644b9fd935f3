/*
 * Holds a JCE struct of a size flag and four strings under tags 0 to 4. The decoder insists on
 * tags 0 to 3, and only cssClass may be missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPartitionInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String cover = "";
    public String cssClass = "";
    public int isLarge = 0;
    public String link = "";
    public String name = "";

    public SPartitionInfo() {}

    public SPartitionInfo(int isLarge) {
        this.isLarge = isLarge;
    }

    public SPartitionInfo(int isLarge, String cover) {
        this.isLarge = isLarge;
        this.cover = cover;
    }

    public SPartitionInfo(int isLarge, String cover, String name) {
        this.isLarge = isLarge;
        this.cover = cover;
        this.name = name;
    }

    public SPartitionInfo(int isLarge, String cover, String name, String link) {
        this.isLarge = isLarge;
        this.cover = cover;
        this.name = name;
        this.link = link;
    }

    public SPartitionInfo(int isLarge, String cover, String name, String link, String cssClass) {
        this.isLarge = isLarge;
        this.cover = cover;
        this.name = name;
        this.link = link;
        this.cssClass = cssClass;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 are written with no null check, in step with the required reads below. Only
        // cssClass, at tag 4, is skipped when null.
        _os.write(this.isLarge, 0);
        _os.write(this.cover, 1);
        _os.write(this.name, 2);
        _os.write(this.link, 3);
        if (this.cssClass != null) {
            _os.write(this.cssClass, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The true flag marks tags 0 to 3 as required, so decoding fails when any of them is
        // absent. Tag 4 is read with false and may be absent.
        this.isLarge = _is.read(this.isLarge, 0, true);
        this.cover = _is.readString(1, true);
        this.name = _is.readString(2, true);
        this.link = _is.readString(3, true);
        this.cssClass = _is.readString(4, false);
    }
}
