/*
 * Holds one operation entry of two ints, four strings and a platform int, and converts it to and
 * from the JCE tagged form under tags 0 to 6. writeTo and readFrom walk the same tags in the same
 * order, so adding a field means giving it a new tag in both methods. Constructors fill a leading
 * run of fields and leave the rest at their initial values.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBigTagOperateItem extends JceStruct {
    static int cache_plat;
    static int cache_status;
    static int cache_type;
    private static final long serialVersionUID = 0;
    /**
     * Strings start empty rather than null, so an object built by a short constructor still writes
     * tags 2 to 5.
     */
    public int status = 0;
    public int type = 0;
    public String desc = "";
    public String jump_url = "";
    public String pic_url = "";
    public String name = "";
    public int plat = 0;

    public SBigTagOperateItem() {
    }

    /**
     * Each shorter overload drops the last parameter of the one above; for example
     * SBigTagOperateItem(1, 3) sets status 1 and type 3, leaves desc, jump_url, pic_url and name
     * as empty strings and plat as 0.
     */
    public SBigTagOperateItem(int status, int type, String desc, String jump_url, String pic_url, String name, int plat) {
        this.status = status;
        this.type = type;
        this.desc = desc;
        this.jump_url = jump_url;
        this.pic_url = pic_url;
        this.name = name;
        this.plat = plat;
    }

    public SBigTagOperateItem(int status, int type, String desc, String jump_url, String pic_url, String name) {
        this.status = status;
        this.type = type;
        this.desc = desc;
        this.jump_url = jump_url;
        this.pic_url = pic_url;
        this.name = name;
    }

    public SBigTagOperateItem(int status, int type, String desc, String jump_url, String pic_url) {
        this.status = status;
        this.type = type;
        this.desc = desc;
        this.jump_url = jump_url;
        this.pic_url = pic_url;
    }

    public SBigTagOperateItem(int status, int type, String desc, String jump_url) {
        this.status = status;
        this.type = type;
        this.desc = desc;
        this.jump_url = jump_url;
    }

    public SBigTagOperateItem(int status, int type, String desc) {
        this.status = status;
        this.type = type;
        this.desc = desc;
    }

    public SBigTagOperateItem(int status, int type) {
        this.status = status;
        this.type = type;
    }

    public SBigTagOperateItem(int status) {
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // status, type and plat are ints, so tags 0, 1 and 6 are written on every call.
        jceOutputStream.write(this.status, 0);
        jceOutputStream.write(this.type, 1);
        // A string set to null is skipped, so its tag is missing from the output.
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 2);
        }
        if (this.jump_url != null) {
            jceOutputStream.write(this.jump_url, 3);
        }
        if (this.pic_url != null) {
            jceOutputStream.write(this.pic_url, 4);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 5);
        }
        jceOutputStream.write(this.plat, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads are optional; each int read passes the current field value, which the reader
        // returns when the tag is absent, so those fields keep their values.
        this.status = jceInputStream.read(this.status, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        // String reads take no fallback, so these fields do not keep their current values when the
        // tag is missing.
        this.desc = jceInputStream.readString(2, false);
        this.jump_url = jceInputStream.readString(3, false);
        this.pic_url = jceInputStream.readString(4, false);
        this.name = jceInputStream.readString(5, false);
        this.plat = jceInputStream.read(this.plat, 6, false);
    }

    static {
        cache_status = 0;
        cache_type = 0;
        cache_plat = 0;
    }
}
