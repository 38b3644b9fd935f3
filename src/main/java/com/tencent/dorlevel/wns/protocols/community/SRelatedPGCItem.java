/*
 * Describes one related item as a flat JCE struct of five strings and seven ints, tagged 0 to 11
 * in the order writeTo emits them. Each constructor first resets every field to "" or 0 and then
 * overwrites its leading fields with its arguments, so any field past the arguments keeps its
 * default. writeTo always writes the ints and writes each string only when it is non-null.
 * readFrom reads the same twelve tags back, none of them required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRelatedPGCItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Goes on the wire at tag 10. Fields are declared alphabetically, not in tag order, so the tag
     * fixes its position in the stream.
     */
    public int bgImgStyle;
    /**
     * Tag 2.
     */
    public String coverImg;
    /**
     * Tag 3.
     */
    public String id;
    /**
     * Tag 5.
     */
    public String latestSection;
    /**
     * Tag 0, the first field written even though it is declared in the middle.
     */
    public String name;
    /**
     * Tag 9.
     */
    public int plat;
    /**
     * Tag 11, the last field written and read.
     */
    public int player;
    /**
     * Tag 8.
     */
    public String redirectUrl;
    /**
     * Tag 1.
     */
    public int relatedType;
    /**
     * Tag 6.
     */
    public int sectionCount;
    /**
     * Tag 4.
     */
    public int status;
    /**
     * Tag 7.
     */
    public int type;

    /**
     * All strings start as "" rather than null, so a default instance writes all twelve tags.
     */
    public SRelatedPGCItem() {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
    }

    /**
     * Sets only name. Passing null keeps name null and makes writeTo omit tag 0.
     */
    public SRelatedPGCItem(String name) {
        // The blanket reset is what gives unset fields their defaults. Without it the strings
        // would start as Java's null and writeTo would drop them.
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
    }

    /**
     * Adds relatedType (tag 1) after name. The other ten fields stay at "" or 0.
     */
    public SRelatedPGCItem(String name, int relatedType) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
    }

    /**
     * coverImg fills tag 2. A null argument is kept as null and skipped on write, unlike the ""
     * default.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
    }

    /**
     * id fills tag 3. status and every later field remain 0 or empty.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
    }

    /**
     * status is the first int after three strings, and it follows the tag order of the arguments,
     * so it lands on tag 4.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
    }

    /**
     * latestSection fills tag 5.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
    }

    /**
     * sectionCount fills tag 6. For example, new SRelatedPGCItem("a", 1, "c", "d", 2, "e", 3)
     * leaves type, plat, bgImgStyle and player at 0 and redirectUrl at "".
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection,
            int sectionCount) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
        this.sectionCount = sectionCount;
    }

    /**
     * type fills tag 7.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection,
            int sectionCount, int type) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
        this.sectionCount = sectionCount;
        this.type = type;
    }

    /**
     * redirectUrl fills tag 8.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection,
            int sectionCount, int type, String redirectUrl) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
        this.sectionCount = sectionCount;
        this.type = type;
        this.redirectUrl = redirectUrl;
    }

    /**
     * plat fills tag 9.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection,
            int sectionCount, int type, String redirectUrl, int plat) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
        this.sectionCount = sectionCount;
        this.type = type;
        this.redirectUrl = redirectUrl;
        this.plat = plat;
    }

    /**
     * bgImgStyle fills tag 10. Only player is left at its default.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection,
            int sectionCount, int type, String redirectUrl, int plat, int bgImgStyle) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
        this.sectionCount = sectionCount;
        this.type = type;
        this.redirectUrl = redirectUrl;
        this.plat = plat;
        this.bgImgStyle = bgImgStyle;
    }

    /**
     * Sets all twelve fields in tag order, so the i-th argument lands on tag i-1.
     */
    public SRelatedPGCItem(String name, int relatedType, String coverImg, String id, int status, String latestSection,
            int sectionCount, int type, String redirectUrl, int plat, int bgImgStyle, int player) {
        this.name = "";
        this.relatedType = 0;
        this.coverImg = "";
        this.id = "";
        this.status = 0;
        this.latestSection = "";
        this.sectionCount = 0;
        this.type = 0;
        this.redirectUrl = "";
        this.plat = 0;
        this.bgImgStyle = 0;
        this.player = 0;
        this.name = name;
        this.relatedType = relatedType;
        this.coverImg = coverImg;
        this.id = id;
        this.status = status;
        this.latestSection = latestSection;
        this.sectionCount = sectionCount;
        this.type = type;
        this.redirectUrl = redirectUrl;
        this.plat = plat;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
    }

    /**
     * Emits fields in ascending tag order. The ints are written unconditionally, so zero values
     * still appear on the wire, while null strings are left out entirely.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.write(this.name, 0);
        }
        jceOutputStream.write(this.relatedType, 1);
        if (this.coverImg != null) {
            jceOutputStream.write(this.coverImg, 2);
        }
        if (this.id != null) {
            jceOutputStream.write(this.id, 3);
        }
        jceOutputStream.write(this.status, 4);
        if (this.latestSection != null) {
            jceOutputStream.write(this.latestSection, 5);
        }
        jceOutputStream.write(this.sectionCount, 6);
        jceOutputStream.write(this.type, 7);
        if (this.redirectUrl != null) {
            jceOutputStream.write(this.redirectUrl, 8);
        }
        jceOutputStream.write(this.plat, 9);
        jceOutputStream.write(this.bgImgStyle, 10);
        jceOutputStream.write(this.player, 11);
    }

    /**
     * Reads each tag as optional. An absent int keeps the value already in the field because that
     * value is passed as the default, while each string field is overwritten with whatever
     * readString returns.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag numbers here must match those in writeTo one for one. A mismatch would decode
        // one field's value into another or lose it.
        this.name = jceInputStream.readString(0, false);
        this.relatedType = jceInputStream.read(this.relatedType, 1, false);
        this.coverImg = jceInputStream.readString(2, false);
        this.id = jceInputStream.readString(3, false);
        this.status = jceInputStream.read(this.status, 4, false);
        this.latestSection = jceInputStream.readString(5, false);
        this.sectionCount = jceInputStream.read(this.sectionCount, 6, false);
        this.type = jceInputStream.read(this.type, 7, false);
        this.redirectUrl = jceInputStream.readString(8, false);
        this.plat = jceInputStream.read(this.plat, 9, false);
        this.bgImgStyle = jceInputStream.read(this.bgImgStyle, 10, false);
        this.player = jceInputStream.read(this.player, 11, false);
    }
}
