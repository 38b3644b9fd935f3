/*
 * Holds one comic section record as a JCE struct and converts it to and from JCE's tagged binary
 * form. writeTo emits each field under a fixed numeric tag and skips any reference field that is
 * null. readFrom pulls the same tags back in the same ascending order, treating every tag as
 * optional. The static cache_ objects are class-wide templates that readFrom hands to the stream
 * so it knows what element or struct type to build for the list and nested-struct tags. The
 * constructors only fill fields in declaration order; no method checks field values or ties them
 * to one another.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Tag numbers, not field names or declaration order, define the wire layout. Tags 0 to 18 and 24
 * to 29 are used, while 19 to 23 are neither written nor read. A new field therefore needs an
 * unused tag and matching entries at the same position in both writeTo and readFrom.
 */
public final class ComicSectionStorageUnique extends JceStruct {

    /**
     * Read template for tag 6. The single empty-string element added in the static block gives the
     * stream a sample of the element type, so it decodes a list of strings. It is shared by every
     * instance and is only handed to the stream, never stored in imgList directly.
     */
    static ArrayList<String> cache_imgList = new ArrayList<>();
    /**
     * Prototype for the nested struct under tag 25. readFrom passes it so the stream knows which
     * JceStruct subtype to decode; it is created once in the static block and shared across
     * instances.
     */
    static ExposeFeedsStorageUnique cache_exposeInfo;
    /**
     * Read template for tag 26. The single 0L element added in the static block marks the elements
     * as longs, the same way cache_imgList marks strings.
     */
    static ArrayList<Long> cache_previewList;
    static int cache_feedOrigin;
    private static final long serialVersionUID = 0L;
    /**
     * String fields default to empty rather than null, so a freshly built record still writes tags
     * 0 to 5, 15 and 28. Assigning null to one of them drops its tag from writeTo's output.
     */
    public String title = "";
    public String desc = "";
    public String name = "";
    public String comicId = "";
    public String sectionId = "";
    public String imgUrl = "";
    /**
     * Null by default, so tag 6 is omitted by writeTo until a list is assigned. An empty but
     * non-null list passes the null check and is still written.
     */
    public ArrayList<String> imgList = null;
    /**
     * Int fields have no null state, so writeTo writes each of them on every call, zeros included.
     */
    public int status = 0;
    public int showType = 0;
    public int boostType = 0;
    public int boostPosition = 0;
    public int unixtime = 0;
    public int uniqueId = 0;
    public int beginTime = 0;
    public int endTime = 0;
    public String sectionName = "";
    public int sensitive = 0;
    public int firstOnlineTime = 0;
    public int lastStatusChangedTime = 0;
    /**
     * Written under tag 24 rather than 19, because writeTo and readFrom both jump from tag 18
     * straight to 24.
     */
    public int titleType = 0;
    /**
     * Null by default, so tag 25 is left out of the output until an ExposeFeedsStorageUnique is
     * set.
     */
    public ExposeFeedsStorageUnique exposeInfo = null;
    /**
     * Null by default like imgList, so tag 26 only appears once a list is assigned.
     */
    public ArrayList<Long> previewList = null;
    public int previewSetTime = 0;
    /**
     * Tag 28; like the other strings it defaults to empty and is skipped only when set to null.
     */
    public String bannerId = "";
    /**
     * Highest tag, 29, so it is written last and read last.
     */
    public int feedOrigin = 0;

    static {
        // Each template needs a sample element, because the stream takes the element type to
        // decode from it.
        cache_imgList.add("");
        // A plain default instance is enough here, since readFrom uses it only to tell the stream
        // which struct type tag 25 holds.
        cache_exposeInfo = new ExposeFeedsStorageUnique();
        cache_previewList = new ArrayList<>();
        // A long literal is used so the sample element is a Long, matching the declared
        // ArrayList<Long>.
        cache_previewList.add(0L);
        cache_feedOrigin = 0;
    }

    /**
     * Leaves every field at its initializer value: empty strings, zero ints, and null for imgList,
     * exposeInfo and previewList.
     */
    public ComicSectionStorageUnique() {
    }

    /**
     * Each longer constructor below sets one more field, following declaration order from title to
     * feedOrigin. Fields past the last argument keep their initializer values; for example, this
     * one leaves desc empty and imgList null.
     */
    public ComicSectionStorageUnique(String title) {
        this.title = title;
    }

    public ComicSectionStorageUnique(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public ComicSectionStorageUnique(String title, String desc, String name) {
        this.title = title;
        this.desc = desc;
        this.name = name;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
    }

    /**
     * The list is stored by reference, not copied. Later changes the caller makes to it show up in
     * this record and in what writeTo emits.
     */
    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
    }

    /**
     * status is the first int in the argument order. From here on the constructors interleave ints
     * and references exactly as the fields are declared.
     */
    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    /**
     * sectionName sits between int fields in both the argument list and the tag sequence (tag 15).
     * Callers must place it after endTime.
     */
    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime, int titleType) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.titleType = titleType;
    }

    /**
     * exposeInfo is stored by reference like the lists. Passing null means writeTo omits tag 25.
     */
    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime, int titleType, ExposeFeedsStorageUnique exposeInfo) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
    }

    /**
     * previewList is stored by reference. Passing null omits tag 26, exactly as with imgList and
     * tag 6.
     */
    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime, int titleType, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime, int titleType, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
    }

    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime, int titleType, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime, String bannerId) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
        this.bannerId = bannerId;
    }

    /**
     * Takes one argument for each of the 25 instance fields, so no initializer default survives
     * unless the caller passes the same value.
     */
    public ComicSectionStorageUnique(String title, String desc, String name, String comicId, String sectionId, String imgUrl, ArrayList<String> imgList, int status, int showType, int boostType, int boostPosition, int unixtime, int uniqueId, int beginTime, int endTime, String sectionName, int sensitive, int firstOnlineTime, int lastStatusChangedTime, int titleType, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime, String bannerId, int feedOrigin) {
        this.title = title;
        this.desc = desc;
        this.name = name;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.unixtime = unixtime;
        this.uniqueId = uniqueId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionName = sectionName;
        this.sensitive = sensitive;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
        this.bannerId = bannerId;
        this.feedOrigin = feedOrigin;
    }

    /**
     * Writes fields in ascending tag order. Only the reference fields are guarded by null checks,
     * so a null string, list or exposeInfo is absent from the output instead of being written as
     * empty. For example, a record built with the one-argument constructor writes tags 0 to 5, 7
     * to 18, 24, 27, 28 and 29, but not 6, 25 or 26, because those three fields are still null.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.title != null) {
            baseAdapterPlugin.write(this.title, 0);
        }
        if (this.desc != null) {
            baseAdapterPlugin.write(this.desc, 1);
        }
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 2);
        }
        if (this.comicId != null) {
            baseAdapterPlugin.write(this.comicId, 3);
        }
        if (this.sectionId != null) {
            baseAdapterPlugin.write(this.sectionId, 4);
        }
        if (this.imgUrl != null) {
            baseAdapterPlugin.write(this.imgUrl, 5);
        }
        if (this.imgList != null) {
            // The whole list goes out under the single tag 6 with its elements nested inside, so
            // readFrom reads it back in one call.
            baseAdapterPlugin.write(this.imgList, 6);
        }
        // Tags 7 to 14 are written unconditionally, since an int field can never be null.
        baseAdapterPlugin.write(this.status, 7);
        baseAdapterPlugin.write(this.showType, 8);
        baseAdapterPlugin.write(this.boostType, 9);
        baseAdapterPlugin.write(this.boostPosition, 10);
        baseAdapterPlugin.write(this.unixtime, 11);
        baseAdapterPlugin.write(this.uniqueId, 12);
        baseAdapterPlugin.write(this.beginTime, 13);
        baseAdapterPlugin.write(this.endTime, 14);
        // A null check is needed here even though the neighbouring int tags have none, because
        // sectionName is a reference field.
        if (this.sectionName != null) {
            baseAdapterPlugin.write(this.sectionName, 15);
        }
        baseAdapterPlugin.write(this.sensitive, 16);
        baseAdapterPlugin.write(this.firstOnlineTime, 17);
        baseAdapterPlugin.write(this.lastStatusChangedTime, 18);
        // The tag jumps from 18 to 24 here, and readFrom makes the same jump. Both sides must
        // agree on every tag number, or values end up in the wrong fields.
        baseAdapterPlugin.write(this.titleType, 24);
        if (this.exposeInfo != null) {
            // Written as a nested struct, which the stream serializes through the struct's own
            // writeTo.
            baseAdapterPlugin.write(this.exposeInfo, 25);
        }
        if (this.previewList != null) {
            baseAdapterPlugin.write(this.previewList, 26);
        }
        // previewSetTime is always written, even when previewList above was null and skipped.
        baseAdapterPlugin.write(this.previewSetTime, 27);
        if (this.bannerId != null) {
            baseAdapterPlugin.write(this.bannerId, 28);
        }
        // Last tag written. A new field would need a tag above 29 or one from the unused 19 to 23
        // range, added both here and in readFrom.
        baseAdapterPlugin.write(this.feedOrigin, 29);
    }

    /**
     * Reads every tag as optional (the false flag), in the same ascending order writeTo used. For
     * int tags the current field value is passed as the fallback, so an int tag missing from the
     * input leaves that field unchanged. Strings, lists and the nested struct take no fallback
     * argument and are assigned whatever the stream returns.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        // readString takes only the tag and the required flag, so unlike the int reads it cannot
        // keep the old title when tag 0 is absent.
        this.title = baseData.readString(0, false);
        this.desc = baseData.readString(1, false);
        this.name = baseData.readString(2, false);
        this.comicId = baseData.readString(3, false);
        this.sectionId = baseData.readString(4, false);
        this.imgUrl = baseData.readString(5, false);
        // The shared template tells the stream to build a list of strings. The result is cast to
        // the raw ArrayList type and stored in imgList.
        this.imgList = (ArrayList) baseData.read((Object) cache_imgList, 6, false);
        // Passing this.status as the first argument serves only as the fallback and type hint for
        // tag 7.
        this.status = baseData.read(this.status, 7, false);
        this.showType = baseData.read(this.showType, 8, false);
        this.boostType = baseData.read(this.boostType, 9, false);
        this.boostPosition = baseData.read(this.boostPosition, 10, false);
        this.unixtime = baseData.read(this.unixtime, 11, false);
        this.uniqueId = baseData.read(this.uniqueId, 12, false);
        this.beginTime = baseData.read(this.beginTime, 13, false);
        this.endTime = baseData.read(this.endTime, 14, false);
        // Read between tags 14 and 16 to keep the ascending order that writeTo used.
        this.sectionName = baseData.readString(15, false);
        this.sensitive = baseData.read(this.sensitive, 16, false);
        this.firstOnlineTime = baseData.read(this.firstOnlineTime, 17, false);
        this.lastStatusChangedTime = baseData.read(this.lastStatusChangedTime, 18, false);
        // Follows straight after tag 18, mirroring the gap over tags 19 to 23 in writeTo.
        this.titleType = baseData.read(this.titleType, 24, false);
        // cache_exposeInfo acts as the type sample for decoding the nested struct under tag 25,
        // and the result is cast back to its concrete class.
        this.exposeInfo = (ExposeFeedsStorageUnique) baseData.read(cache_exposeInfo, 25, false);
        // Same pattern as tag 6, but with the long-valued template.
        this.previewList = (ArrayList) baseData.read((Object) cache_previewList, 26, false);
        this.previewSetTime = baseData.read(this.previewSetTime, 27, false);
        this.bannerId = baseData.readString(28, false);
        // Final read at tag 29; as with the other ints, feedOrigin keeps its current value if the
        // tag is absent.
        this.feedOrigin = baseData.read(this.feedOrigin, 29, false);
    }
}
