/*
 * Holds a tab module entry as a JCE struct: two strings plus two nested structs, SRestrict and
 * TabModuleItem, each written and read under its own tag from 0 to 3. The nested values default to
 * null and are written only when set.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModuleInfoInTab extends JceStruct {
    public String id = "";

    public String name = "";

    public SRestrict restrict = null;

    public TabModuleItem moduleDetail = null;

    public SModuleInfoInTab() {
    }

    public SModuleInfoInTab(String id) {
        this.id = id;
    }

    public SModuleInfoInTab(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SModuleInfoInTab(String id, String name, SRestrict restrict) {
        this.id = id;
        this.name = name;
        this.restrict = restrict;
    }

    public SModuleInfoInTab(String id, String name, SRestrict restrict, TabModuleItem moduleDetail) {
        this.id = id;
        this.name = name;
        this.restrict = restrict;
        this.moduleDetail = moduleDetail;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.id) {
            outputStream.write(this.id, 0);
        }
        if (null != this.name) {
            outputStream.write(this.name, 1);
        }
        // Nested structs are encoded inside this message under their tag, so a null restrict or
        // moduleDetail simply leaves tag 2 or 3 out.
        if (null != this.restrict) {
            outputStream.write(this.restrict, 2);
        }
        if (null != this.moduleDetail) {
            outputStream.write(this.moduleDetail, 3);
        }

    }

    /**
     * These are shared templates handed to the reader so it knows which struct type to decode for
     * tags 2 and 3; they are static, so every instance uses the same two objects.
     */
    static SRestrict cache_restrict = new SRestrict();

    static TabModuleItem cache_moduleDetail = new TabModuleItem();

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);

        this.name = inputStream.readString(1, false);

        this.restrict = (SRestrict) inputStream.read(cache_restrict, 2, false);

        this.moduleDetail = (TabModuleItem) inputStream.read(cache_moduleDetail, 3, false);


    }

}
