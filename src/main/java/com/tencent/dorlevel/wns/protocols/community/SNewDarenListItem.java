/*
 * Describes one list entry made of a serial id string, a long uin, profile strings, seven longs in
 * total, a remark, a name, a card ID and a list of strings, and moves it through JCE under tags 0
 * to 13. writeTo skips any null string or null list and always writes the longs. readFrom reads
 * every tag back as optional in the same ascending order. Each non-default constructor takes one
 * more leading field than the one before, so a caller can set a field only by also passing every
 * field declared before it.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewDarenListItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list holding one empty string, telling the reader to decode each element of tag 13
     * as a string.
     */
    static ArrayList<String> cache_cardList;

    static {
        cache_cardList = new ArrayList<>();
        cache_cardList.add("");
    }

    public String serialId = "";
    /**
     * Stored and sent as a long at tag 1; it is always written, even when zero.
     */
    public long uin = 0;
    public String nick = "";
    public String head = "";
    /**
     * applyTime is a long with no unit fixed by this code; it travels unchanged at tag 4.
     */
    public long applyTime = 0;
    public long fansNum = 0;
    public long feedsNum = 0;
    /**
     * applyType, applyStatus and authStatus are longs whose values carry no meaning in this code;
     * they are copied to tags 7, 8 and 9 as given.
     */
    public long applyType = 0;
    public long applyStatus = 0;
    public long authStatus = 0;
    public String remark = "";
    public String name = "";
    /**
     * cardID is a single string at tag 12, kept apart from the cardList strings at tag 13; nothing
     * here ties the two together.
     */
    public String cardID = "";
    /**
     * Null by default, so a freshly built instance omits tag 13 on write until a list is set.
     */
    public ArrayList<String> cardList = null;

    /**
     * Leaves every string empty, every long zero and cardList null.
     */
    public SNewDarenListItem() {
    }

    public SNewDarenListItem(String serialId) {
        this.serialId = serialId;
    }

    public SNewDarenListItem(String serialId, long uin) {
        this.serialId = serialId;
        this.uin = uin;
    }

    public SNewDarenListItem(String serialId, long uin, String nick) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType, long applyStatus) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
        this.applyStatus = applyStatus;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType, long applyStatus, long authStatus) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
        this.applyStatus = applyStatus;
        this.authStatus = authStatus;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType, long applyStatus, long authStatus, String remark) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
        this.applyStatus = applyStatus;
        this.authStatus = authStatus;
        this.remark = remark;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType, long applyStatus, long authStatus, String remark, String name) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
        this.applyStatus = applyStatus;
        this.authStatus = authStatus;
        this.remark = remark;
        this.name = name;
    }

    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType, long applyStatus, long authStatus, String remark, String name, String cardID) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
        this.applyStatus = applyStatus;
        this.authStatus = authStatus;
        this.remark = remark;
        this.name = name;
        this.cardID = cardID;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up in what writeTo sends.
     */
    public SNewDarenListItem(String serialId, long uin, String nick, String head, long applyTime, long fansNum, long feedsNum, long applyType, long applyStatus, long authStatus, String remark, String name, String cardID, ArrayList<String> cardList) {
        this.serialId = serialId;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.applyTime = applyTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.applyType = applyType;
        this.applyStatus = applyStatus;
        this.authStatus = authStatus;
        this.remark = remark;
        this.name = name;
        this.cardID = cardID;
        this.cardList = cardList;
    }

    /**
     * Writes tags 0 to 13 in strictly ascending order, and a null string or list leaves a gap; for
     * example, a null nick and a null cardList yield tags 0, 1 and 3 to 12 only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.serialId) {
            _os.write(this.serialId, 0);
        }
        // Longs go out through the long overload whatever their value, so zeros still appear as
        // present tags.
        _os.write(this.uin, 1);
        if (null != this.nick) {
            _os.write(this.nick, 2);
        }
        if (null != this.head) {
            _os.write(this.head, 3);
        }
        _os.write(this.applyTime, 4);
        _os.write(this.fansNum, 5);
        _os.write(this.feedsNum, 6);
        _os.write(this.applyType, 7);
        _os.write(this.applyStatus, 8);
        _os.write(this.authStatus, 9);
        // A caller using a shorter constructor still holds empty strings in remark, name and
        // cardID, and those are written, not skipped, because only null is skipped.
        if (null != this.remark) {
            _os.write(this.remark, 10);
        }
        if (null != this.name) {
            _os.write(this.name, 11);
        }
        if (null != this.cardID) {
            _os.write(this.cardID, 12);
        }
        if (null != this.cardList) {
            _os.write(this.cardList, 13);
        }
    }

    /**
     * Reads in the same tag order as writeTo; each long read passes the field's current value as
     * the fallback for an absent tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no fallback argument, so what it returns for an absent tag replaces the
        // field regardless of its earlier value.
        this.serialId = _is.readString(0, false);
        this.uin = _is.read(this.uin, 1, false);
        this.nick = _is.readString(2, false);
        this.head = _is.readString(3, false);
        this.applyTime = _is.read(this.applyTime, 4, false);
        this.fansNum = _is.read(this.fansNum, 5, false);
        this.feedsNum = _is.read(this.feedsNum, 6, false);
        this.applyType = _is.read(this.applyType, 7, false);
        this.applyStatus = _is.read(this.applyStatus, 8, false);
        this.authStatus = _is.read(this.authStatus, 9, false);
        this.remark = _is.readString(10, false);
        this.name = _is.readString(11, false);
        this.cardID = _is.readString(12, false);
        // Decodes tag 13 as a list of strings using the template's element type, then casts the
        // result back to ArrayList.
        this.cardList = (ArrayList) _is.read(cache_cardList, 13, false);
    }
}
