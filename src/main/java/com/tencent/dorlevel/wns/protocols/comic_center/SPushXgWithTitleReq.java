/*
 * Holds one push message addressed to a single toUin from a fromUin, plus a String-to-String
 * params map, and converts itself to and from JCE's tagged form. writeTo emits tags 0 to 10 in
 * ascending order, and readFrom reads the same numbers, so the two lists of tags must stay in
 * step. cache_params is a shared one-entry sample passed to the input stream as the type template
 * for the map. The constructors fill a leading run of fields, starting with toUin, and leave the
 * rest at their initial values.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushXgWithTitleReq extends JceStruct {
    /**
     * Used only as the template argument in readFrom. Its one entry, set in the static block,
     * supplies the String key and String value types.
     */
    static Map<String, String> cache_params = new HashMap();
    private static final long serialVersionUID = 0;
    public String content = "";
    public long fromUin = 0;
    public String generateType = "";
    public String icon = "";
    /**
     * Starts as null, so tag 10 is left out of writeTo unless a caller or the full constructor
     * sets it.
     */
    public Map<String, String> params = null;
    public int push_no_limit = 0;
    public String subtab = "";
    public String tab = "";
    public long toUin = 0;
    public String title = "";
    public String url = "";

    static {
        cache_params.put("", "");
    }

    /**
     * Stores params by reference, so later changes the caller makes to that map appear in the next
     * writeTo.
     */
    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab, int push_no_limit, Map<String, String> params) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
        this.push_no_limit = push_no_limit;
        this.params = params;
    }

    /**
     * params stays null in this constructor and in every shorter one, so their output ends at tag
     * 9.
     */
    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab, int push_no_limit) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
        this.push_no_limit = push_no_limit;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content, String icon, String url, String tab) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content, String icon, String url) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content, String icon) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title, String content) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType, String title) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
    }

    public SPushXgWithTitleReq(long toUin, long fromUin, String generateType) {
        this.toUin = toUin;
        this.fromUin = fromUin;
        this.generateType = generateType;
    }

    /**
     * Example: new SPushXgWithTitleReq(1L, 2L) writes toUin 1 and fromUin 2 under tags 0 and 1,
     * the seven strings as "" under tags 2 to 8, and push_no_limit 0 under tag 9, but no tag 10.
     */
    public SPushXgWithTitleReq(long toUin, long fromUin) {
        this.toUin = toUin;
        this.fromUin = fromUin;
    }

    public SPushXgWithTitleReq(long toUin) {
        this.toUin = toUin;
    }

    public SPushXgWithTitleReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // toUin, fromUin and push_no_limit are primitives and are written unconditionally. Strings
        // and params are written only when non-null.
        out.write(this.toUin, 0);
        out.write(this.fromUin, 1);
        if (this.generateType != null) {
            out.write(this.generateType, 2);
        }
        if (this.title != null) {
            out.write(this.title, 3);
        }
        if (this.content != null) {
            out.write(this.content, 4);
        }
        if (this.icon != null) {
            out.write(this.icon, 5);
        }
        if (this.url != null) {
            out.write(this.url, 6);
        }
        if (this.tab != null) {
            out.write(this.tab, 7);
        }
        if (this.subtab != null) {
            out.write(this.subtab, 8);
        }
        out.write(this.push_no_limit, 9);
        if (this.params != null) {
            out.write(this.params, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes false for required, so an absent tag is not an error. For the
        // primitives, the current value is passed in as the default.
        this.toUin = in.read(this.toUin, 0, false);
        this.fromUin = in.read(this.fromUin, 1, false);
        this.generateType = in.readString(2, false);
        this.title = in.readString(3, false);
        this.content = in.readString(4, false);
        this.icon = in.readString(5, false);
        this.url = in.readString(6, false);
        this.tab = in.readString(7, false);
        this.subtab = in.readString(8, false);
        this.push_no_limit = in.read(this.push_no_limit, 9, false);
        // The Object returned from reading the template-typed map is cast back to Map.
        this.params = (Map) in.read((Object) cache_params, 10, false);
    }
}
