/*
 * Holds the fields of an edit request and turns them into a tagged JCE binary stream and back.
 * Callers set the public fields directly or through a constructor. writeTo then emits each field
 * under a fixed tag from 0 to 15, and readFrom reads the same tags in the same order. Two static
 * one-element lists are built once when the class loads; every instance shares them as
 * element-type hints for decoding the two list fields. The tag numbers are the contract with the
 * other side, so renumbering or reusing a tag breaks reading of data written under the old layout.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SWorkItem;

import java.util.ArrayList;

public final class SEditModuleInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0. As a primitive it is always written, so an unset request still sends 0.
     */
    public int type = 0;
    /**
     * Strings start as "" rather than null, so writeTo includes their tags unless a caller assigns
     * null explicitly.
     */
    public String id = "";
    public String name = "";
    public int moduleType = 0;
    public int showTitleType = 0;
    public int showReadCount = 0;
    public String imgUrl = "";
    public String jumpUrl = "";
    public String watchMoreUrl = "";
    /**
     * Lists start as null, so tags 9 and 10 are left out of the stream until a list is assigned.
     * An empty list is different: it is written as a present but empty field.
     */
    public ArrayList<String> pool = null;
    public ArrayList<SWorkItem> workList = null;
    public String watchMoreDesc = "";
    /**
     * Tags 12 and 13 are always written. Nothing here checks that beginTime is not after endTime.
     */
    public long beginTime = 0;
    public long endTime = 0;
    public String awardText = "";
    /**
     * Tag 15 is the highest tag in this struct. It is written and read last.
     */
    public int fromMultiChannel = 0;

    /**
     * Leaves every field at its initializer. This is the natural starting state for an instance
     * that readFrom will fill.
     */
    public SEditModuleInfoReq() {
    }

    /**
     * Each constructor takes the previous one's arguments plus the next field in tag order. Fields
     * beyond the last argument keep their initializers. For example, with this one-argument form
     * id stays "" and pool stays null, so writeTo sends tag 1 but omits tag 9.
     */
    public SEditModuleInfoReq(int type) {
        this.type = type;
    }

    public SEditModuleInfoReq(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public SEditModuleInfoReq(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
    }

    /**
     * The list is stored by reference, not copied. Later changes to the caller's list show up in
     * what writeTo sends.
     */
    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
    }

    /**
     * workList is kept by reference like pool. Its SWorkItem elements are serialized only when
     * writeTo runs, not at construction.
     */
    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String watchMoreDesc) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.watchMoreDesc = watchMoreDesc;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String watchMoreDesc, long beginTime) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String watchMoreDesc, long beginTime, long endTime) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String watchMoreDesc, long beginTime, long endTime, String awardText) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardText = awardText;
    }

    public SEditModuleInfoReq(int type, String id, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String watchMoreDesc, long beginTime, long endTime, String awardText, int fromMultiChannel) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardText = awardText;
        this.fromMultiChannel = fromMultiChannel;
    }

    /**
     * Prototype lists that readFrom passes to the stream reader so it knows each list's element
     * type. They are static, so all instances share one copy.
     */
    static ArrayList<String> cache_pool;
    static ArrayList<SWorkItem> cache_workList;

    /**
     * Writes the primitive fields unconditionally and the object fields only when they are
     * non-null. A null field therefore produces no tag at all instead of an empty value.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.type, 0);
        // Skipping null avoids writing a string the stream cannot represent. The reader then sees
        // tag 1 as absent.
        if (this.id != null) {
            baseAdapterPlugin.write(this.id, 1);
        }
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 2);
        }
        baseAdapterPlugin.write(this.moduleType, 3);
        baseAdapterPlugin.write(this.showTitleType, 4);
        baseAdapterPlugin.write(this.showReadCount, 5);
        if (this.imgUrl != null) {
            baseAdapterPlugin.write(this.imgUrl, 6);
        }
        if (this.jumpUrl != null) {
            baseAdapterPlugin.write(this.jumpUrl, 7);
        }
        if (this.watchMoreUrl != null) {
            baseAdapterPlugin.write(this.watchMoreUrl, 8);
        }
        // A null pool writes nothing for tag 9. A list, even an empty one, is written with all its
        // elements.
        if (this.pool != null) {
            baseAdapterPlugin.write(this.pool, 9);
        }
        if (this.workList != null) {
            baseAdapterPlugin.write(this.workList, 10);
        }
        if (this.watchMoreDesc != null) {
            baseAdapterPlugin.write(this.watchMoreDesc, 11);
        }
        // Written even when 0, so the reader always finds tags 12 and 13 in output from this
        // method.
        baseAdapterPlugin.write(this.beginTime, 12);
        baseAdapterPlugin.write(this.endTime, 13);
        if (this.awardText != null) {
            baseAdapterPlugin.write(this.awardText, 14);
        }
        baseAdapterPlugin.write(this.fromMultiChannel, 15);
    }

    /**
     * Every read passes false for the required flag, so a missing tag does not throw. This lets
     * streams that lack some fields still decode.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        // Passing the current value makes it the fallback when tag 0 is absent. For example, a
        // fresh instance reading a stream without tag 0 keeps type at 0.
        this.type = baseData.read(this.type, 0, false);
        // readString gets no fallback argument, so an absent tag yields whatever the library
        // returns rather than the field's "" initializer.
        this.id = baseData.readString(1, false);
        this.name = baseData.readString(2, false);
        this.moduleType = baseData.read(this.moduleType, 3, false);
        this.showTitleType = baseData.read(this.showTitleType, 4, false);
        this.showReadCount = baseData.read(this.showReadCount, 5, false);
        this.imgUrl = baseData.readString(6, false);
        this.jumpUrl = baseData.readString(7, false);
        this.watchMoreUrl = baseData.readString(8, false);
        // cache_pool's single String element tells the reader how to decode each entry of tag 9.
        // The result is cast to a raw ArrayList.
        this.pool = (ArrayList) baseData.read((Object) cache_pool, 9, false);
        // cache_workList plays the same role for tag 10, making each element decode as an
        // SWorkItem.
        this.workList = (ArrayList) baseData.read((Object) cache_workList, 10, false);
        this.watchMoreDesc = baseData.readString(11, false);
        this.beginTime = baseData.read(this.beginTime, 12, false);
        this.endTime = baseData.read(this.endTime, 13, false);
        this.awardText = baseData.readString(14, false);
        this.fromMultiChannel = baseData.read(this.fromMultiChannel, 15, false);
    }

    static {
        // The one "" entry exists only to mark the element type as String for decoding.
        cache_pool = new ArrayList();
        cache_pool.add("");

        cache_workList = new ArrayList();
        // A default SWorkItem serves as the element prototype for decoding workList.
        SWorkItem w = new SWorkItem();
        cache_workList.add(w);
    }
}
