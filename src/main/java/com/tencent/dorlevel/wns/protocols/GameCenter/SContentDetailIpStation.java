/*
 * Holds one content detail record as a JCE struct with twenty tagged fields, tags 0 to 19, and
 * converts it to and from the JCE binary format. Callers build an instance through the chained
 * constructors or by setting the public fields, then call writeTo to serialize it. readFrom fills
 * an instance from a stream. Both methods must agree on each field's tag number and type. The
 * three static sample lists exist so readFrom knows which element type to decode for the list tags
 * 5, 11 and 12.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * As a JceStruct subclass, it is encoded field by field through writeTo and readFrom, so only the
 * tag arguments in those methods decide the wire layout; the order of field declarations here has
 * no effect.
 */
public final class SContentDetailIpStation extends JceStruct {
    /**
     * These sample lists are shared by every instance, and each holds a single empty string so the
     * JCE reader can tell that its tag carries a list of strings; nothing in this class adds to
     * them after the static block.
     */
    static ArrayList<String> cache_categorys;
    /**
     * cache_imglist is created at its declaration and the other two in the static block; static
     * initializers run in textual order at class load, so all three are filled before any readFrom
     * call.
     */
    static ArrayList<String> cache_imglist = new ArrayList();
    static ArrayList<String> cache_keywords;
    private static final long serialVersionUID = 0;
    /**
     * String fields start as "" rather than null, so a default instance writes each optional
     * string tag (4, 6, 10, 13, 14, 16) as an empty string instead of leaving it out.
     */
    public String brief = "";
    /**
     * List fields start as null, unlike the strings, so a default instance leaves tags 5, 11 and
     * 12 out of the output entirely.
     */
    public ArrayList<String> categorys = null;
    public String content = "";
    /**
     * Numeric fields default to 0 and are written on every call, even when zero, because writeTo
     * has no presence check for primitives.
     */
    public long comment_num = 0;
    public String content_id = "";
    public String content_name = "";
    public String cover = "";
    public String creater = "";
    public String extend = "";
    public ArrayList<String> imglist = null;
    public ArrayList<String> keywords = null;
    public long last_modify_time = 0;
    public long prise_num = 0;
    public long read_num = 0;
    /**
     * ret, type and vod_type are the ints at tags 19, 17 and 18; ret is the last tag, so only the
     * twenty-argument constructor sets it.
     */
    public int ret = 0;
    public String tag = "";
    public int type = 0;
    public String update_section_id = "";
    public String vid = "";
    public int vod_type = 0;

    static {
        // Each sample gets exactly one element, because an empty list would give the reader no
        // element to take the type from.
        cache_imglist.add("");
        cache_categorys = new ArrayList();
        cache_categorys.add("");
        cache_keywords = new ArrayList();
        cache_keywords.add("");
    }

    /**
     * Leaves every field at its declared default, the usual starting point before readFrom
     * overwrites the fields from a stream.
     */
    public SContentDetailIpStation() {
    }

    /**
     * Each constructor adds the next field in tag order, from content_id at tag 0 up to ret at 19,
     * and fields not passed keep their declared defaults. For example, new
     * SContentDetailIpStation("a", "b") leaves creater and cover as "" and imglist null, so
     * writeTo emits tags 0 to 4, skips 5, and continues with 6.
     */
    public SContentDetailIpStation(String content_id) {
        this.content_id = content_id;
    }

    public SContentDetailIpStation(String content_id, String content_name) {
        this.content_id = content_id;
        this.content_name = content_name;
    }

    public SContentDetailIpStation(String content_id, String content_name, String creater) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
    }

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
    }

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
    }

    /**
     * The list argument is stored by reference, so later changes the caller makes to that list
     * show up in what writeTo emits.
     */
    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
    }

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
    }

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num) {
        this.content_id = content_id;
        this.content_name = content_name;
        this.creater = creater;
        this.content = content;
        this.cover = cover;
        this.imglist = imglist;
        this.vid = vid;
        this.read_num = read_num;
    }

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief, int type) {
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

    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief, int type, int vod_type) {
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
     * Only this form sets all twenty fields; if a caller passes null for an optional string or
     * list here, writeTo drops that tag.
     */
    public SContentDetailIpStation(String content_id, String content_name, String creater, String content, String cover, ArrayList<String> imglist, String vid, long read_num, long prise_num, long last_modify_time, String extend, ArrayList<String> categorys, ArrayList<String> keywords, String tag, String update_section_id, long comment_num, String brief, int type, int vod_type, int ret) {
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
        this.ret = ret;
    }

    /**
     * Writes tags in ascending order from 0 to 19, the same order readFrom reads them. Tags 0 to 3
     * are written without a check and are the ones readFrom requires. Optional reference fields
     * are written only when non-null, and primitives are written on every call. Changing a tag
     * number or type here without the same change in readFrom, and in whatever peer decodes the
     * bytes, breaks the exchange.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // These four have no null check, so they are expected to hold values before writing, since
        // readFrom treats them as required.
        out.write(this.content_id, 0);
        out.write(this.content_name, 1);
        out.write(this.creater, 2);
        out.write(this.content, 3);
        // A null cover leaves tag 4 out of the stream, while an empty string still writes the tag.
        if (this.cover != null) {
            out.write(this.cover, 4);
        }
        // The list goes under tag 5 as a list of strings; a null list is left out, but an empty
        // list is still written.
        if (this.imglist != null) {
            out.write(this.imglist, 5);
        }
        if (this.vid != null) {
            out.write(this.vid, 6);
        }
        // Counts are written even when 0, so a reader of this output finds tags 7 to 9 on every
        // read.
        out.write(this.read_num, 7);
        out.write(this.prise_num, 8);
        out.write(this.last_modify_time, 9);
        if (this.extend != null) {
            out.write(this.extend, 10);
        }
        if (this.categorys != null) {
            out.write(this.categorys, 11);
        }
        if (this.keywords != null) {
            out.write(this.keywords, 12);
        }
        if (this.tag != null) {
            out.write(this.tag, 13);
        }
        if (this.update_section_id != null) {
            out.write(this.update_section_id, 14);
        }
        // comment_num sits between the optional update_section_id and brief, and it is written
        // even when those two are skipped.
        out.write(this.comment_num, 15);
        if (this.brief != null) {
            out.write(this.brief, 16);
        }
        // The final three int tags are emitted on every call, whatever their values.
        out.write(this.type, 17);
        out.write(this.vod_type, 18);
        out.write(this.ret, 19);
    }

    /**
     * Reads each tag in the same ascending order as writeTo and assigns every field. The first
     * four reads pass true as the required flag, so the reader does not accept a stream without
     * tags 0 to 3. The rest pass false and tolerate a missing tag.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.content_id = in.readString(0, true);
        this.content_name = in.readString(1, true);
        this.creater = in.readString(2, true);
        this.content = in.readString(3, true);
        // For optional strings, unlike the numeric reads below, no current value is passed in, so
        // the result comes from the stream alone.
        this.cover = in.readString(4, false);
        // The cached sample tells the reader to decode tag 5 as a list of strings, and the result
        // is cast back to ArrayList.
        this.imglist = (ArrayList) in.read((Object) cache_imglist, 5, false);
        this.vid = in.readString(6, false);
        // The field's current value goes in as the default, and the reader returns it when tag 7
        // is absent. So if a reused instance reads a stream that lacks the tag, it keeps the count
        // from the earlier read.
        this.read_num = in.read(this.read_num, 7, false);
        this.prise_num = in.read(this.prise_num, 8, false);
        this.last_modify_time = in.read(this.last_modify_time, 9, false);
        this.extend = in.readString(10, false);
        // Tags 11 and 12 each use their own sample list, though all three samples hold the same
        // single empty string.
        this.categorys = (ArrayList) in.read((Object) cache_categorys, 11, false);
        this.keywords = (ArrayList) in.read((Object) cache_keywords, 12, false);
        this.tag = in.readString(13, false);
        this.update_section_id = in.readString(14, false);
        // Follows the same default rule as tags 7 to 9: a missing tag 15 leaves comment_num at its
        // current value.
        this.comment_num = in.read(this.comment_num, 15, false);
        this.brief = in.readString(16, false);
        // The int tags 17 to 19 are read last; a stream that ends before them leaves type,
        // vod_type and ret at their current values.
        this.type = in.read(this.type, 17, false);
        this.vod_type = in.read(this.vod_type, 18, false);
        this.ret = in.read(this.ret, 19, false);
    }
}
