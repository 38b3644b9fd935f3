/*
 * Holds one entry of two integer values, a name string, an icon string and two integer flags, and
 * serializes them with JCE under tags 0 through 5 in field order. readFrom reads the same tags in
 * the same ascending order that writeTo emits them, so the two methods must be changed together.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRightsDetail extends JceStruct {
    private static final long serialVersionUID = 0;

    public int type = 0;

    public int value = 0;

    public String name = "";

    public String icon = "";

    public int is_app_only = 0;

    public int is_relative_new = 0;

    public SRightsDetail() {
    }

    /**
     * The constructors fill a leading run of fields in tag order, and any field not passed keeps
     * its default of 0 or an empty string. For example, new SRightsDetail(3, 7) leaves name and
     * icon empty and both flags at 0.
     */
    public SRightsDetail(int type) {
        this.type = type;
    }

    public SRightsDetail(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public SRightsDetail(int type, int value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public SRightsDetail(int type, int value, String name, String icon) {
        this.type = type;
        this.value = value;
        this.name = name;
        this.icon = icon;
    }

    public SRightsDetail(int type, int value, String name, String icon, int is_app_only) {
        this.type = type;
        this.value = value;
        this.name = name;
        this.icon = icon;
        this.is_app_only = is_app_only;
    }

    public SRightsDetail(int type, int value, String name, String icon, int is_app_only,
                         int is_relative_new) {
        this.type = type;
        this.value = value;
        this.name = name;
        this.icon = icon;
        this.is_app_only = is_app_only;
        this.is_relative_new = is_relative_new;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        os.write(this.value, 1);
        // Only the two string fields can be null. When they are, tags 2 and 3 are skipped, while
        // the four integers are always written.
        if (null != this.name) {
            os.write(this.name, 2);
        }
        if (null != this.icon) {
            os.write(this.icon, 3);
        }
        os.write(this.is_app_only, 4);
        os.write(this.is_relative_new, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each integer read passes the field's current value as the fallback for a missing tag,
        // since none of the tags is marked required.
        this.type = is.read(this.type, 0, false);
        this.value = is.read(this.value, 1, false);
        this.name = is.readString(2, false);
        this.icon = is.readString(3, false);
        this.is_app_only = is.read(this.is_app_only, 4, false);
        this.is_relative_new = is.read(this.is_relative_new, 5, false);
    }

}
