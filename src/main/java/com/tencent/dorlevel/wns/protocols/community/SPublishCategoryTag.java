/*
 * Encodes a publish category tag as a JCE struct: three strings (name, desc, imgUrl) at tags 0 to
 * 2, two ints (type, category) at tags 3 and 4, and two optional lists of STagItem at tags 5 and
 * 6. writeTo writes fields in tag order, skipping null strings and lists but always writing the
 * ints, and readFrom reads the same seven tags as optional using the static list prototypes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPublishCategoryTag extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Both prototypes hold an STagItem sample but are separate lists, one per tag.
     */
    static ArrayList<STagItem> cache_relateTags;
    static ArrayList<STagItem> cache_relateTopics;
    /**
     * Strings default to empty and lists to null, so a default instance writes tags 0 to 4 and
     * omits 5 and 6.
     */
    public String name = "";
    public String desc = "";
    public String imgUrl = "";
    public int type = 0;
    public int category = 0;
    public ArrayList<STagItem> relateTags = null;
    public ArrayList<STagItem> relateTopics = null;

    static {
        // Sample elements that tell the decoder each list's element type
        ArrayList<STagItem> tags = new ArrayList<>();
        cache_relateTags = tags;
        tags.add(new STagItem());
        ArrayList<STagItem> topics = new ArrayList<>();
        cache_relateTopics = topics;
        topics.add(new STagItem());
    }

    public SPublishCategoryTag() {
    }

    /**
     * Telescoping constructors set fields in declaration order; relateTopics can only be set
     * through the seven-argument form or by assigning the field.
     */
    public SPublishCategoryTag(String name) {
        this.name = name;
    }

    public SPublishCategoryTag(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public SPublishCategoryTag(String name, String desc, String imgUrl) {
        this.name = name;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    public SPublishCategoryTag(String name, String desc, String imgUrl, int type) {
        this.name = name;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public SPublishCategoryTag(String name, String desc, String imgUrl, int type, int category) {
        this.name = name;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.type = type;
        this.category = category;
    }

    public SPublishCategoryTag(String name, String desc, String imgUrl, int type, int category, ArrayList<STagItem> relateTags) {
        this.name = name;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.type = type;
        this.category = category;
        this.relateTags = relateTags;
    }

    public SPublishCategoryTag(String name, String desc, String imgUrl, int type, int category, ArrayList<STagItem> relateTags, ArrayList<STagItem> relateTopics) {
        this.name = name;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.type = type;
        this.category = category;
        this.relateTags = relateTags;
        this.relateTopics = relateTopics;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String name = this.name;
        if (name != null) {
            out.write(name, 0);
        }
        String desc = this.desc;
        if (desc != null) {
            out.write(desc, 1);
        }
        String imgUrl = this.imgUrl;
        if (imgUrl != null) {
            out.write(imgUrl, 2);
        }
        // type and category are primitives, written even when 0.
        out.write(this.type, 3);
        out.write(this.category, 4);
        ArrayList<STagItem> relateTags = this.relateTags;
        if (relateTags != null) {
            out.write(relateTags, 5);
        }
        ArrayList<STagItem> relateTopics = this.relateTopics;
        if (relateTopics != null) {
            out.write(relateTopics, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.name = in.readString(0, false);
        this.desc = in.readString(1, false);
        this.imgUrl = in.readString(2, false);
        // The ints fall back to their current values when tags 3 or 4 are missing.
        this.type = in.read(this.type, 3, false);
        this.category = in.read(this.category, 4, false);
        // The raw ArrayList cast carries the decoded list into the typed field; the element type
        // comes from the prototype's sample.
        this.relateTags = (ArrayList) in.read((Object) cache_relateTags, 5, false);
        this.relateTopics = (ArrayList) in.read((Object) cache_relateTopics, 6, false);
    }
}
