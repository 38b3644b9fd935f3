/*
 * Describes one picture as a position, width, height, size, a type string, an MD5 string and a
 * long ts, encoded as JCE tags 0 to 7. It is the value type of the picture map in SPicCluster, so
 * its tag layout is also part of that struct's encoding.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPicInfo extends JceStruct {

    public int x = 0;
    public int y = 0;
    public int width = 0;
    public int height = 0;
    public int size = 0;
    public String type = "";
    public String md5 = "";
    public long ts = 0;

    public SPicInfo() {
    }

    public SPicInfo(int x, int y, int width, int height, int size, String type, String md5,
        long ts) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
        this.md5 = md5;
        this.ts = ts;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All five ints are written even when zero. Only type and md5 can be left out, and only
        // when null.
        jceOutputStream.write(this.x, 0);
        jceOutputStream.write(this.y, 1);
        jceOutputStream.write(this.width, 2);
        jceOutputStream.write(this.height, 3);
        jceOutputStream.write(this.size, 4);
        if (this.type != null) {
            jceOutputStream.write(this.type, 5);
        }
        if (this.md5 != null) {
            jceOutputStream.write(this.md5, 6);
        }
        jceOutputStream.write(this.ts, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes its own field as the default, so a default-constructed SPicInfo
        // yields 0 for any absent tag.
        this.x = jceInputStream.read(this.x, 0, false);
        this.y = jceInputStream.read(this.y, 1, false);
        this.width = jceInputStream.read(this.width, 2, false);
        this.height = jceInputStream.read(this.height, 3, false);
        this.size = jceInputStream.read(this.size, 4, false);
        this.type = jceInputStream.readString(5, false);
        this.md5 = jceInputStream.readString(6, false);
        this.ts = jceInputStream.read(this.ts, 7, false);
    }

}
