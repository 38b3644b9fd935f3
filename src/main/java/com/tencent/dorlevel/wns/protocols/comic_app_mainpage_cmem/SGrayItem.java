/*
 * Carries one item's id, type, name, banner and entrance flags, a list of module ids, a state and
 * a list of SModuleBrief records, and moves them to and from JCE tags 0 to 7. writeTo and readFrom
 * walk the tags in the same order. The int fields are always written, while the string and list
 * fields are written only when non-null. The two static prototype lists are filled once, shared by
 * all instances, and serve only to tell readFrom the element types that tags 5 and 7 hold.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGrayItem extends JceStruct {
    public String id;
    public int type;
    public String name;
    public int hasBanner;
    public int hasEntrance;
    public ArrayList<String> moduleIdList;
    public int state;
    public ArrayList<SModuleBrief> moduleBriefList;
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_moduleIdList;
    static ArrayList<SModuleBrief> cache_moduleBriefList;

    static {
        cache_moduleIdList = new ArrayList<>();
        cache_moduleIdList.add("");
        cache_moduleBriefList = new ArrayList<>();
        cache_moduleBriefList.add(new SModuleBrief());
    }

    /**
     * Ints start at 0, strings at "" and both lists at null.
     */
    public SGrayItem() {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
    }

    public SGrayItem(String id) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
    }

    /**
     * Every overload repeats the defaults before assigning, so SGrayItem("a", 1) ends with name
     * "", hasBanner 0, hasEntrance 0, state 0 and both lists null.
     */
    public SGrayItem(String id, int type) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
    }

    public SGrayItem(String id, int type, String name) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public SGrayItem(String id, int type, String name, int hasBanner) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
    }

    public SGrayItem(String id, int type, String name, int hasBanner, int hasEntrance) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
    }

    public SGrayItem(String id, int type, String name, int hasBanner, int hasEntrance, ArrayList<String> moduleIdList) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleIdList = moduleIdList;
    }

    public SGrayItem(String id, int type, String name, int hasBanner, int hasEntrance, ArrayList<String> moduleIdList, int state) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleIdList = moduleIdList;
        this.state = state;
    }

    /**
     * Both lists are kept by reference, so mutating them after construction changes what writeTo
     * sends.
     */
    public SGrayItem(String id, int type, String name, int hasBanner, int hasEntrance, ArrayList<String> moduleIdList, int state, ArrayList<SModuleBrief> moduleBriefList) {
        this.id = "";
        this.type = 0;
        this.name = "";
        this.hasBanner = 0;
        this.hasEntrance = 0;
        this.moduleIdList = null;
        this.state = 0;
        this.moduleBriefList = null;
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleIdList = moduleIdList;
        this.state = state;
        this.moduleBriefList = moduleBriefList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        // Unlike id and name, type has no null case and is written on every call, even when it is
        // 0.
        _os.write(this.type, 1);
        if (this.name != null) {
            _os.write(this.name, 2);
        }
        // hasBanner and hasEntrance are plain ints written unconditionally; nothing here limits
        // them to 0 or 1.
        _os.write(this.hasBanner, 3);
        _os.write(this.hasEntrance, 4);
        if (this.moduleIdList != null) {
            _os.write(this.moduleIdList, 5);
        }
        _os.write(this.state, 6);
        if (this.moduleBriefList != null) {
            _os.write(this.moduleBriefList, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read as optional in ascending order, matching writeTo.
        this.id = _is.readString(0, false);
        // For int fields the current value is passed in as the result when the tag is absent, so a
        // fresh instance keeps 0 for any missing int tag.
        this.type = _is.read(this.type, 1, false);
        this.name = _is.readString(2, false);
        this.hasBanner = _is.read(this.hasBanner, 3, false);
        this.hasEntrance = _is.read(this.hasEntrance, 4, false);
        // The raw ArrayList cast is unchecked; the element type comes from the single string in
        // cache_moduleIdList.
        this.moduleIdList = (ArrayList) _is.read((Object) cache_moduleIdList, 5, false);
        this.state = _is.read(this.state, 6, false);
        // The element type comes from the default SModuleBrief in cache_moduleBriefList, and each
        // element is decoded through that struct's own readFrom.
        this.moduleBriefList = (ArrayList) _is.read((Object) cache_moduleBriefList, 7, false);
    }
}
