/*
 * Holds one push message, its target token groups and the sender, and converts itself to and from
 * JCE's tagged binary form. writeTo emits the fields under tags 0 to 11 in ascending order, and
 * readFrom reads the same tags back, so a tag number must change in both methods at once. The
 * static cache_ fields are shared one-entry samples that readFrom passes to the input stream as
 * type templates for the map and list fields. The chain of constructors fills a leading run of
 * fields in tag order and leaves the rest at their initial values.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SPushXgBatchTokenReq extends JceStruct {
    /**
     * Template for tag 9, shared by all instances and used only as the argument to in.read. The
     * static block gives it one entry, a String key mapped to a one-element list of String, which
     * carries the key and element types.
     */
    static Map<String, ArrayList<String>> cache_ios_token_list = new HashMap();
    /**
     * Template for tag 10. It is a list holding one String sample.
     */
    static ArrayList<String> cache_android_token_list;
    /**
     * Template for tag 11. Its one sample entry has a Long key mapped to a list of String.
     */
    static Map<Long, ArrayList<String>> cache_android_token_list_ex;
    private static final long serialVersionUID = 0;
    /**
     * Collection fields start as null, so writeTo leaves out their tags until a constructor or
     * caller sets them. String fields start as "" and so are written.
     */
    public Map<Long, ArrayList<String>> android_token_list_ex = null;
    public String content = "";
    public long fromUin = 0;
    public String generateType = "";
    public String icon = "";
    public Map<String, ArrayList<String>> ios_token_list = null;
    public int push_no_limit = 0;
    public String subtab = "";
    public String tab = "";
    public String title = "";
    public String url = "";
    public ArrayList<String> android_token_list = null;

    static {
        ArrayList<String> list = new ArrayList();
        list.add("");
        cache_ios_token_list.put("", list);
        cache_android_token_list = new ArrayList();
        cache_android_token_list.add("");
        cache_android_token_list_ex = new HashMap();
        // A new list is built here rather than reusing the one already put in
        // cache_ios_token_list, so the two templates never share a list object.
        list = new ArrayList();
        list.add("");
        // The boxed key 0L is what gives the template its Long key type.
        cache_android_token_list_ex.put(Long.valueOf(0), list);
    }

    /**
     * Stores every argument by reference, so the maps and lists are not copied. A change the
     * caller later makes to one of them shows up in the next writeTo.
     */
    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab, int push_no_limit, Map<String, ArrayList<String>> ios_token_list, ArrayList<String> android_token_list, Map<Long, ArrayList<String>> android_token_list_ex) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
        this.push_no_limit = push_no_limit;
        this.ios_token_list = ios_token_list;
        this.android_token_list = android_token_list;
        this.android_token_list_ex = android_token_list_ex;
    }

    /**
     * Same as the full form, except android_token_list_ex stays null and tag 11 is left out on
     * write.
     */
    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab, int push_no_limit, Map<String, ArrayList<String>> ios_token_list, ArrayList<String> android_token_list) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
        this.push_no_limit = push_no_limit;
        this.ios_token_list = ios_token_list;
        this.android_token_list = android_token_list;
    }

    /**
     * Both Android token fields stay null here, so only tag 9 of the three token tags can be
     * written.
     */
    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab, int push_no_limit, Map<String, ArrayList<String>> ios_token_list) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
        this.push_no_limit = push_no_limit;
        this.ios_token_list = ios_token_list;
    }

    /**
     * From this constructor down, no token collection is set, so writeTo emits only the message
     * fields, tags 0 to 8.
     */
    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab, int push_no_limit) {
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

    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url, String tab, String subtab) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
        this.subtab = subtab;
    }

    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url, String tab) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.tab = tab;
    }

    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon, String url) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.url = url;
    }

    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content, String icon) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
        this.icon = icon;
    }

    public SPushXgBatchTokenReq(long fromUin, String generateType, String title, String content) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
        this.content = content;
    }

    public SPushXgBatchTokenReq(long fromUin, String generateType, String title) {
        this.fromUin = fromUin;
        this.generateType = generateType;
        this.title = title;
    }

    /**
     * Example: new SPushXgBatchTokenReq(5L, "g") still writes title, content, icon, url, tab and
     * subtab as empty strings under tags 2 to 7, and push_no_limit 0 under tag 8. Tags 9 to 11 are
     * absent.
     */
    public SPushXgBatchTokenReq(long fromUin, String generateType) {
        this.fromUin = fromUin;
        this.generateType = generateType;
    }

    public SPushXgBatchTokenReq(long fromUin) {
        this.fromUin = fromUin;
    }

    public SPushXgBatchTokenReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // fromUin and push_no_limit are primitives and are written unconditionally. Every other
        // field is guarded by a null check, so a null value simply drops its tag from the output.
        out.write(this.fromUin, 0);
        if (this.generateType != null) {
            out.write(this.generateType, 1);
        }
        if (this.title != null) {
            out.write(this.title, 2);
        }
        if (this.content != null) {
            out.write(this.content, 3);
        }
        if (this.icon != null) {
            out.write(this.icon, 4);
        }
        if (this.url != null) {
            out.write(this.url, 5);
        }
        if (this.tab != null) {
            out.write(this.tab, 6);
        }
        if (this.subtab != null) {
            out.write(this.subtab, 7);
        }
        out.write(this.push_no_limit, 8);
        if (this.ios_token_list != null) {
            out.write(this.ios_token_list, 9);
        }
        if (this.android_token_list != null) {
            out.write(this.android_token_list, 10);
        }
        if (this.android_token_list_ex != null) {
            out.write(this.android_token_list_ex, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes false for required, so a missing tag is not an error. For the primitive
        // fields, the current value is passed in as the default.
        this.fromUin = in.read(this.fromUin, 0, false);
        this.generateType = in.readString(1, false);
        this.title = in.readString(2, false);
        this.content = in.readString(3, false);
        this.icon = in.readString(4, false);
        this.url = in.readString(5, false);
        this.tab = in.readString(6, false);
        this.subtab = in.readString(7, false);
        this.push_no_limit = in.read(this.push_no_limit, 8, false);
        // The template tells the stream which key and value types to decode. The Object result is
        // cast back to the field's collection type.
        this.ios_token_list = (Map) in.read((Object) cache_ios_token_list, 9, false);
        this.android_token_list = (ArrayList) in.read((Object) cache_android_token_list, 10, false);
        this.android_token_list_ex = (Map) in.read((Object) cache_android_token_list_ex, 11, false);
    }
}
