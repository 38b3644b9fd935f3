/*
 * Describes one module entry as a JCE struct with tags 0 to 9: id, name, object id, content and
 * comic kinds, two button flags, status, url and nested TabModuleData. The overloaded constructors
 * fill a growing prefix of those fields in tag order and leave the rest at their initializers.
 * Unless a longer constructor sets them, status therefore stays 1 and both button flags stay true.
 * writeTo and readFrom walk the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModuleItemInfo extends JceStruct {
    static int cache_contentType;
    static int cache_status;
    /**
     * Sample for tag 9 that tells the stream which struct type to build for moduleData.
     */
    static TabModuleData cache_moduleData = new TabModuleData();
    private static final long serialVersionUID = 0;
    public int comicType = 0;
    public int contentType = 0;
    public int id = 0;
    public TabModuleData moduleData = null;
    public String name = "";
    public String objId = "";
    /**
     * Both button flags start as true rather than false, and readFrom uses them as fallbacks for
     * tags 5 and 6.
     */
    public boolean showAllButton = true;
    public boolean showRefreshButton = true;
    /**
     * Starts at 1, not 0. Because readFrom passes the current value as the fallback, an item built
     * with the no-argument constructor and read from a stream without tag 7 keeps status 1.
     */
    public int status = 1;
    public String url = "";

    public ModuleItemInfo() {
    }

    public ModuleItemInfo(int id) {
        this.id = id;
    }

    public ModuleItemInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ModuleItemInfo(int id, String name, String objId) {
        this.id = id;
        this.name = name;
        this.objId = objId;
    }

    public ModuleItemInfo(int id, String name, String objId, int contentType) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
    }

    public ModuleItemInfo(int id, String name, String objId, int contentType, int comicType) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
        this.comicType = comicType;
    }

    /**
     * From this constructor on, each overload adds the next field in tag order. Fields not named
     * keep their initializers, for example status 1 and url "".
     */
    public ModuleItemInfo(int id, String name, String objId, int contentType, int comicType, boolean showAllButton) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
        this.comicType = comicType;
        this.showAllButton = showAllButton;
    }

    public ModuleItemInfo(int id, String name, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
        this.comicType = comicType;
        this.showAllButton = showAllButton;
        this.showRefreshButton = showRefreshButton;
    }

    public ModuleItemInfo(int id, String name, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
        this.comicType = comicType;
        this.showAllButton = showAllButton;
        this.showRefreshButton = showRefreshButton;
        this.status = status;
    }

    public ModuleItemInfo(int id, String name, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status, String url) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
        this.comicType = comicType;
        this.showAllButton = showAllButton;
        this.showRefreshButton = showRefreshButton;
        this.status = status;
        this.url = url;
    }

    /**
     * Fullest constructor. moduleData is stored as the passed reference, so later changes to that
     * object show up in this item and in what writeTo emits.
     */
    public ModuleItemInfo(int id, String name, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status, String url, TabModuleData moduleData) {
        this.id = id;
        this.name = name;
        this.objId = objId;
        this.contentType = contentType;
        this.comicType = comicType;
        this.showAllButton = showAllButton;
        this.showRefreshButton = showRefreshButton;
        this.status = status;
        this.url = url;
        this.moduleData = moduleData;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        // Strings and moduleData are written only when non-null, so a null field drops its tag.
        // The ints and booleans are always written.
        String name = this.name;
        if (name != null) {
            out.write(name, 1);
        }
        String objId = this.objId;
        if (objId != null) {
            out.write(objId, 2);
        }
        out.write(this.contentType, 3);
        out.write(this.comicType, 4);
        // The two flags go out at tags 5 and 6 on every call, including when they still hold their
        // true defaults.
        out.write(this.showAllButton, 5);
        out.write(this.showRefreshButton, 6);
        out.write(this.status, 7);
        String url = this.url;
        if (url != null) {
            out.write(url, 8);
        }
        TabModuleData tabModuleData = this.moduleData;
        if (tabModuleData != null) {
            // moduleData is written as a nested struct at tag 9, the highest tag here.
            out.write(tabModuleData, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.id = input.read(this.id, 0, false);
        // Unlike the int and boolean reads, readString is given no fallback value, so the ""
        // initializer for name is not passed in for a missing tag 1.
        this.name = input.readString(1, false);
        this.objId = input.readString(2, false);
        this.contentType = input.read(this.contentType, 3, false);
        this.comicType = input.read(this.comicType, 4, false);
        // The current flag is the fallback, so a new item read from a stream missing tag 5 keeps
        // showAllButton true.
        this.showAllButton = input.read(this.showAllButton, 5, false);
        this.showRefreshButton = input.read(this.showRefreshButton, 6, false);
        this.status = input.read(this.status, 7, false);
        this.url = input.readString(8, false);
        // cache_moduleData only names the struct type for tag 9, and the result is cast back to
        // TabModuleData.
        this.moduleData = (TabModuleData) input.read(cache_moduleData, 9, false);
    }
}
