/*
 * Describes one auth application as a JCE struct of twelve fields on tags 0 to 11, which writeTo
 * encodes in ascending tag order and readFrom decodes from the same tags. The long fields uin,
 * time, auditStatus and applyType are always written, whereas the seven strings and cardList go
 * out only when non-null. The tag numbers in the two methods must match, or values land in the
 * wrong field.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAuthItem
        extends JceStruct {
    /**
     * List with a single empty string, used as the reader's type template for tag 7, a list of
     * strings. The static block adds its element.
     */
    static ArrayList<String> cache_cardList = new ArrayList();
    public String serialId = "";
    public long uin = 0L;
    public String nickname = "";
    public String avatar = "";
    public String info = "";
    public String name = "";
    public String cardID = "";
    /**
     * Null until assigned, so a default instance leaves tag 7 out when written.
     */
    public ArrayList<String> cardList = null;
    public long time = 0L;
    public long auditStatus = 0L;
    public long applyType = 0L;
    public String remark = "";

    public SAuthItem() {
    }

    public SAuthItem(String serialId, long uin, String nickname, String avatar, String info, String name, String cardID, ArrayList<String> cardList, long time, long auditStatus, long applyType, String remark) {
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

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.serialId;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.uin, 1);
        str = this.nickname;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        str = this.avatar;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        str = this.info;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        str = this.name;
        if (str != null) {
            jceOutputStream.write(str, 5);
        }
        str = this.cardID;
        if (str != null) {
            jceOutputStream.write(str, 6);
        }
        ArrayList list = this.cardList;
        if (list != null) {
            jceOutputStream.write(list, 7);
        }
        // These three longs are written even when they are zero, so tags 8 to 10 are always
        // present in the output.
        jceOutputStream.write(this.time, 8);
        jceOutputStream.write(this.auditStatus, 9);
        jceOutputStream.write(this.applyType, 10);
        str = this.remark;
        if (str != null) {
            jceOutputStream.write(str, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.serialId = jceInputStream.readString(0, false);
        // Long fields are read with their current value as the fallback, so an absent tag keeps
        // that value. The readString calls have no fallback and always overwrite their fields.
        this.uin = jceInputStream.read(this.uin, 1, false);
        this.nickname = jceInputStream.readString(2, false);
        this.avatar = jceInputStream.readString(3, false);
        this.info = jceInputStream.readString(4, false);
        this.name = jceInputStream.readString(5, false);
        this.cardID = jceInputStream.readString(6, false);
        this.cardList = ((ArrayList) jceInputStream.read(cache_cardList, 7, false));
        this.time = jceInputStream.read(this.time, 8, false);
        this.auditStatus = jceInputStream.read(this.auditStatus, 9, false);
        this.applyType = jceInputStream.read(this.applyType, 10, false);
        this.remark = jceInputStream.readString(11, false);
    }

    static {
        cache_cardList.add("");
    }
}
