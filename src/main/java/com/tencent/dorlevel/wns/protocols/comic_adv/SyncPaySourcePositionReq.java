/*
 * Converts a request record to and from the JCE tagged binary format. It has twenty-two fields,
 * and each is bound to a fixed tag from 0 to 21 in declaration and constructor order. Callers fill
 * the public fields directly or through one of the telescoping constructors. writeTo then emits
 * every numeric field and each reference field that is not null, and readFrom reverses this,
 * reading every tag as optional. readFrom uses two static one-element lists to learn which element
 * type the list fields hold. The tag numbers are what both sides agree on, so renumbering or
 * reusing one breaks reading of data already written.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * All state lives in public mutable fields, and nothing here checks values: any int or long,
 * negatives included, is written exactly as given.
 */
public final class SyncPaySourcePositionReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * Shared static template that readFrom hands to the stream for tag 14; it is not the decoded
     * value, since the decoded list is what that read call returns. Changing its contents changes
     * the template every readFrom call on every instance uses.
     */
    static ArrayList<String> cache_whiteList;

    /**
     * Same template role for lastNumberList at tag 21, and likewise shared by all instances
     * through the static field.
     */
    static ArrayList<String> cache_lastNumberList;

    /**
     * Tag 0; writeTo sends it even when it is 0, because primitive fields have no null state to
     * skip.
     */
    public int id = 0;

    /**
     * String fields start as "" rather than null, so a default-built instance writes every string
     * tag; only an explicit null makes writeTo leave one out.
     */
    public String staffName = "";

    public String syncTestStaffName = "";

    /**
     * The long fields at tags 3, 5, 15 and 16 go to the stream as they are; nothing here checks
     * that validStartTime comes before validEndTime.
     */
    public long syncTestAt = 0;

    public String syncFormalStaffName = "";

    public long syncFormalAt = 0;

    public String taskName = "";

    public int position = 0;

    public int platform = 0;

    public int userType = 0;

    public int iosBan = 0;

    public String numberPackage = "";

    public String jumpLink = "";

    public String photoLink = "";

    /**
     * Unlike the strings, both list fields start as null, so a freshly built instance omits tags
     * 14 and 21 until a list is assigned.
     */
    public ArrayList<String> whiteList = null;

    public long validStartTime = 0;

    public long validEndTime = 0;

    public int status = 0;

    public String createdAt = "";

    public String updatedAt = "";

    /**
     * Leaves every field at its declared default; the list wrapper's decoding template is built
     * with this form and filled later by readFrom.
     */
    public SyncPaySourcePositionReq() {
    }

    /**
     * Each further constructor sets a longer prefix of the fields in tag order and leaves the rest
     * at their defaults; for example new SyncPaySourcePositionReq(7, "a") yields id 7, staffName
     * "a", syncTestAt 0 and whiteList null.
     */
    public SyncPaySourcePositionReq(int id) {
        this.id = id;
    }

    public SyncPaySourcePositionReq(int id, String staffName) {
        this.id = id;
        this.staffName = staffName;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to that ArrayList show up
     * in what writeTo sends.
     */
    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime, long validEndTime) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime, long validEndTime, int status) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.status = status;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime, long validEndTime, int status, String createdAt) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.status = status;
        this.createdAt = createdAt;
    }

    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime, long validEndTime, int status, String createdAt, String updatedAt) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * text is declared below the constructors, but Java runs all field initializers before any
     * constructor body, so its "" default is applied first and then overwritten by the argument
     * here.
     */
    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime, long validEndTime, int status, String createdAt, String updatedAt, String text) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.text = text;
    }

    /**
     * Covers all twenty-two tags; passing null for any String or list parameter makes writeTo skip
     * that tag entirely.
     */
    public SyncPaySourcePositionReq(int id, String staffName, String syncTestStaffName, long syncTestAt, String syncFormalStaffName, long syncFormalAt, String taskName, int position, int platform, int userType, int iosBan, String numberPackage, String jumpLink, String photoLink, ArrayList<String> whiteList, long validStartTime, long validEndTime, int status, String createdAt, String updatedAt, String text, ArrayList<String> lastNumberList) {
        this.id = id;
        this.staffName = staffName;
        this.syncTestStaffName = syncTestStaffName;
        this.syncTestAt = syncTestAt;
        this.syncFormalStaffName = syncFormalStaffName;
        this.syncFormalAt = syncFormalAt;
        this.taskName = taskName;
        this.position = position;
        this.platform = platform;
        this.userType = userType;
        this.iosBan = iosBan;
        this.numberPackage = numberPackage;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
        this.whiteList = whiteList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.text = text;
        this.lastNumberList = lastNumberList;
    }

    /**
     * Tag 20; its place in the source does not matter, since writeTo and readFrom position it
     * between updatedAt and lastNumberList.
     */
    public String text = "";

    public ArrayList<String> lastNumberList = null;

    /**
     * Writes fields in ascending tag order. Numeric fields are written unconditionally, and each
     * reference field sits behind a null check, so a null leaves its tag out of the stream rather
     * than writing anything. For example, with id 5 and staffName null, the stream gets tag 0
     * holding 5 and no tag 1, and a reader finds tag 1 absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag passed with each write must match the tag readFrom asks for; swapping two would
        // silently put values in the wrong fields.
        _os.write(this.id, 0);
        if (null != this.staffName) {
            _os.write(this.staffName, 1);
        }
        if (null != this.syncTestStaffName) {
            _os.write(this.syncTestStaffName, 2);
        }
        // Written as a long because the field is long; the reader's read(long, tag, ...) overload
        // expects the same type at tag 3.
        _os.write(this.syncTestAt, 3);
        if (null != this.syncFormalStaffName) {
            _os.write(this.syncFormalStaffName, 4);
        }
        _os.write(this.syncFormalAt, 5);
        if (null != this.taskName) {
            _os.write(this.taskName, 6);
        }
        _os.write(this.position, 7);
        _os.write(this.platform, 8);
        _os.write(this.userType, 9);
        _os.write(this.iosBan, 10);
        if (null != this.numberPackage) {
            _os.write(this.numberPackage, 11);
        }
        if (null != this.jumpLink) {
            _os.write(this.jumpLink, 12);
        }
        if (null != this.photoLink) {
            _os.write(this.photoLink, 13);
        }
        // An empty but non-null list is still written under tag 14; only null suppresses it.
        if (null != this.whiteList) {
            _os.write(this.whiteList, 14);
        }
        // Both validity times are sent even when 0, as are status and the other ints.
        _os.write(this.validStartTime, 15);
        _os.write(this.validEndTime, 16);
        _os.write(this.status, 17);
        if (null != this.createdAt) {
            _os.write(this.createdAt, 18);
        }
        if (null != this.updatedAt) {
            _os.write(this.updatedAt, 19);
        }
        if (null != this.text) {
            _os.write(this.text, 20);
        }
        // Last tag written, matching the last read in readFrom.
        if (null != this.lastNumberList) {
            _os.write(this.lastNumberList, 21);
        }
    }

    static {
        // Puts one empty string in the template so it has an element whose type the reader can
        // use; the value itself is not meaningful.
        cache_whiteList = new ArrayList<String>();
        cache_whiteList.add("");
    }

    static {
        // Same one-element setup for the tag 21 template.
        cache_lastNumberList = new ArrayList<String>();
        cache_lastNumberList.add("");
    }

    /**
     * Reads tags 0 through 21 in the same order writeTo writes them, each with the required flag
     * false, so a missing tag does not fail the read. Numeric reads pass the field's current value
     * as the fallback, so a missing tag leaves that field unchanged, which is 0 on a new instance.
     * String and list reads pass no current value, and their result replaces the field outright.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, id keeps whatever it held before this call rather than being reset.
        this.id = _is.read(this.id, 0, false);
        // The returned value replaces the field, so the "" default is not used as a fallback when
        // tag 1 is missing.
        this.staffName = _is.readString(1, false);
        this.syncTestStaffName = _is.readString(2, false);
        this.syncTestAt = _is.read(this.syncTestAt, 3, false);
        this.syncFormalStaffName = _is.readString(4, false);
        this.syncFormalAt = _is.read(this.syncFormalAt, 5, false);
        this.taskName = _is.readString(6, false);
        this.position = _is.read(this.position, 7, false);
        this.platform = _is.read(this.platform, 8, false);
        this.userType = _is.read(this.userType, 9, false);
        this.iosBan = _is.read(this.iosBan, 10, false);
        this.numberPackage = _is.readString(11, false);
        this.jumpLink = _is.readString(12, false);
        this.photoLink = _is.readString(13, false);
        // Passes the static template instead of this.whiteList, so the element type comes from
        // cache_whiteList and the field's current contents play no part; the unchecked cast relies
        // on that template being an ArrayList of String.
        this.whiteList = (ArrayList<String>) _is.read((Object) cache_whiteList, 14, false);
        this.validStartTime = _is.read(this.validStartTime, 15, false);
        this.validEndTime = _is.read(this.validEndTime, 16, false);
        this.status = _is.read(this.status, 17, false);
        this.createdAt = _is.readString(18, false);
        this.updatedAt = _is.readString(19, false);
        this.text = _is.readString(20, false);
        // Same template pattern for tag 21 using cache_lastNumberList, and the returned list
        // replaces the field.
        this.lastNumberList = (ArrayList<String>) _is.read((Object) cache_lastNumberList, 21, false);
    }
}
