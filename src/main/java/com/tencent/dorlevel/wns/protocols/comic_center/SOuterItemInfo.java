/*
 * Pairs an int id under tag 0 with a name string under tag 1 as a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOuterItemInfo extends JceStruct {
    public int id = 0;

    public String name = "";

    public SOuterItemInfo() {
    }

    public SOuterItemInfo(int id) {
        this.id = id;
    }

    public SOuterItemInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // The id is written even when it is 0, while a null name is left out, so every encoded
        // item carries tag 0.
        outputStream.write(this.id, 0);
        if (null != this.name) {
            outputStream.write(this.name, 1);
        }

    }

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Passing the current id as the fallback means an absent tag 0 leaves id unchanged.
        this.id = inputStream.read(this.id, 0, false);

        this.name = inputStream.readString(1, false);


    }

}
