/*
 * One category entry as a JCE struct: name, desc and imgUrl strings at tags 0 to 2, type and
 * category ints at tags 3 and 4, and two STagItem lists at tags 5 and 6. It is the list element of
 * SGetPublishCategoryTagRsp. writeTo always writes the ints and skips null strings or lists;
 * readFrom decodes the same tags and takes element types from the two single-element templates.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.STagItem;

import java.util.ArrayList;

public final class SPublishCategoryTag extends JceStruct {
    /**
     * These are two separate templates, though both hold an STagItem, and each is seeded with one
     * element in the static block so the reader can decode tags 5 and 6.
     */
    static ArrayList<STagItem> cache_relateTags = new ArrayList<>();
    static ArrayList<STagItem> cache_relateTopics = new ArrayList<>();
    public int category = 0;
    public String desc = "";
    public String imgUrl = "";
    public String name = "";
    public ArrayList<STagItem> relateTags = null;
    public ArrayList<STagItem> relateTopics = null;
    public int type = 0;

    public SPublishCategoryTag() {
    }

    /**
     * Parameters follow tag order, and the lists are stored by reference, so later changes to the
     * caller's list show up when this struct is written.
     */
    public SPublishCategoryTag(String name, String desc, String imgUrl, int type, int category, ArrayList<STagItem> relateTags, ArrayList<STagItem> relateTopics) {
        this.name = name;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.type = type;
        this.category = category;
        this.relateTags = relateTags;
        this.relateTopics = relateTopics;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.write(this.name, 0);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 1);
        }
        if (this.imgUrl != null) {
            jceOutputStream.write(this.imgUrl, 2);
        }
        jceOutputStream.write(this.type, 3);
        jceOutputStream.write(this.category, 4);
        if (this.relateTags != null) {
            jceOutputStream.write(this.relateTags, 5);
        }
        if (this.relateTopics != null) {
            jceOutputStream.write(this.relateTopics, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        this.desc = jceInputStream.readString(1, false);
        this.imgUrl = jceInputStream.readString(2, false);
        this.type = jceInputStream.read(this.type, 3, false);
        this.category = jceInputStream.read(this.category, 4, false);
        this.relateTags = (ArrayList) jceInputStream.read(cache_relateTags, 5, false);
        this.relateTopics = (ArrayList) jceInputStream.read(cache_relateTopics, 6, false);
    }

    static {
        cache_relateTags.add(new STagItem());
        cache_relateTopics.add(new STagItem());
    }
}
