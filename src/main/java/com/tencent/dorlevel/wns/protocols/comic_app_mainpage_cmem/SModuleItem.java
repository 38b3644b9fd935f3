/*
 * Holds one main-page module entry and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 18 in ascending order and skips any string or list
 * field that is null. readFrom reads the same tags back, so a field's tag number must stay
 * identical in both methods and match what the peer uses. The three static lists are templates
 * that readFrom hands to the decoder for the list fields, with SWorkItem as the element type of
 * workList. The constructors only assign the given values.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SModuleItem extends JceStruct {
    private final static long serialVersionUID = 0L;
    /**
     * Shared templates, filled once by the static block, that tell the decoder which element type
     * to build for pool, workList and grayUinWhiteList. They hold no decoded data. readFrom relies
     * on each one containing its single element of the right type.
     */
    static ArrayList<String> cache_pool = new ArrayList<>();
    static ArrayList<SWorkItem> cache_workList;
    static ArrayList<Long> cache_grayUinWhiteList;
    /**
     * Every field starts non-null except the three lists, which stay null until a constructor or
     * readFrom sets them. writeTo omits a null field entirely rather than writing an empty value.
     */
    public String id = "";
    public int type = 0;
    public String name = "";
    public int moduleType = 0;
    public int showTitleType = 0;
    public int showReadCount = 0;
    public String imgUrl = "";
    public String jumpUrl = "";
    public String watchMoreUrl = "";
    public ArrayList<String> pool = null;
    public ArrayList<SWorkItem> workList = null;
    public String extInfo = "";
    /**
     * state is the only field with a non-zero default. A fresh object therefore serialises tag 12
     * as 2, while every other int and long goes out as 0.
     */
    public int state = 2;
    public String watchMoreDesc = "";
    public long beginTime = 0;
    public long endTime = 0;
    public String awardText = "";
    public ArrayList<Long> grayUinWhiteList = null;
    public int grayUinPackageId = 0;

    static {
        cache_pool.add("");
        cache_workList = new ArrayList<>();
        cache_workList.add(new SWorkItem());
        cache_grayUinWhiteList = new ArrayList<>();
        cache_grayUinWhiteList.add(0L);
    }

    /**
     * Leaves every field at its declared default, which is the form readFrom starts from when it
     * fills an object in.
     */
    public SModuleItem() {
    }

    /**
     * Each further overload assigns one more field than the last, following tag order from id
     * onward. Fields that are not passed keep their declared defaults, for example state stays 2
     * and the lists stay null.
     */
    public SModuleItem(String id) {
        this.id = id;
    }

    public SModuleItem(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public SModuleItem(String id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public SModuleItem(String id, int type, String name, int moduleType) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
    }

    /**
     * The list is stored as the caller's own object, not a copy. Later changes the caller makes to
     * it therefore show up in the next writeTo. The same holds for workList and grayUinWhiteList
     * in the longer overloads.
     */
    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList) {
        this.id = id;
        this.type = type;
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

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state, String watchMoreDesc) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
        this.watchMoreDesc = watchMoreDesc;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state, String watchMoreDesc, long beginTime) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state, String watchMoreDesc, long beginTime, long endTime) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state, String watchMoreDesc, long beginTime, long endTime, String awardText) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardText = awardText;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state, String watchMoreDesc, long beginTime, long endTime, String awardText, ArrayList<Long> grayUinWhiteList) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardText = awardText;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public SModuleItem(String id, int type, String name, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<String> pool, ArrayList<SWorkItem> workList, String extInfo, int state, String watchMoreDesc, long beginTime, long endTime, String awardText, ArrayList<Long> grayUinWhiteList, int grayUinPackageId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.pool = pool;
        this.workList = workList;
        this.extInfo = extInfo;
        this.state = state;
        this.watchMoreDesc = watchMoreDesc;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardText = awardText;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
    }

    /**
     * Writes every field under its fixed tag. Strings and lists are written only when non-null,
     * while ints and longs are always written, because primitives cannot be null.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.id != null) {
            outputStream.write(this.id, 0);
        }
        // type, moduleType, showTitleType, showReadCount, state, beginTime, endTime and
        // grayUinPackageId are always present in the output. A receiver therefore always finds
        // tags 1, 3 to 5, 12, 14, 15 and 18.
        outputStream.write(this.type, 1);
        if (this.name != null) {
            outputStream.write(this.name, 2);
        }
        outputStream.write(this.moduleType, 3);
        outputStream.write(this.showTitleType, 4);
        outputStream.write(this.showReadCount, 5);
        if (this.imgUrl != null) {
            outputStream.write(this.imgUrl, 6);
        }
        if (this.jumpUrl != null) {
            outputStream.write(this.jumpUrl, 7);
        }
        if (this.watchMoreUrl != null) {
            outputStream.write(this.watchMoreUrl, 8);
        }
        // Each list is written as one JCE list under a single tag, with each element encoded by
        // its own type. An empty but non-null list is still written.
        if (this.pool != null) {
            outputStream.write(this.pool, 9);
        }
        if (this.workList != null) {
            outputStream.write(this.workList, 10);
        }
        if (this.extInfo != null) {
            outputStream.write(this.extInfo, 11);
        }
        outputStream.write(this.state, 12);
        if (this.watchMoreDesc != null) {
            outputStream.write(this.watchMoreDesc, 13);
        }
        outputStream.write(this.beginTime, 14);
        outputStream.write(this.endTime, 15);
        if (this.awardText != null) {
            outputStream.write(this.awardText, 16);
        }
        if (this.grayUinWhiteList != null) {
            outputStream.write(this.grayUinWhiteList, 17);
        }
        outputStream.write(this.grayUinPackageId, 18);
    }

    /**
     * Reads tags 0 to 18 in the same order writeTo uses. Every read passes false, so each field is
     * optional and a missing tag does not stop the read. Primitive reads pass the field's current
     * value as the fallback. On a fresh object, a missing tag 12 leaves state at 2.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);
        this.type = inputStream.read(this.type, 1, false);
        this.name = inputStream.readString(2, false);
        this.moduleType = inputStream.read(this.moduleType, 3, false);
        this.showTitleType = inputStream.read(this.showTitleType, 4, false);
        this.showReadCount = inputStream.read(this.showReadCount, 5, false);
        this.imgUrl = inputStream.readString(6, false);
        this.jumpUrl = inputStream.readString(7, false);
        this.watchMoreUrl = inputStream.readString(8, false);
        // The template only supplies the element type to the decoder. The result is cast to a raw
        // ArrayList, so the compiler does not check its element type here. A stream whose tag 9
        // holds other element types would only surface as a ClassCastException when an element is
        // used.
        this.pool = (ArrayList) inputStream.read((Object) cache_pool, 9, false);
        this.workList = (ArrayList) inputStream.read((Object) cache_workList, 10, false);
        this.extInfo = inputStream.readString(11, false);
        this.state = inputStream.read(this.state, 12, false);
        this.watchMoreDesc = inputStream.readString(13, false);
        this.beginTime = inputStream.read(this.beginTime, 14, false);
        this.endTime = inputStream.read(this.endTime, 15, false);
        this.awardText = inputStream.readString(16, false);
        // Uses the Long template, so the decoded list holds boxed longs. The same raw-cast caveat
        // as for pool applies.
        this.grayUinWhiteList = (ArrayList) inputStream.read((Object) cache_grayUinWhiteList, 17, false);
        this.grayUinPackageId = inputStream.read(this.grayUinPackageId, 18, false);
    }
}
