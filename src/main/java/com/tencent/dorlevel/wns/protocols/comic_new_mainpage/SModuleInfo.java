/*
 * Holds one module entry (id, name, type, icon, target URL and show flag) as a JCE struct on tags
 * 0 to 5, read and written in field order. The constructors fill a growing prefix of those fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModuleInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String icon = "";
    /**
     * id is a long on tag 0. readFrom keeps the current value when the tag is missing, so a fresh
     * instance reads as 0.
     */
    public long id = 0;
    public String name = "";
    public int showFlag = 0;
    public String targetUrl = "";
    public int type = 0;

    public SModuleInfo() {
    }

    public SModuleInfo(long id) {
        this.id = id;
    }

    public SModuleInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SModuleInfo(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public SModuleInfo(long id, String name, int type, String icon) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public SModuleInfo(long id, String name, int type, String icon, String targetUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.targetUrl = targetUrl;
    }

    public SModuleInfo(long id, String name, int type, String icon, String targetUrl, int showFlag) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.targetUrl = targetUrl;
        this.showFlag = showFlag;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        // name, icon and targetUrl are each written only when non-null; type and showFlag are
        // primitives and are written every time.
        if (this.name != null) {
            out.write(this.name, 1);
        }
        out.write(this.type, 2);
        if (this.icon != null) {
            out.write(this.icon, 3);
        }
        if (this.targetUrl != null) {
            out.write(this.targetUrl, 4);
        }
        out.write(this.showFlag, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.read(this.id, 0, false);
        // Strings come back through readString, while the int fields fall back to their current
        // values if their tags are absent.
        this.name = in.readString(1, false);
        this.type = in.read(this.type, 2, false);
        this.icon = in.readString(3, false);
        this.targetUrl = in.readString(4, false);
        this.showFlag = in.read(this.showFlag, 5, false);
    }
}
