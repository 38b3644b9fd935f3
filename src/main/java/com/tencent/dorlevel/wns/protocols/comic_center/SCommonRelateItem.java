/*
 * Describes one related item by string id, int type, name, author, one-word text and link, at tags
 * 0 to 5. writeTo emits the type unconditionally and each string only when non-null; readFrom
 * reads the same six tags in order, none required, so partial messages still decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommonRelateItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sAuthor = "";
    public String sId = "";
    public String sLink = "";
    public String sName = "";
    public String sOneWord = "";
    /**
     * Written as tag 1 between the id and the name, so constructor parameter order and tag order
     * agree.
     */
    public int iItemType = 0;

    public SCommonRelateItem() {
    }

    /**
     * Constructors take a growing prefix of fields in tag order: the one-argument form sets only
     * sId, the six-argument form sets every field.
     */
    public SCommonRelateItem(String sId) {
        this.sId = sId;
    }

    public SCommonRelateItem(String sId, int iItemType) {
        this.sId = sId;
        this.iItemType = iItemType;
    }

    public SCommonRelateItem(String sId, int iItemType, String sName) {
        this.sId = sId;
        this.iItemType = iItemType;
        this.sName = sName;
    }

    public SCommonRelateItem(String sId, int iItemType, String sName, String sAuthor) {
        this.sId = sId;
        this.iItemType = iItemType;
        this.sName = sName;
        this.sAuthor = sAuthor;
    }

    public SCommonRelateItem(String sId, int iItemType, String sName, String sAuthor, String sOneWord) {
        this.sId = sId;
        this.iItemType = iItemType;
        this.sName = sName;
        this.sAuthor = sAuthor;
        this.sOneWord = sOneWord;
    }

    public SCommonRelateItem(String sId, int iItemType, String sName, String sAuthor, String sOneWord, String sLink) {
        this.sId = sId;
        this.iItemType = iItemType;
        this.sName = sName;
        this.sAuthor = sAuthor;
        this.sOneWord = sOneWord;
        this.sLink = sLink;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 0);
        }
        // Always emitted, so a default type of 0 still appears on the wire.
        jceOutputStream.write(this.iItemType, 1);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 2);
        }
        if (this.sAuthor != null) {
            jceOutputStream.write(this.sAuthor, 3);
        }
        if (this.sOneWord != null) {
            jceOutputStream.write(this.sOneWord, 4);
        }
        if (this.sLink != null) {
            jceOutputStream.write(this.sLink, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sId = jceInputStream.readString(0, false);
        // The existing iItemType serves as the fallback when tag 1 is missing.
        this.iItemType = jceInputStream.read(this.iItemType, 1, false);
        this.sName = jceInputStream.readString(2, false);
        this.sAuthor = jceInputStream.readString(3, false);
        this.sOneWord = jceInputStream.readString(4, false);
        this.sLink = jceInputStream.readString(5, false);
    }
}
