/*
 * Describes one tab as a JCE struct. It holds id, type and name at tags 0 to 2, two int flags, a
 * list of SModuleInfoInTab entries, a list of longs, a publishType defaulting to 2, and two longs.
 * Every tag is optional on read and every primitive is always written, while name and the two
 * lists are written only when non-null. TabDesignV2 nests two of these, so this encoding appears
 * inside that struct's tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TabDetail extends JceStruct {
    public int id = 0;
    public int type = 0;
    public String name = "";
    /**
     * hasBanner and hasEntrance are plain ints on the wire, not booleans, so any value, not just 0
     * or 1, survives a round trip.
     */
    public int hasBanner = 0;
    public int hasEntrance = 0;
    public ArrayList<SModuleInfoInTab> moduleList = null;
    /**
     * Stored by reference from the constructor, so edits to the caller's list appear in the next
     * writeTo.
     */
    public ArrayList<Long> grayUinWhiteList = null;
    /**
     * Starts at 2, like TabDesignV2.publishType. A fresh instance decoding a stream without tag 7
     * keeps 2.
     */
    public int publishType = 2;
    public long createTs = 0;
    public long modifyTs = 0;

    public TabDetail() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.id, 0);
        paramBaseAdapterPlugin.write(this.type, 1);
        if (this.name != null) {
            paramBaseAdapterPlugin.write(this.name, 2);
        }
        paramBaseAdapterPlugin.write(this.hasBanner, 3);
        paramBaseAdapterPlugin.write(this.hasEntrance, 4);
        if (this.moduleList != null) {
            paramBaseAdapterPlugin.write(this.moduleList, 5);
        }
        if (this.grayUinWhiteList != null) {
            paramBaseAdapterPlugin.write(this.grayUinWhiteList, 6);
        }
        paramBaseAdapterPlugin.write(this.publishType, 7);
        paramBaseAdapterPlugin.write(this.createTs, 8);
        paramBaseAdapterPlugin.write(this.modifyTs, 9);
    }

    private static final long serialVersionUID = 0L;

    /**
     * Shared template holding one default SModuleInfoInTab, so the decoder knows the element type
     * of the list at tag 5.
     */
    static ArrayList<SModuleInfoInTab> cache_moduleList = new ArrayList<>();

    /**
     * Filled in the static block with a single 0L, so tag 6 decodes as a list of longs.
     */
    static ArrayList<Long> cache_grayUinWhiteList;

    static {
        // The templates must be populated before any readFrom runs, and the static initializer
        // does this when the class loads.
        cache_moduleList.add(new SModuleInfoInTab());
        cache_grayUinWhiteList = new ArrayList<>();
        cache_grayUinWhiteList.add(0L);
    }

    /**
     * Each constructor fills fields in tag order and leaves the rest at their initializers. For
     * example, new TabDetail(7, 1, "x") has hasBanner 0, both lists null and publishType 2, so
     * writeTo sends tags 0 to 4 and 7 to 9.
     */
    public TabDetail(int id) {
        this.id = id;
    }

    public TabDetail(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public TabDetail(int id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public TabDetail(int id, int type, String name, int hasBanner) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
    }

    public TabDetail(int id, int type, String name, int hasBanner, int hasEntrance) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
    }

    public TabDetail(int id, int type, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
    }

    public TabDetail(int id, int type, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList, ArrayList<Long> grayUinWhiteList) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public TabDetail(int id, int type, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList, ArrayList<Long> grayUinWhiteList, int publishType) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
        this.grayUinWhiteList = grayUinWhiteList;
        this.publishType = publishType;
    }

    public TabDetail(int id, int type, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList, ArrayList<Long> grayUinWhiteList, int publishType, long createTs) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
        this.grayUinWhiteList = grayUinWhiteList;
        this.publishType = publishType;
        this.createTs = createTs;
    }

    public TabDetail(int id, int type, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList, ArrayList<Long> grayUinWhiteList, int publishType, long createTs, long modifyTs) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
        this.grayUinWhiteList = grayUinWhiteList;
        this.publishType = publishType;
        this.createTs = createTs;
        this.modifyTs = modifyTs;
    }

    /**
     * Reading every tag with required false means a stream holding only tag 0 still decodes. The
     * other primitives then stay at their current values.
     */
    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.id = paramBaseData.read(this.id, 0, false);
        this.type = paramBaseData.read(this.type, 1, false);
        // A missing tag 2 makes name null, which writeTo then skips.
        this.name = paramBaseData.readString(2, false);
        this.hasBanner = paramBaseData.read(this.hasBanner, 3, false);
        this.hasEntrance = paramBaseData.read(this.hasEntrance, 4, false);
        // The list casts are unchecked and depend on the decoder building elements of the template
        // types.
        this.moduleList = (ArrayList<SModuleInfoInTab>) paramBaseData.read((Object) cache_moduleList, 5, false);
        this.grayUinWhiteList = (ArrayList<Long>) paramBaseData.read((Object) cache_grayUinWhiteList, 6, false);
        this.publishType = paramBaseData.read(this.publishType, 7, false);
        this.createTs = paramBaseData.read(this.createTs, 8, false);
        this.modifyTs = paramBaseData.read(this.modifyTs, 9, false);
    }
}
