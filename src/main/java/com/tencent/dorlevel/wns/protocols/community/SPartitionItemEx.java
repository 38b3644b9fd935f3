/*
 * Holds one entry made of a name, an icon and a link as a JCE struct, writing the three strings
 * under tags 0, 1 and 2 and reading them back from the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPartitionItemEx extends JceStruct {
    private static final long serialVersionUID = 0;
    public String name = "";
    public String icon = "";
    public String link = "";

    public SPartitionItemEx() {
    }

    public SPartitionItemEx(String name) {
        this.name = name;
    }

    public SPartitionItemEx(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public SPartitionItemEx(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.name, 0);
        _os.write(this.icon, 1);
        _os.write(this.link, 2);
    }

    /**
     * Unlike the sibling structs, every tag here is read with required set to true, so decoding
     * expects all three strings to be present in the input.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, true);
        this.icon = _is.readString(1, true);
        this.link = _is.readString(2, true);
    }
}
