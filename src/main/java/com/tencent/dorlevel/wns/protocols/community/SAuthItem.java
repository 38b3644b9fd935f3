/*
 * Holds a record of fifteen fields, made up of strings, longs and a list of strings named
 * cardList, each bound to a JCE tag from 0 to 14 in declaration order. Callers pick one of sixteen
 * constructors; each resets all fields to "", 0 or null and then assigns a prefix of the
 * declaration order. writeTo then emits the fields in tag order, skipping null references, and
 * readFrom decodes the same tags back. The static cache_cardList is a shared template used only
 * while decoding tag 7.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAuthItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances; readFrom passes it for tag 7 so the stream decodes a list of
     * strings, which means it must keep its single string element.
     */
    static ArrayList<String> cache_cardList = new ArrayList<>();
    /**
     * First field, at tag 0; a String that defaults to "" and is left out of the output only when
     * set to null.
     */
    public String serialId;
    /**
     * Long value at tag 1; unlike the strings it has no null state, so it is always written.
     */
    public long uin;
    public String nickname;
    public String avatar;
    public String info;
    public String name;
    public String cardID;
    /**
     * The only collection field; it is null by default, and in that case writeTo leaves tag 7 out
     * entirely.
     */
    public ArrayList<String> cardList;
    /**
     * time, auditStatus, applyType and gender are longs at tags 8, 9, 10 and 14; they default to 0
     * and are always written.
     */
    public long time;
    public long auditStatus;
    public long applyType;
    /**
     * remark, cover and intro are strings at tags 11 to 13; each defaults to "" and each is
     * omitted only when null.
     */
    public String remark;
    public String cover;
    public String intro;
    public long gender;

    /**
     * Default record: every string is "", cardList is null and every long is 0, so serializing it
     * emits all tags except 7.
     */
    public SAuthItem() {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
    }

    /**
     * Every constructor repeats the full reset before assigning, so the field defaults appear in
     * sixteen places, and changing a default means changing each constructor.
     */
    public SAuthItem(String serialId) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
    }

    /**
     * Example: new SAuthItem("a", 5L) sets serialId "a" and uin 5 and leaves every other field at
     * its default with cardList null, so writeTo sends tags 0 to 6 and 8 to 14 and skips 7.
     */
    public SAuthItem(String serialId, long uin) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
    }

    /**
     * Arguments are stored without checks; a null nickname stays null and is later dropped from
     * tag 2 rather than sent as "".
     */
    public SAuthItem(String serialId, long uin, String nickname) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
    }

    public SAuthItem(String serialId, long uin, String nickname, String avatar) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
    }

    /**
     * With name set, the fields from cardID onward keep their defaults, so cardID is "" and
     * cardList is null.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
    }

    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
    }

    /**
     * First constructor that sets cardList; the list reference is stored as passed, so any later
     * change the caller makes to that list shows up when writeTo runs.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
    }

    /**
     * From here the constructors add the long fields and the later strings in declaration order;
     * since each argument list is a prefix, gender cannot be set without passing all fourteen
     * earlier fields.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
    }

    /**
     * Adds auditStatus; applyType and gender stay 0, the remaining strings stay "", and all of
     * them are still encoded.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time, long auditStatus) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
        this.auditStatus = auditStatus;
    }

    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time, long auditStatus, long applyType) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
        this.auditStatus = auditStatus;
        this.applyType = applyType;
    }

    /**
     * Adds remark at tag 11; cover and intro stay "" and gender stays 0.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time, long auditStatus, long applyType, String remark) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
        this.auditStatus = auditStatus;
        this.applyType = applyType;
        this.remark = remark;
    }

    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time, long auditStatus, long applyType, String remark, String cover) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
        this.auditStatus = auditStatus;
        this.applyType = applyType;
        this.remark = remark;
        this.cover = cover;
    }

    /**
     * Sets everything except gender, which keeps 0 and is still written at tag 14.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time, long auditStatus, long applyType, String remark, String cover,
            String intro) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
        this.auditStatus = auditStatus;
        this.applyType = applyType;
        this.remark = remark;
        this.cover = cover;
        this.intro = intro;
    }

    /**
     * Sets all fifteen fields, so no default survives; any of the ten String or list arguments
     * passed as null is omitted by writeTo.
     */
    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID,
            ArrayList<String> cardList, long time, long auditStatus, long applyType, String remark, String cover,
            String intro, long gender) {
        this.serialId = "";
        this.uin = 0;
        this.nickname = "";
        this.avatar = "";
        this.info = "";
        this.name = "";
        this.cardID = "";
        this.cardList = null;
        this.time = 0;
        this.auditStatus = 0;
        this.applyType = 0;
        this.remark = "";
        this.cover = "";
        this.intro = "";
        this.gender = 0;
        this.serialId = serialId;
        this.uin = uin;
        this.nickname = nickname;
        this.avatar = avatar;
        this.info = info;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
        this.time = time;
        this.auditStatus = auditStatus;
        this.applyType = applyType;
        this.remark = remark;
        this.cover = cover;
        this.intro = intro;
        this.gender = gender;
    }

    /**
     * Writes in ascending tag order, guarding each of the ten String or list fields against null
     * and writing the five longs unconditionally.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A serialId of "" is still written, since only null is skipped.
        if (this.serialId != null) {
            baseAdapterPlugin.write(this.serialId, 0);
        }
        // uin is written even when 0, so tag 1 is present in every record this method encodes.
        baseAdapterPlugin.write(this.uin, 1);
        if (this.nickname != null) {
            baseAdapterPlugin.write(this.nickname, 2);
        }
        if (this.avatar != null) {
            baseAdapterPlugin.write(this.avatar, 3);
        }
        if (this.info != null) {
            baseAdapterPlugin.write(this.info, 4);
        }
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 5);
        }
        if (this.cardID != null) {
            baseAdapterPlugin.write(this.cardID, 6);
        }
        // The list is written with its elements under tag 7; an empty but non-null list is still
        // written, unlike a null one.
        if (this.cardList != null) {
            baseAdapterPlugin.write(this.cardList, 7);
        }
        // Tags 8 to 10 are consecutive longs with no null checks; any tag number changed here must
        // also be changed in readFrom.
        baseAdapterPlugin.write(this.time, 8);
        baseAdapterPlugin.write(this.auditStatus, 9);
        baseAdapterPlugin.write(this.applyType, 10);
        // The strings resume after the block of longs: remark, cover and intro at tags 11, 12 and
        // 13.
        if (this.remark != null) {
            baseAdapterPlugin.write(this.remark, 11);
        }
        if (this.cover != null) {
            baseAdapterPlugin.write(this.cover, 12);
        }
        if (this.intro != null) {
            baseAdapterPlugin.write(this.intro, 13);
        }
        // gender closes the struct at tag 14, the highest tag in the record.
        baseAdapterPlugin.write(this.gender, 14);
    }

    static {
        // Runs once when the class loads, before any readFrom can use cache_cardList.
        cache_cardList.add("");
    }

    /**
     * String fields take readString's result as is, so an absent string tag replaces the field
     * with whatever readString returns; long fields pass their current value, so an absent long
     * tag leaves it unchanged.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        this.serialId = baseData.readString(0, false);
        // Example: decoding a stream that holds only tags 0 and 1 into a record whose time is 7
        // leaves time at 7, because the read of tag 8 falls back to the current value.
        this.uin = baseData.read(this.uin, 1, false);
        this.nickname = baseData.readString(2, false);
        this.avatar = baseData.readString(3, false);
        this.info = baseData.readString(4, false);
        // The strings at tags 2 to 6 are read one after another, in the same order in which
        // writeTo emits them.
        this.name = baseData.readString(5, false);
        this.cardID = baseData.readString(6, false);
        // The cast is unchecked; the element type comes from the template, not from the declared
        // ArrayList<String>.
        this.cardList = (ArrayList) baseData.read((Object) cache_cardList, 7, false);
        this.time = baseData.read(this.time, 8, false);
        this.auditStatus = baseData.read(this.auditStatus, 9, false);
        this.applyType = baseData.read(this.applyType, 10, false);
        this.remark = baseData.readString(11, false);
        this.cover = baseData.readString(12, false);
        this.intro = baseData.readString(13, false);
        // Read last, matching its place in writeTo, so the reads follow the same 0 to 14 order as
        // the writes.
        this.gender = baseData.read(this.gender, 14, false);
    }
}
