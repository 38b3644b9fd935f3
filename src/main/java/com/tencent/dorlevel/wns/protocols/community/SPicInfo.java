/*
 * Holds one picture's int geometry (x, y, width, height), an int size, string type and md5, and a
 * long ts as a JCE struct with tags 0 to 7 in declaration order. writeTo writes every numeric
 * field unconditionally and skips only null strings; readFrom reads the same tags, all optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPicInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * All numeric fields default to 0 and strings to empty, so a default-constructed instance
     * encodes all eight tags.
     */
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

    /**
     * The constructors are telescoping: each adds the next field in declaration order, so setting
     * ts through a constructor requires passing all seven fields before it.
     */
    public SPicInfo(int x) {
        this.x = x;
    }

    public SPicInfo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public SPicInfo(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }

    public SPicInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public SPicInfo(int x, int y, int width, int height, int size) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public SPicInfo(int x, int y, int width, int height, int size, String type) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    public SPicInfo(int x, int y, int width, int height, int size, String type, String md5) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
        this.md5 = md5;
    }

    public SPicInfo(int x, int y, int width, int height, int size, String type, String md5, long ts) {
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
    public void writeTo(JceOutputStream out) {
        out.write(this.x, 0);
        out.write(this.y, 1);
        out.write(this.width, 2);
        out.write(this.height, 3);
        out.write(this.size, 4);
        String type = this.type;
        if (type != null) {
            out.write(type, 5);
        }
        String md5 = this.md5;
        if (md5 != null) {
            out.write(md5, 6);
        }
        // ts is a long, written with the long overload at tag 7.
        out.write(this.ts, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each numeric read passes the field's current value as the fallback, so missing tags keep
        // values set before readFrom was called, such as those from a constructor.
        this.x = in.read(this.x, 0, false);
        this.y = in.read(this.y, 1, false);
        this.width = in.read(this.width, 2, false);
        this.height = in.read(this.height, 3, false);
        this.size = in.read(this.size, 4, false);
        this.type = in.readString(5, false);
        this.md5 = in.readString(6, false);
        this.ts = in.read(this.ts, 7, false);
    }
}
