/*
 * Holds one feed entry as a JCE struct that can be encoded to and decoded from a tagged binary
 * stream. Every constructor starts from the same defaults (zero ints, empty strings, null list).
 * It then copies a leading run of arguments in the fixed order id, type, title, desc, url, imgUrl,
 * showType, boostType, boostPosition, boostTime, status, timestamp, beginTime, endTime,
 * firstOnlineTime, lastStatusChangedTime, plat, previewList, previewSetTime. writeTo emits each
 * field under a numeric tag and readFrom reads the same tags back, so the two methods must keep
 * identical tag numbers. The static cache_previewList is shared by all instances and only guides
 * the decoding of previewList.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Extending JceStruct lets instances be written and read as nested structs, which
 * BookAndActivityStorage depends on to encode a whole list of records under one tag.
 */
public final class BookAndActivityRecord extends JceStruct {
    /**
     * Fixed serialization version id; changing it breaks loading of instances that were
     * Java-serialized with the current value.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Fields are declared alphabetically, but the wire layout comes only from the tag numbers in
     * readFrom and writeTo; beginTime travels under tag 12.
     */
    public int beginTime = 0;
    /**
     * Tag 9; as a String it is omitted from the output when null, unlike the int fields.
     */
    public String boostTime = "";
    /**
     * Tag 8.
     */
    public int boostPosition = 0;
    /**
     * Tag 7.
     */
    public int boostType = 0;
    /**
     * Tag 3; omitted from the output when null.
     */
    public String desc = "";
    /**
     * Tag 13.
     */
    public int endTime = 0;
    /**
     * Tag 14.
     */
    public int firstOnlineTime = 0;
    /**
     * Tag 0, the first constructor argument and the only field the one-argument constructor sets.
     */
    public int id = 0;
    /**
     * Tag 5; omitted from the output when null.
     */
    public String imgUrl = "";
    /**
     * Tag 15.
     */
    public int lastStatusChangedTime = 0;
    /**
     * Tag 16, the last tag before a gap; tags 17 to 20 are not read or written by this struct.
     */
    public int plat = 0;
    /**
     * Tag 21; stays null after any constructor with fewer than 18 arguments, and in that case
     * writeTo leaves tag 21 out entirely.
     */
    public ArrayList<Long> previewList = null;
    /**
     * Tag 22; only the 19-argument constructor or readFrom gives it a value other than 0.
     */
    public int previewSetTime = 0;
    /**
     * Tag 6.
     */
    public int showType = 0;
    /**
     * Tag 10.
     */
    public int status = 0;
    /**
     * Tag 2; omitted from the output when null.
     */
    public String title = "";
    /**
     * Tag 11.
     */
    public int timestamp = 0;
    /**
     * Tag 1.
     */
    public int type = 0;
    /**
     * Tag 4; omitted from the output when null.
     */
    public String url = "";
    /**
     * Shared template filled once by the static block; readFrom passes it to the generic read so
     * the decoder knows previewList holds Long values, and this class never modifies it
     * afterwards.
     */
    static ArrayList<Long> cache_previewList = null;
    
    /**
     * Sets the first 18 fields, through previewList; previewSetTime stays 0. The list reference is
     * stored as given, not copied, so later changes the caller makes to that list show up in this
     * record and in what writeTo emits.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime, final int endTime, final int firstOnlineTime, final int lastStatusChangedTime, final int plat, final ArrayList<Long> previewList) {
        // Every constructor first resets all nineteen fields to the same values as the field
        // initializers, then assigns its own parameters, so any field without a matching parameter
        // ends up as 0, "" or null.
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        // Arguments are stored without null checks; a null String passed here is not an error but
        // makes writeTo skip that field's tag.
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.previewList = previewList;
    }
    
    /**
     * The only constructor that sets all nineteen fields, including previewSetTime, so it is the
     * one to use when a record must carry every tag through writeTo.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime, final int endTime, final int firstOnlineTime, final int lastStatusChangedTime, final int plat, final ArrayList<Long> previewList, final int previewSetTime) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
    }
    
    /**
     * Sets the first 16 fields, through lastStatusChangedTime; plat, previewList and
     * previewSetTime keep their defaults.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime, final int endTime, final int firstOnlineTime, final int lastStatusChangedTime) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
    }
    
    /**
     * Sets the first 17 fields, through plat; previewList stays null and previewSetTime stays 0.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime, final int endTime, final int firstOnlineTime, final int lastStatusChangedTime, final int plat) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
    }
    
    /**
     * Sets the first 15 fields, through firstOnlineTime; lastStatusChangedTime and later fields
     * keep their defaults.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime, final int endTime, final int firstOnlineTime) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.firstOnlineTime = firstOnlineTime;
    }
    
    /**
     * Sets the first 14 fields, through endTime.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime, final int endTime) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
    
    /**
     * Sets the first 13 fields, through beginTime; endTime and later fields stay 0 or null.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp, final int beginTime) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
        this.beginTime = beginTime;
    }
    
    /**
     * Sets the first 12 fields, through timestamp.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status, final int timestamp) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
        this.timestamp = timestamp;
    }
    
    /**
     * Sets the first 11 fields, through status.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime, final int status) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
        this.status = status;
    }
    
    /**
     * Sets the first 10 fields, through boostTime.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition, final String boostTime) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.boostTime = boostTime;
    }
    
    /**
     * Sets the first 9 fields, through boostPosition; boostTime stays "" and is therefore still
     * written as an empty string under tag 9.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType, final int boostPosition) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
    }
    
    /**
     * Sets the first 8 fields, through boostType.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType, final int boostType) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.boostType = boostType;
    }
    
    /**
     * Sets the first 7 fields, through showType.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl, final int showType) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
        this.showType = showType;
    }
    
    /**
     * Sets the first 6 fields, id through imgUrl; all remaining ints are 0, boostTime is "" and
     * previewList is null.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url, final String imgUrl) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
    }
    
    /**
     * Sets id, type, title, desc and url; imgUrl and boostTime remain "".
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc, final String url) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.url = url;
    }
    
    /**
     * Sets id, type, title and desc.
     */
    public BookAndActivityRecord(final int id, final int type, final String title, final String desc) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
    }
    
    /**
     * Example: new BookAndActivityRecord(7, 2, "t") yields id 7, type 2, title "t", and desc, url,
     * imgUrl and boostTime all "". It also leaves previewList null and every other int 0.
     */
    public BookAndActivityRecord(final int id, final int type, final String title) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
        this.title = title;
    }
    
    /**
     * Sets only id and type.
     */
    public BookAndActivityRecord(final int id, final int type) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
        this.type = type;
    }
    
    /**
     * Sets only id; everything else keeps its default.
     */
    public BookAndActivityRecord(final int id) {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
        this.id = id;
    }
    
    /**
     * Leaves every field at its default; BookAndActivityStorage builds its cache_list template
     * from this form, and it is the natural starting point before readFrom fills the fields.
     */
    public BookAndActivityRecord() {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.desc = "";
        this.url = "";
        this.imgUrl = "";
        this.showType = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.boostTime = "";
        this.status = 0;
        this.timestamp = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.plat = 0;
        this.previewList = null;
        this.previewSetTime = 0;
    }
    
    /**
     * Decodes fields in ascending tag order, matching writeTo, because the input stream looks for
     * each tag by moving forward. Every read passes false, so a missing tag is not an error. For
     * int fields the current value is passed as the fallback, so an absent tag leaves that field
     * unchanged: a record whose boostPosition is 3, read from a stream without tag 8, keeps 3.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        // readString receives no current value, so unlike the int reads the string fields are
        // always replaced by whatever the call returns, even when the tag is absent.
        this.title = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.url = jceInputStream.readString(4, false);
        this.imgUrl = jceInputStream.readString(5, false);
        this.showType = jceInputStream.read(this.showType, 6, false);
        this.boostType = jceInputStream.read(this.boostType, 7, false);
        this.boostPosition = jceInputStream.read(this.boostPosition, 8, false);
        this.boostTime = jceInputStream.readString(9, false);
        this.status = jceInputStream.read(this.status, 10, false);
        this.timestamp = jceInputStream.read(this.timestamp, 11, false);
        this.beginTime = jceInputStream.read(this.beginTime, 12, false);
        this.endTime = jceInputStream.read(this.endTime, 13, false);
        this.firstOnlineTime = jceInputStream.read(this.firstOnlineTime, 14, false);
        this.lastStatusChangedTime = jceInputStream.read(this.lastStatusChangedTime, 15, false);
        this.plat = jceInputStream.read(this.plat, 16, false);
        // The shared template only tells read what element type to decode. The result is cast to
        // ArrayList<Long> and replaces previewList instead of being merged into it. The tag jumps
        // from 16 to 21 here, matching writeTo.
        this.previewList = (ArrayList<Long>)jceInputStream.read((Object)BookAndActivityRecord.cache_previewList, 21, false);
        // Read last because tag 22 is the highest tag in the struct; it is decoded whether or not
        // tag 21 was present.
        this.previewSetTime = jceInputStream.read(this.previewSetTime, 22, false);
    }
    
    /**
     * Writes each field under the same tag readFrom expects, in ascending order. Int fields are
     * always written, even when 0, while the five String fields and the list are written only when
     * non-null. Example: new BookAndActivityRecord(1, 2, null) writes tags 0 and 1, skips tag 2,
     * and still writes desc as "" under tag 3.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.type, 1);
        // A null title produces no tag 2 at all, so a reader sees the field as absent rather than
        // empty.
        if (this.title != null) {
            jceOutputStream.write(this.title, 2);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 3);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 4);
        }
        if (this.imgUrl != null) {
            jceOutputStream.write(this.imgUrl, 5);
        }
        jceOutputStream.write(this.showType, 6);
        jceOutputStream.write(this.boostType, 7);
        jceOutputStream.write(this.boostPosition, 8);
        if (this.boostTime != null) {
            jceOutputStream.write(this.boostTime, 9);
        }
        jceOutputStream.write(this.status, 10);
        jceOutputStream.write(this.timestamp, 11);
        jceOutputStream.write(this.beginTime, 12);
        jceOutputStream.write(this.endTime, 13);
        jceOutputStream.write(this.firstOnlineTime, 14);
        jceOutputStream.write(this.lastStatusChangedTime, 15);
        jceOutputStream.write(this.plat, 16);
        // Only a null list is skipped; an empty list is still written under tag 21.
        if (this.previewList != null) {
            jceOutputStream.write(this.previewList, 21);
        }
        // Written regardless of previewList, so tag 22 is present even when tag 21 is not.
        jceOutputStream.write(this.previewSetTime, 22);
    }
    
    static {
        // Runs once when the class loads; the single 0L element serves only to expose the element
        // type to the decoder, and its value is not used as record data.
        cache_previewList = new ArrayList<Long>();
        BookAndActivityRecord.cache_previewList.add(0L);
    }
}
