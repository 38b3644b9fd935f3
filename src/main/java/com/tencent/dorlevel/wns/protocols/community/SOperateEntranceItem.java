/*
 * Holds one entrance entry as a JCE struct with sixteen tagged fields, numbered 0 to 15, and
 * converts it to and from the JCE wire format. writeTo emits the fields in ascending tag order and
 * skips any string field that is null. readFrom pulls the same tags back in the same order and
 * treats every tag as optional. The constructors set every field to a default, then overwrite a
 * leading run of fields, in declaration order, from their arguments. SOperateEntranceList decodes
 * lists of these items, using a default-built instance as its element prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * All fields are public and mutable, and writeTo reads them directly, so the values a caller
 * leaves in them are what gets encoded. Each field's tag is the number given in writeTo and
 * readFrom, not its declaration position, though here both run from 0 to 15 in declaration order.
 */
public final class SOperateEntranceItem extends JceStruct {
    public String name;
    public String subTitle;
    public String bgUrl;
    public String jumpUrl;
    public String operateIcon;
    /**
     * Tag 5 is an int, so it is written even when it holds the default 0. On read, an absent tag
     * leaves the current value in place.
     */
    public int status;
    public String iosBgUrl;
    /**
     * Tag 7 is written on every call, like the other primitive fields.
     */
    public int amsId;
    public String appVersionMax;
    public String appVersionMin;
    /**
     * Tag 10 is an int and is written on every call.
     */
    public int plat;
    /**
     * Tag 11 is carried as a single string rather than a JCE list, and this class does no
     * splitting of it.
     */
    public String uinList;
    /**
     * Tag 12 is declared, written and read before validStartTime, which is tag 13. Both are longs,
     * both are written on every call, and both default to 0.
     */
    public long validEndTime;
    public long validStartTime;
    /**
     * Tag 14. iosBgUrlW follows as tag 15, the highest tag in use.
     */
    public String bgUrlW;
    public String iosBgUrlW;
    private static final long serialVersionUID = 0L;

    /**
     * Emits tags 0 to 15 in ascending order. Primitive fields are written on every call, and a
     * string field is written only when it is non-null. Example: an item built with the
     * no-argument constructor writes all sixteen tags, since each default string is "" rather than
     * null. The same item with name set to null writes tags 1 to 15 and leaves out tag 0.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A null string produces no tag at all, so the reader sees the field as absent rather than
        // empty.
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 0);
        }
        if (this.subTitle != null) {
            baseAdapterPlugin.write(this.subTitle, 1);
        }
        if (this.bgUrl != null) {
            baseAdapterPlugin.write(this.bgUrl, 2);
        }
        if (this.jumpUrl != null) {
            baseAdapterPlugin.write(this.jumpUrl, 3);
        }
        if (this.operateIcon != null) {
            baseAdapterPlugin.write(this.operateIcon, 4);
        }
        // There is no null check because status is a primitive, so tag 5 appears in every
        // encoding, even when it equals 0.
        baseAdapterPlugin.write(this.status, 5);
        if (this.iosBgUrl != null) {
            baseAdapterPlugin.write(this.iosBgUrl, 6);
        }
        baseAdapterPlugin.write(this.amsId, 7);
        if (this.appVersionMax != null) {
            baseAdapterPlugin.write(this.appVersionMax, 8);
        }
        if (this.appVersionMin != null) {
            baseAdapterPlugin.write(this.appVersionMin, 9);
        }
        baseAdapterPlugin.write(this.plat, 10);
        if (this.uinList != null) {
            baseAdapterPlugin.write(this.uinList, 11);
        }
        // Both timestamps are written as longs with no condition, in the 12-then-13 order that
        // readFrom follows.
        baseAdapterPlugin.write(this.validEndTime, 12);
        baseAdapterPlugin.write(this.validStartTime, 13);
        if (this.bgUrlW != null) {
            baseAdapterPlugin.write(this.bgUrlW, 14);
        }
        if (this.iosBgUrlW != null) {
            baseAdapterPlugin.write(this.iosBgUrlW, 15);
        }
    }

    /**
     * Reads the same sixteen tags in the ascending order that writeTo produces, with each tag
     * optional (the false argument). A new field must use the same tag number in both methods, or
     * a round trip will put its value in the wrong field or drop it.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        // readString takes no fallback value, so whatever it returns replaces the field, whatever
        // the constructor put there. The primitive reads below work differently, since they pass
        // the current value in.
        this.name = baseData.readString(0, false);
        this.subTitle = baseData.readString(1, false);
        this.bgUrl = baseData.readString(2, false);
        this.jumpUrl = baseData.readString(3, false);
        this.operateIcon = baseData.readString(4, false);
        // The current value is passed as the fallback, so if tag 5 is absent, status keeps what it
        // held before the call. For example, an item built with status 3 and read from a stream
        // without tag 5 still has status 3.
        this.status = baseData.read(this.status, 5, false);
        this.iosBgUrl = baseData.readString(6, false);
        this.amsId = baseData.read(this.amsId, 7, false);
        this.appVersionMax = baseData.readString(8, false);
        this.appVersionMin = baseData.readString(9, false);
        this.plat = baseData.read(this.plat, 10, false);
        this.uinList = baseData.readString(11, false);
        // The long tags follow the same fallback rule: if tag 12 is missing, validEndTime keeps
        // its previous value, which is 0 for a fresh instance.
        this.validEndTime = baseData.read(this.validEndTime, 12, false);
        this.validStartTime = baseData.read(this.validStartTime, 13, false);
        this.bgUrlW = baseData.readString(14, false);
        this.iosBgUrlW = baseData.readString(15, false);
    }

    /**
     * Sets every field to its default: "" for most strings, 0 for the numbers, and the two fixed
     * version strings. These are the values that remain when a caller builds an item and fills in
     * only some fields.
     */
    public SOperateEntranceItem() {
        this.name = "";
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
    }

    /**
     * From here on, each constructor takes one more argument than the last, in field declaration
     * order. Each one writes the defaults first and then copies its arguments over them, so fields
     * past the end of the argument list keep the values the no-argument constructor would give.
     */
    public SOperateEntranceItem(String name) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        // name has no default assignment in this constructor or the longer ones, so it takes the
        // argument as passed. A null here stays null, and writeTo then leaves out tag 0.
        this.name = name;
    }

    /**
     * Arguments are copied as given, so a null subTitle stays null rather than falling back to "".
     */
    public SOperateEntranceItem(String name, String subTitle) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
    }

    /**
     * This is the first overload that sets a primitive field from an argument. status cannot be
     * null and is encoded on every call.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
    }

    /**
     * Both version strings are stored exactly as passed, with no parsing or comparison between
     * them.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
    }

    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin, int plat) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
        this.plat = plat;
    }

    /**
     * uinList is stored as one string, exactly as passed.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin, int plat, String uinList) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
        this.plat = plat;
        this.uinList = uinList;
    }

    /**
     * Arguments follow field order, so validEndTime comes before validStartTime and callers must
     * pass the end time first. In this overload, validStartTime keeps its default of 0.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin, int plat, String uinList, long validEndTime) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
        this.plat = plat;
        this.uinList = uinList;
        this.validEndTime = validEndTime;
    }

    /**
     * Example: passing 200L and then 100L as the last two arguments stores validEndTime 200 and
     * validStartTime 100, which are encoded as tags 12 and 13.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin, int plat, String uinList, long validEndTime, long validStartTime) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
        this.plat = plat;
        this.uinList = uinList;
        this.validEndTime = validEndTime;
        this.validStartTime = validStartTime;
    }

    /**
     * bgUrlW comes from the argument, while iosBgUrlW, the only field left, keeps "" and is still
     * written as tag 15.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin, int plat, String uinList, long validEndTime, long validStartTime, String bgUrlW) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
        this.plat = plat;
        this.uinList = uinList;
        this.validEndTime = validEndTime;
        this.validStartTime = validStartTime;
        this.bgUrlW = bgUrlW;
    }

    /**
     * Sets all sixteen fields from arguments, so every default assigned above is overwritten. Any
     * null string argument stays null and makes writeTo skip that tag.
     */
    public SOperateEntranceItem(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int status, String iosBgUrl, int amsId, String appVersionMax, String appVersionMin, int plat, String uinList, long validEndTime, long validStartTime, String bgUrlW, String iosBgUrlW) {
        this.subTitle = "";
        this.bgUrl = "";
        this.jumpUrl = "";
        this.operateIcon = "";
        this.status = 0;
        this.iosBgUrl = "";
        this.amsId = 0;
        this.appVersionMax = "9.9.9.9";
        this.appVersionMin = "0.0.0.0";
        this.plat = 0;
        this.uinList = "";
        this.validEndTime = 0;
        this.validStartTime = 0;
        this.bgUrlW = "";
        this.iosBgUrlW = "";
        this.name = name;
        this.subTitle = subTitle;
        this.bgUrl = bgUrl;
        this.jumpUrl = jumpUrl;
        this.operateIcon = operateIcon;
        this.status = status;
        this.iosBgUrl = iosBgUrl;
        this.amsId = amsId;
        this.appVersionMax = appVersionMax;
        this.appVersionMin = appVersionMin;
        this.plat = plat;
        this.uinList = uinList;
        this.validEndTime = validEndTime;
        this.validStartTime = validStartTime;
        this.bgUrlW = bgUrlW;
        this.iosBgUrlW = iosBgUrlW;
    }
}
