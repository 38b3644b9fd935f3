/*
 * Holds one content record as a JCE struct and converts it to and from the tagged binary form,
 * using tags 0 through 19 in declaration order. writeTo emits each field under its tag and skips a
 * null string or list from tag 4 on. readFrom pulls the same tags back in ascending order. Tags 0
 * to 3 are the only required ones: writeTo sends them without a check, and decoding fails if any
 * is missing. The static cache lists are shared by every instance and serve readFrom only as
 * element-type templates.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SContentDetailSvip extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type templates for the list tags 5, 11 and 12, shared by every instance. Only the imglist
     * template is created here; the other two are built in the static block below, which runs
     * before any readFrom can use them.
     */
    static ArrayList<String> cache_imglist = new ArrayList<>();
    static ArrayList<String> cache_categorys = null;
    static ArrayList<String> cache_keywords = null;
    /**
     * Tags 0 to 3 (content_id through content) start as empty strings rather than null, because
     * writeTo sends them with no null check and readFrom treats them as required.
     */
    public String content_id = "";
    public String content_name = "";
    public String creater = "";
    public String content = "";
    public String cover = "";
    /**
     * Lists default to null, so a new instance sends no tag 5, 11 or 12 until a list is assigned;
     * an assigned empty list is still written as a present tag with no elements.
     */
    public ArrayList<String> imglist = null;
    public String vid = "";
    /**
     * Numeric fields are written unconditionally. On decode, an absent tag leaves the current
     * value, because readFrom passes that value in as the default.
     */
    public long read_num = 0;
    public long prise_num = 0;
    public long last_modify_time = 0;
    public String extend = "";
    public ArrayList<String> categorys = null;
    public ArrayList<String> keywords = null;
    public String tag = "";
    public String update_section_id = "";
    public long comment_num = 0;
    public String brief = "";
    public int type = 0;
    public int vod_type = 0;
    /**
     * readPicCount holds the last tag, 19. A new field needs the next free tag, 20, in both
     * writeTo and readFrom, or the two sides stop matching.
     */
    public long readPicCount = 0;

    static {
        // Each cache holds one sample element so the reader knows the element type.
        cache_imglist.add("");
        cache_categorys = new ArrayList<>();
        cache_categorys.add("");
        cache_keywords = new ArrayList<>();
        cache_keywords.add("");
    }

    /**
     * Use the no-argument form for decoding: create the instance, then call readFrom. Only the
     * numeric defaults survive a decode in which their tags are absent.
     */
    public SContentDetailSvip() {
    }

    /**
     * The constructors form a chain of overloads, each adding the next field in tag order, and any
     * field not passed keeps its declared default. For example, new SContentDetailSvip("a", "b")
     * sets tags 0 and 1 and leaves creater and content as empty strings.
     */
    public SContentDetailSvip(String content_id) {
        this.content_id = content_id;
    }

    public SContentDetailSvip(String content_id, String content_name) {
        this.content_id = content_id;
        this.content_name = content_name;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it later show up in the next
     * writeTo.
     */
    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
        this.update_section_id = update_section_id;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
        this.update_section_id = update_section_id;
        this.comment_num = comment_num;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
        this.update_section_id = update_section_id;
        this.comment_num = comment_num;
        this.brief = brief;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief, int type) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
        this.update_section_id = update_section_id;
        this.comment_num = comment_num;
        this.brief = brief;
        this.type = type;
    }

    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief, int type, int vod_type) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
        this.update_section_id = update_section_id;
        this.comment_num = comment_num;
        this.brief = brief;
        this.type = type;
        this.vod_type = vod_type;
    }

    /**
     * Sets all twenty fields; argument order equals tag order, 0 to 19.
     */
    public SContentDetailSvip(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief, int type, int vod_type, long readPicCount) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
        this.prise_num = prise_num;
        this.last_modify_time = last_modify_time;
        this.extend = extend;
        this.categorys = categorys;
        this.keywords = keywords;
        this.tag = tag;
        this.update_section_id = update_section_id;
        this.comment_num = comment_num;
        this.brief = brief;
        this.type = type;
        this.vod_type = vod_type;
        this.readPicCount = readPicCount;
    }

    /**
     * Writes tags in ascending order, the same order readFrom reads them in. A default instance
     * writes seventeen tags, 0 to 4, 6 to 10 and 13 to 19, and omits the null lists at 5, 11 and
     * 12.
     */
    @Override
    public void writeTo(JceOutputStream plugin) {
        // Tags 0 to 3 are written with no null check, so these four fields must hold strings
        // before this is called.
        plugin.write(this.content_id, 0);
        plugin.write(this.content_name, 1);
        plugin.write(this.creater, 2);
        plugin.write(this.content, 3);
        if (this.cover != null) {
            plugin.write(this.cover, 4);
        }
        if (this.imglist != null) {
            plugin.write(this.imglist, 5);
        }
        if (this.vid != null) {
            plugin.write(this.vid, 6);
        }
        // Long values are written even when zero, so tags 7, 8 and 9 appear in every encoding this
        // method produces.
        plugin.write(this.read_num, 7);
        plugin.write(this.prise_num, 8);
        plugin.write(this.last_modify_time, 9);
        if (this.extend != null) {
            plugin.write(this.extend, 10);
        }
        if (this.categorys != null) {
            plugin.write(this.categorys, 11);
        }
        if (this.keywords != null) {
            plugin.write(this.keywords, 12);
        }
        if (this.tag != null) {
            plugin.write(this.tag, 13);
        }
        if (this.update_section_id != null) {
            plugin.write(this.update_section_id, 14);
        }
        // comment_num sits between optional strings but, like the other numbers, is never skipped.
        plugin.write(this.comment_num, 15);
        if (this.brief != null) {
            plugin.write(this.brief, 16);
        }
        // type, vod_type and readPicCount are written unconditionally, so tags 17 to 19 close
        // every encoding.
        plugin.write(this.type, 17);
        plugin.write(this.vod_type, 18);
        plugin.write(this.readPicCount, 19);
    }

    /**
     * Reads tags in the same ascending order writeTo uses. The stream is scanned forward to each
     * tag, so reordering these calls would miss earlier tags.
     */
    @Override
    public void readFrom(JceInputStream data) {
        // The true flag makes tags 0 to 3 mandatory: decoding throws if any of them is absent.
        this.content_id = data.readString(0, true);
        this.content_name = data.readString(1, true);
        this.creater = data.readString(2, true);
        this.content = data.readString(3, true);
        // An optional string comes back null when its tag is missing, replacing the "" default.
        // For example, a stream without tag 4 leaves cover null, so readers of these fields should
        // expect null after a decode.
        this.cover = data.readString(4, false);
        // The cached list only tells the reader the element type. The result is cast to a raw
        // ArrayList, so its element type is not checked at compile time.
        this.imglist = (ArrayList) data.read((Object) cache_imglist, 5, false);
        this.vid = data.readString(6, false);
        // Passing read_num as the default means a missing tag 7 keeps the old value. An instance
        // reused with read_num 42 still holds 42 after decoding a stream without tag 7, while a
        // new instance holds 0.
        this.read_num = data.read(this.read_num, 7, false);
        this.prise_num = data.read(this.prise_num, 8, false);
        this.last_modify_time = data.read(this.last_modify_time, 9, false);
        this.extend = data.readString(10, false);
        // Tags 11 and 12 decode like tag 5, each against its own shared template.
        this.categorys = (ArrayList) data.read((Object) cache_categorys, 11, false);
        this.keywords = (ArrayList) data.read((Object) cache_keywords, 12, false);
        this.tag = data.readString(13, false);
        this.update_section_id = data.readString(14, false);
        this.comment_num = data.read(this.comment_num, 15, false);
        this.brief = data.readString(16, false);
        this.type = data.read(this.type, 17, false);
        this.vod_type = data.read(this.vod_type, 18, false);
        // Tag 19 is optional, so streams that stop at tag 18 or earlier still decode and leave
        // readPicCount as it was.
        this.readPicCount = data.read(this.readPicCount, 19, false);
    }
}
