/*
 * Holds a tag record made of numeric fields, text fields, five lists of nested item records and a
 * style, and converts it to and from the JCE tagged binary form. writeTo emits each field under a
 * fixed tag from 0 to 12, and readFrom reads the same tags back, so both methods and the peer must
 * agree on every number. The static block builds one prototype list per nested type before any
 * readFrom can run.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBigTag extends JceStruct {
    /**
     * Prototype lists with one default element each, passed to the JCE reader so it knows which
     * element class to build for tags 6 to 10.
     */
    static ArrayList<SBigTagCategoryItem> cache_categories;
    static int cache_status;
    static int cache_style;
    static int cache_type;
    static ArrayList<SBigTagOperateItem> cache_operates;
    static ArrayList<SBigTagSourceItem> cache_sources;
    static ArrayList<SBigTagRelatedItem> cache_relates;
    static ArrayList<SBigTagRecommendItem> cache_recommends;

    private static final long serialVersionUID = 0;

    /**
     * Int fields are written on every writeTo call; string and list fields are written only when
     * non-null.
     */
    public int id = 0;
    public int type = 0;
    public int status = 0;
    public String name = "";
    public String desc = "";
    public String pic_url = "";
    public ArrayList<SBigTagRelatedItem> relates = null;
    public ArrayList<SBigTagRecommendItem> recommends = null;
    public ArrayList<SBigTagCategoryItem> categories = null;
    public ArrayList<SBigTagSourceItem> sources = null;
    public ArrayList<SBigTagOperateItem> operates = null;
    /**
     * Starts at 1, and readFrom passes the current value as the fallback, so a fresh object
     * decoding input without tag 11 keeps style 1.
     */
    public int style = 1;
    public String icon_url = "";


    public SBigTag() {
    }

    /**
     * Stores each argument as given, list references included, so the caller and this object share
     * those lists and later changes show up in the next writeTo.
     */
    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates, ArrayList<SBigTagRecommendItem> recommends,
                   ArrayList<SBigTagCategoryItem> categories, ArrayList<SBigTagSourceItem> sources,
                   ArrayList<SBigTagOperateItem> operates, int style, String icon_url) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
        this.recommends = recommends;
        this.categories = categories;
        this.sources = sources;
        this.operates = operates;
        this.style = style;
        this.icon_url = icon_url;
    }

    /**
     * Each shorter overload drops the last parameter of the one above and leaves that field at its
     * initial value; for example SBigTag(5, 2) gives id 5, type 2, status 0, empty strings, null
     * lists and style 1.
     */
    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates, ArrayList<SBigTagRecommendItem> recommends,
                   ArrayList<SBigTagCategoryItem> categories, ArrayList<SBigTagSourceItem> sources,
                   ArrayList<SBigTagOperateItem> operates, int style) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
        this.recommends = recommends;
        this.categories = categories;
        this.sources = sources;
        this.operates = operates;
        this.style = style;
    }

    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates, ArrayList<SBigTagRecommendItem> recommends,
                   ArrayList<SBigTagCategoryItem> categories, ArrayList<SBigTagSourceItem> sources,
                   ArrayList<SBigTagOperateItem> operates) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
        this.recommends = recommends;
        this.categories = categories;
        this.sources = sources;
        this.operates = operates;
    }

    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates, ArrayList<SBigTagRecommendItem> recommends,
                   ArrayList<SBigTagCategoryItem> categories, ArrayList<SBigTagSourceItem> sources) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
        this.recommends = recommends;
        this.categories = categories;
        this.sources = sources;
    }

    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates, ArrayList<SBigTagRecommendItem> recommends,
                   ArrayList<SBigTagCategoryItem> categories) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
        this.recommends = recommends;
        this.categories = categories;
    }

    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates, ArrayList<SBigTagRecommendItem> recommends) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
        this.recommends = recommends;
    }

    public SBigTag(int id, int type, int status, String name, String desc, String pic_url,
                   ArrayList<SBigTagRelatedItem> relates) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
        this.relates = relates;
    }

    /**
     * All five lists stay null here, so writeTo emits none of tags 6 to 10.
     */
    public SBigTag(int id, int type, int status, String name, String desc, String pic_url) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.pic_url = pic_url;
    }

    public SBigTag(int id, int type, int status, String name, String desc) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
        this.desc = desc;
    }

    public SBigTag(int id, int type, int status, String name) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.name = name;
    }

    public SBigTag(int id, int type, int status) {
        this.id = id;
        this.type = type;
        this.status = status;
    }

    public SBigTag(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public SBigTag(int id) {
        this.id = id;
    }

    /**
     * Writes in ascending tag order and skips null references; an empty string is not null, so it
     * is still written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These are ints and cannot be null, so tags 0 to 2 are always present.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.type, 1);
        jceOutputStream.write(this.status, 2);
        if (this.name != null) {
            jceOutputStream.write(this.name, 3);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 4);
        }
        if (this.pic_url != null) {
            jceOutputStream.write(this.pic_url, 5);
        }
        if (this.relates != null) {
            jceOutputStream.write(this.relates, 6);
        }
        if (this.recommends != null) {
            jceOutputStream.write(this.recommends, 7);
        }
        if (this.categories != null) {
            jceOutputStream.write(this.categories, 8);
        }
        if (this.sources != null) {
            jceOutputStream.write(this.sources, 9);
        }
        if (this.operates != null) {
            jceOutputStream.write(this.operates, 10);
        }
        // Written even when it still holds 1, so tag 11 is always present.
        jceOutputStream.write(this.style, 11);
        if (this.icon_url != null) {
            jceOutputStream.write(this.icon_url, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so a missing tag raises no error; for ints the first argument
        // is the value returned when the tag is absent, so the field keeps what it held.
        this.id = jceInputStream.read(this.id, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.status = jceInputStream.read(this.status, 2, false);
        // Strings are read by tag alone with no fallback argument, so unlike the ints they do not
        // fall back to the field's current value.
        this.name = jceInputStream.readString(3, false);
        this.desc = jceInputStream.readString(4, false);
        this.pic_url = jceInputStream.readString(5, false);
        // Each list read passes its prototype so the reader builds elements of the right class;
        // the result is cast to a raw ArrayList and replaces the field.
        this.relates = (ArrayList) jceInputStream.read((Object) cache_relates, 6, false);
        this.recommends = (ArrayList) jceInputStream.read((Object) cache_recommends, 7, false);
        this.categories = (ArrayList) jceInputStream.read((Object) cache_categories, 8, false);
        this.sources = (ArrayList) jceInputStream.read((Object) cache_sources, 9, false);
        this.operates = (ArrayList) jceInputStream.read((Object) cache_operates, 10, false);
        this.style = jceInputStream.read(this.style, 11, false);
        this.icon_url = jceInputStream.readString(12, false);
    }

    static {
        // One element per list is enough, because the reader only uses it to learn the element
        // type.
        cache_relates = new ArrayList<>();
        cache_relates.add(new SBigTagRelatedItem());
        cache_recommends = new ArrayList<>();
        cache_recommends.add(new SBigTagRecommendItem());
        cache_categories = new ArrayList<>();
        cache_categories.add(new SBigTagCategoryItem());
        cache_sources = new ArrayList<>();
        cache_sources.add(new SBigTagSourceItem());
        cache_operates = new ArrayList<>();
        cache_operates.add(new SBigTagOperateItem());
        cache_type = 0;
        cache_status = 0;
        cache_style = 0;
    }
}
