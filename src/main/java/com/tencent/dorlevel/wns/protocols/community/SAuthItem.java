package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Record with fifteen fields at tags 0 to 14, numbered in declaration order: serialId 0, uin 1,
 * nickname 2, avatar 3, info 4, name 5, cardID 6, cardList 7, time 8, auditStatus 9, applyType 10,
 * remark 11, cover 12, intro 13, gender 14. writeTo and readFrom must agree on every number.
 */
public final class SAuthItem extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * This field is static and shared by every instance. It is only passed to readFrom for tag 7.
     */
    static ArrayList<String> cache_cardList = new ArrayList<>();
    public String serialId;
    public long uin;
    public String nickname;
    public String avatar;
    public String info;
    public String name;
    public String cardID;
    public ArrayList<String> cardList;
    public long time;
    public long auditStatus;
    public long applyType;
    public String remark;
    public String cover;
    public String intro;
    public long gender;

    /**
     * Defaults are "" for every string, 0 for every long and null for cardList. Each longer
     * constructor repeats these resets, then overwrites a leading run of fields in declaration
     * order.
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
     * Passing null here replaces the "" default, and writeTo then leaves tag 0 out.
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
     * uin is a long, so there is no null case. A value of 0 is written like any other.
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
     * The list is stored by reference, not copied, so writeTo sends whatever the caller's list
     * holds at that time.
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
     * From here on, each overload adds one more field. With these nine arguments, auditStatus,
     * applyType and gender stay 0, and remark, cover and intro stay "".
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
     * This is the only overload that sets all fifteen fields.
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

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Strings and cardList are written only when non-null. The five longs (uin, time,
        // auditStatus, applyType, gender) are always written, 0 included. A default instance
        // therefore sends tags 1, 8, 9, 10 and 14, plus the "" strings at tags 0, 2 to 6 and 11 to
        // 13.
        if (this.serialId != null) {
            baseAdapterPlugin.O000000o(this.serialId, 0);
        }
        baseAdapterPlugin.O000000o(this.uin, 1);
        if (this.nickname != null) {
            baseAdapterPlugin.O000000o(this.nickname, 2);
        }
        if (this.avatar != null) {
            baseAdapterPlugin.O000000o(this.avatar, 3);
        }
        if (this.info != null) {
            baseAdapterPlugin.O000000o(this.info, 4);
        }
        if (this.name != null) {
            baseAdapterPlugin.O000000o(this.name, 5);
        }
        if (this.cardID != null) {
            baseAdapterPlugin.O000000o(this.cardID, 6);
        }
        // cardList is null in a default instance, so tag 7 is absent until a list is set.
        if (this.cardList != null) {
            baseAdapterPlugin.O000000o(this.cardList, 7);
        }
        baseAdapterPlugin.O000000o(this.time, 8);
        baseAdapterPlugin.O000000o(this.auditStatus, 9);
        baseAdapterPlugin.O000000o(this.applyType, 10);
        if (this.remark != null) {
            baseAdapterPlugin.O000000o(this.remark, 11);
        }
        if (this.cover != null) {
            baseAdapterPlugin.O000000o(this.cover, 12);
        }
        if (this.intro != null) {
            baseAdapterPlugin.O000000o(this.intro, 13);
        }
        baseAdapterPlugin.O000000o(this.gender, 14);
    }

    static {
        // cache_cardList gets one "" entry, so the list passed to readFrom for tag 7 is never
        // empty.
        cache_cardList.add("");
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Tags are read in the same ascending order writeTo uses. String reads pass only the tag
        // and the flag, while long reads also pass the field's current value.
        this.serialId = baseData.O000000o(0, false);
        this.uin = baseData.O000000o(this.uin, 1, false);
        this.nickname = baseData.O000000o(2, false);
        this.avatar = baseData.O000000o(3, false);
        this.info = baseData.O000000o(4, false);
        this.name = baseData.O000000o(5, false);
        this.cardID = baseData.O000000o(6, false);
        // cardList is read by passing the shared cache_cardList instead of the current field, and
        // the result is cast to ArrayList.
        this.cardList = (ArrayList) baseData.O000000o((Object) cache_cardList, 7, false);
        this.time = baseData.O000000o(this.time, 8, false);
        this.auditStatus = baseData.O000000o(this.auditStatus, 9, false);
        this.applyType = baseData.O000000o(this.applyType, 10, false);
        this.remark = baseData.O000000o(11, false);
        this.cover = baseData.O000000o(12, false);
        this.intro = baseData.O000000o(13, false);
        this.gender = baseData.O000000o(this.gender, 14, false);
    }
}
