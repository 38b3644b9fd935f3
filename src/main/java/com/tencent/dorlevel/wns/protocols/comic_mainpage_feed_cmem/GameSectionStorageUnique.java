/*
 * Holds one game section record as public fields and converts it to and from the JCE tagged binary
 * format through writeTo and readFrom. Each field has a fixed tag from 0 to 22. writeTo emits the
 * fields in ascending tag order and readFrom reads them back in the same order, so both methods
 * must keep identical field-to-tag pairs. The two static cache fields are built once by the static
 * initializer and serve only as type templates that readFrom hands to the input stream for the
 * nested struct and the list. The constructors fill a prefix of the fields in tag order and leave
 * the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameSectionStorageUnique extends JceStruct {
    /**
     * Template passed to the input stream in readFrom for tag 20. It is shared by every instance
     * and is created in the static block at the end of the class.
     */
    static ExposeFeedsStorageUnique cacheExposeInfo;
    /**
     * Template for decoding tag 21, shared by every instance. The static block gives it exactly
     * one Long element, and that element tells the reader what type each decoded list element has.
     * Emptying or replacing this list would change how tag 21 is decoded for all instances.
     */
    static ArrayList<Long> cachePreviewList;
    private static final long serialVersionUID = 0;
    /**
     * String fields start as empty strings, not null, so a default-constructed instance writes
     * every string tag. writeTo skips a string tag only when null has been stored in that field.
     */
    public String appId = "";
    public int boostPosition = 0;
    public int boostType = 0;
    public int beginTime = 0;
    public String desc = "";
    public int endTime = 0;
    /**
     * Null by default, and writeTo omits tag 20 while it stays null, so a default-constructed
     * instance writes no nested struct.
     */
    public ExposeFeedsStorageUnique exposeInfo = null;
    public int firstOnlineTime = 0;
    public String imgUrl = "";
    public int lastStatusChangedTime = 0;
    public String name = "";
    public int plat = 0;
    /**
     * Null by default like exposeInfo, so tag 21 is absent from the output until a list is
     * assigned. An assigned empty list is still written, because writeTo checks only for null.
     */
    public ArrayList<Long> previewList = null;
    public int previewSetTime = 0;
    public int showType = 0;
    public int status = 0;
    public String title = "";
    public int unixtime = 0;
    /**
     * Tag 0 is the first field written and read. Every constructor except the no-argument one sets
     * it.
     */
    public int uniqueId = 0;
    public String url = "";
    public String vid = "";
    public int vidDuration = 0;
    public int vidStatus = 0;

    /**
     * Leaves every field at its declared default. A blank instance like this is what readFrom can
     * then fill from a stream.
     */
    public GameSectionStorageUnique() {
    }

    /**
     * The constructors form a chain. Each one sets the same fields as the one before it plus the
     * next field in tag order. Any field after the last parameter keeps its default; for example,
     * this one leaves title as an empty string and exposeInfo as null.
     */
    public GameSectionStorageUnique(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public GameSectionStorageUnique(int uniqueId, String title) {
        this.uniqueId = uniqueId;
        this.title = title;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime, int unixtime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
    }

    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
    }

    /**
     * Stores the given struct reference directly rather than a copy. Changes the caller makes to
     * that object afterwards therefore show in this instance and in what writeTo emits.
     */
    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, ExposeFeedsStorageUnique exposeInfo) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.exposeInfo = exposeInfo;
    }

    /**
     * The list reference is kept as given, so the caller and this instance share one list.
     * Elements added to it later by the caller are included by the next writeTo.
     */
    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
    }

    /**
     * The only constructor that sets every field, taking them in tag order from 0 to 22.
     */
    public GameSectionStorageUnique(int uniqueId, String title, String desc, String vid, int vidStatus, int vidDuration, String name, String appId, String imgUrl, String url, int status, int plat, int showType, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.name = name;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.url = url;
        this.status = status;
        this.plat = plat;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
    }

    /**
     * Writes each field under its tag in ascending order. Int fields are always written, even when
     * 0, while the string, struct and list fields are written only when non-null. Example: with
     * title set to null and desc set to "x", the output goes from tag 0 straight to tag 2, and a
     * reader later sees tag 1 as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // uniqueId has no null case, so tag 0 is present in every output.
        _os.write(this.uniqueId, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        if (this.vid != null) {
            _os.write(this.vid, 3);
        }
        _os.write(this.vidStatus, 4);
        _os.write(this.vidDuration, 5);
        if (this.name != null) {
            _os.write(this.name, 6);
        }
        if (this.appId != null) {
            _os.write(this.appId, 7);
        }
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 8);
        }
        if (this.url != null) {
            _os.write(this.url, 9);
        }
        _os.write(this.status, 10);
        _os.write(this.plat, 11);
        _os.write(this.showType, 12);
        _os.write(this.boostType, 13);
        _os.write(this.boostPosition, 14);
        _os.write(this.beginTime, 15);
        _os.write(this.endTime, 16);
        _os.write(this.unixtime, 17);
        _os.write(this.firstOnlineTime, 18);
        _os.write(this.lastStatusChangedTime, 19);
        // The nested struct is encoded under tag 20 by calling its own writeTo, so changes to that
        // class change the bytes written here too.
        if (this.exposeInfo != null) {
            _os.write(this.exposeInfo, 20);
        }
        if (this.previewList != null) {
            // Written as a list of longs. The element type written here must stay consistent with
            // the Long template that readFrom uses for the same tag.
            _os.write(this.previewList, 21);
        }
        // Written last and unconditionally, so tag 22 appears in every output even when tags 20
        // and 21 were skipped.
        _os.write(this.previewSetTime, 22);
    }

    /**
     * Reads every tag as optional (the false flag), so a stream that lacks a tag does not fail on
     * it. For int fields the current value is passed as the fallback, so a missing int tag leaves
     * that field as it was. Example: bytes that stop after tag 21 leave previewSetTime at 0 on a
     * fresh instance, or at whatever value it held before the call.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Passing this.uniqueId as the fallback means calling readFrom on an already filled
        // instance keeps its old id when tag 0 is missing.
        this.uniqueId = _is.read(this.uniqueId, 0, false);
        // The field is overwritten with whatever readString returns for tag 1. Unlike the int
        // reads, no current value is handed over as a fallback, so the empty-string default is not
        // what decides the result.
        this.title = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.vid = _is.readString(3, false);
        // Ints between string reads follow the same pattern as tag 0: the field's present value is
        // both the fallback and the target.
        this.vidStatus = _is.read(this.vidStatus, 4, false);
        this.vidDuration = _is.read(this.vidDuration, 5, false);
        this.name = _is.readString(6, false);
        this.appId = _is.readString(7, false);
        this.imgUrl = _is.readString(8, false);
        this.url = _is.readString(9, false);
        this.status = _is.read(this.status, 10, false);
        this.plat = _is.read(this.plat, 11, false);
        this.showType = _is.read(this.showType, 12, false);
        this.boostType = _is.read(this.boostType, 13, false);
        this.boostPosition = _is.read(this.boostPosition, 14, false);
        this.beginTime = _is.read(this.beginTime, 15, false);
        this.endTime = _is.read(this.endTime, 16, false);
        this.unixtime = _is.read(this.unixtime, 17, false);
        this.firstOnlineTime = _is.read(this.firstOnlineTime, 18, false);
        this.lastStatusChangedTime = _is.read(this.lastStatusChangedTime, 19, false);
        // cacheExposeInfo only tells the stream which struct type to decode. The object returned
        // by read is what gets stored, cast back to the struct type, so this instance's data lives
        // in that returned object and not in the shared template.
        this.exposeInfo = (ExposeFeedsStorageUnique) _is.read(cacheExposeInfo, 20, false);
        // The (Object) cast routes the call through the general read(Object, int, boolean)
        // overload, which picks its decoding from the template's runtime type. The raw ArrayList
        // cast then restores the field's declared type.
        this.previewList = (ArrayList) _is.read((Object) cachePreviewList, 21, false);
        // Read last to match its position in writeTo. The reads must stay in ascending tag order,
        // because the input stream moves forward to each requested tag.
        this.previewSetTime = _is.read(this.previewSetTime, 22, false);
    }

    static {
        // Runs once when the class is initialized, before any instance exists, so both templates
        // are ready before any readFrom call.
        ArrayList arrayList = new ArrayList();
        // The element value 0 is never decoded into a field; only its Long type matters to the
        // reader.
        Long l = Long.valueOf(0);
        arrayList.add(l);
        cachePreviewList = arrayList;
        // A blank nested struct that readFrom uses only for its type when decoding tag 20.
        cacheExposeInfo = new ExposeFeedsStorageUnique();
    }
}
