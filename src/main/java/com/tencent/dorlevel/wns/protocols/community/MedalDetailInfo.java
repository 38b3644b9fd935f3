/*
 * Defines one medal record as a JCE struct with twenty-six numbered tags, 0 to 25, and converts it
 * to and from the JCE wire format. Callers fill the public fields, either directly or through one
 * of the cumulative constructors, then call writeTo to encode them. readFrom fills an instance
 * back from a stream, matching each field to the same tag number. The tag numbers and their order
 * in writeTo and readFrom must stay in step, because each tag is all that ties a value on the wire
 * to a field. The required and optional flags in readFrom decide which tags an incoming record
 * must carry.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A plain mutable data holder with no validation and no locking: every field is public and written
 * in place, so an instance shared across threads needs outside coordination. Each field's position
 * in the declaration list matches its tag number in writeTo and readFrom, and the constructors
 * follow that same order.
 */
public final class MedalDetailInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Every field starts at "" or 0, so a default-constructed instance has no null strings and can
     * go straight to writeTo. Strings only become null if a caller or readFrom puts null there.
     */
    public long medal_id = 0;
    public String activity_url = "";
    public String activity_desc = "";
    /**
     * start_ts and end_ts (tags 3 and 4) are optional in readFrom. If a record lacks them, the
     * current values are kept, so a fresh object keeps 0.
     */
    public long start_ts = 0;
    public long end_ts = 0;
    public int medal_type = 0;
    /**
     * medal_name (tag 6) is one of four strings that writeTo skips when null, together with
     * proc_desc, medal_style_img5 and medal_style_img6. All four are optional tags in readFrom.
     */
    public String medal_name = "";
    public long medal_sort_id = 0;
    public String lvl_desc = "";
    public String target_desc = "";
    public int target_num = 0;
    public String medal_lvl_desc = "";
    public int award_num = 0;
    /**
     * The four image strings, tags 13 to 16, are required in readFrom and written without a null
     * check. Images five and six are declared further down at tags 21 and 22, which are optional.
     */
    public String medal_style_img1 = "";
    public String medal_style_img2 = "";
    public String medal_style_img3 = "";
    public String medal_style_img4 = "";
    /**
     * medal_lvl_id (17) and target_ex (18) are optional on read. They sit between required tags,
     * so required and optional tags are interleaved rather than grouped.
     */
    public long medal_lvl_id = 0;
    public int target_ex = 0;
    /**
     * proc_desc (tag 19) is optional. writeTo omits it when null, so null and a missing tag can
     * look the same on the wire.
     */
    public String proc_desc = "";
    public int status = 0;
    public String medal_style_img5 = "";
    public String medal_style_img6 = "";
    /**
     * mod_name, mod_sort_id and mod_id are the last three tags (23 to 25), and readFrom requires
     * all three, so a record ending at tag 22 does not satisfy readFrom's required flags.
     */
    public String mod_name = "";
    public long mod_sort_id = 0;
    public long mod_id = 0;

    /**
     * Leaves every field at its initializer value ("" or 0). This is the form to build before
     * calling readFrom, which then overwrites each field it reads.
     */
    public MedalDetailInfo() {
    }

    /**
     * The constructors are cumulative. The one with N parameters sets the first N fields in
     * declaration order and leaves the rest at "" or 0. For example, new MedalDetailInfo(7L) gives
     * medal_id 7 and empty activity_url and activity_desc.
     */
    public MedalDetailInfo(long medal_id) {
        this.medal_id = medal_id;
    }

    /**
     * Arguments are assigned as given, with no check. Passing null here replaces the "" default,
     * so a required string could reach writeTo as null.
     */
    public MedalDetailInfo(long medal_id, String activity_url) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
    }

    /**
     * Stops after end_ts, so medal_type, medal_name and every later field keep their defaults. For
     * example, (1L, "a", "b", 10L, 20L) sets five fields, and medal_type stays 0.
     */
    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
    }

    /**
     * Sets through medal_lvl_desc (tag 11). award_num and all the image, level, status and module
     * fields keep their initializer values.
     */
    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
    }

    /**
     * Adds medal_lvl_id after the four image strings. Because the parameters follow declaration
     * order, not tag grouping, the required and optional fields are mixed in one list.
     */
    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc, int status) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
        this.status = status;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc, int status, String medal_style_img5) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
        this.status = status;
        this.medal_style_img5 = medal_style_img5;
    }

    /**
     * Sets everything except the module fields. mod_name stays "" and mod_sort_id and mod_id stay
     * 0, and they are still written as tags 23 to 25.
     */
    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc, int status, String medal_style_img5, String medal_style_img6) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
        this.status = status;
        this.medal_style_img5 = medal_style_img5;
        this.medal_style_img6 = medal_style_img6;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc, int status, String medal_style_img5, String medal_style_img6, String mod_name) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
        this.status = status;
        this.medal_style_img5 = medal_style_img5;
        this.medal_style_img6 = medal_style_img6;
        this.mod_name = mod_name;
    }

    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc, int status, String medal_style_img5, String medal_style_img6, String mod_name, long mod_sort_id) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
        this.status = status;
        this.medal_style_img5 = medal_style_img5;
        this.medal_style_img6 = medal_style_img6;
        this.mod_name = mod_name;
        this.mod_sort_id = mod_sort_id;
    }

    /**
     * Sets all twenty-six fields and is the only constructor that gives a value for mod_id. If you
     * add a field, you need a new longer constructor, and writeTo and readFrom must both get the
     * new tag.
     */
    public MedalDetailInfo(long medal_id, String activity_url, String activity_desc, long start_ts, long end_ts, int medal_type, String medal_name, long medal_sort_id, String lvl_desc, String target_desc, int target_num, String medal_lvl_desc, int award_num, String medal_style_img1, String medal_style_img2, String medal_style_img3, String medal_style_img4, long medal_lvl_id, int target_ex, String proc_desc, int status, String medal_style_img5, String medal_style_img6, String mod_name, long mod_sort_id, long mod_id) {
        this.medal_id = medal_id;
        this.activity_url = activity_url;
        this.activity_desc = activity_desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.medal_type = medal_type;
        this.medal_name = medal_name;
        this.medal_sort_id = medal_sort_id;
        this.lvl_desc = lvl_desc;
        this.target_desc = target_desc;
        this.target_num = target_num;
        this.medal_lvl_desc = medal_lvl_desc;
        this.award_num = award_num;
        this.medal_style_img1 = medal_style_img1;
        this.medal_style_img2 = medal_style_img2;
        this.medal_style_img3 = medal_style_img3;
        this.medal_style_img4 = medal_style_img4;
        this.medal_lvl_id = medal_lvl_id;
        this.target_ex = target_ex;
        this.proc_desc = proc_desc;
        this.status = status;
        this.medal_style_img5 = medal_style_img5;
        this.medal_style_img6 = medal_style_img6;
        this.mod_name = mod_name;
        this.mod_sort_id = mod_sort_id;
        this.mod_id = mod_id;
    }

    /**
     * Writes the tags in strictly increasing order from 0 to 25, the same order readFrom uses. If
     * you renumber or reorder a field here without changing readFrom the same way, its value is
     * read into a different field or not found.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        // The write overload is picked by the field's static type (long, String or int), so
        // changing a field's type also changes how its tag is encoded.
        output.write(this.medal_id, 0);
        output.write(this.activity_url, 1);
        output.write(this.activity_desc, 2);
        output.write(this.start_ts, 3);
        output.write(this.end_ts, 4);
        output.write(this.medal_type, 5);
        // A null medal_name leaves tag 6 out completely instead of writing an empty string. This
        // is allowed because readFrom treats tag 6 as optional.
        if (this.medal_name != null) {
            output.write(this.medal_name, 6);
        }

        // From here to tag 18, every string is written without a null check. Only the four fields
        // guarded below and above are skipped when null.
        output.write(this.medal_sort_id, 7);
        output.write(this.lvl_desc, 8);
        output.write(this.target_desc, 9);
        output.write(this.target_num, 10);
        output.write(this.medal_lvl_desc, 11);
        output.write(this.award_num, 12);
        output.write(this.medal_style_img1, 13);
        output.write(this.medal_style_img2, 14);
        output.write(this.medal_style_img3, 15);
        output.write(this.medal_style_img4, 16);
        output.write(this.medal_lvl_id, 17);
        output.write(this.target_ex, 18);
        // proc_desc is skipped when null, for the same reason as tag 6, because readFrom reads tag
        // 19 as optional.
        if (this.proc_desc != null) {
            output.write(this.proc_desc, 19);
        }

        // status is an int and is always written, even when 0. readFrom still treats tag 20 as
        // optional so that it can accept records without it.
        output.write(this.status, 20);
        // Images five and six are checked one at a time, so either one can be left out while the
        // other is still written as tag 21 or 22.
        if (this.medal_style_img5 != null) {
            output.write(this.medal_style_img5, 21);
        }

        if (this.medal_style_img6 != null) {
            output.write(this.medal_style_img6, 22);
        }

        // The module fields close the record and are written without a check. mod_name goes to
        // write as it is, even when it is null.
        output.write(this.mod_name, 23);
        output.write(this.mod_sort_id, 24);
        output.write(this.mod_id, 25);
    }

    /**
     * Fills this instance in place from the stream in ascending tag order. The boolean flag on
     * each read marks the tag as required or optional. Tags 0 to 2, 8 to 16 and 23 to 25 are
     * required, and the rest are optional.
     */
    @Override
    public void readFrom(JceInputStream input) {
        // For numeric reads, the current field value is passed in. It picks the overload by type
        // and is the value returned when an optional tag is absent. For required tags like this
        // one, the value is only used to pick the type.
        this.medal_id = input.read(this.medal_id, 0, true);
        // readString takes no default. For string tags, the result always replaces the field,
        // unlike numeric tags, which can keep their earlier value.
        this.activity_url = input.readString(1, true);
        this.activity_desc = input.readString(2, true);
        // Tags 3 to 5 and 7 are optional numerics. If a record lacks one, the field keeps what it
        // held before this call. On an object that is reused, that is the previous record's value,
        // not 0.
        this.start_ts = input.read(this.start_ts, 3, false);
        this.end_ts = input.read(this.end_ts, 4, false);
        this.medal_type = input.read(this.medal_type, 5, false);
        // Even though it is optional, medal_name is always overwritten by whatever readString
        // gives back, because no current value is passed in to keep.
        this.medal_name = input.readString(6, false);
        this.medal_sort_id = input.read(this.medal_sort_id, 7, false);
        // This starts a run of required tags, 8 to 16. Each string and int from here must be
        // present for readFrom to fill these fields as required.
        this.lvl_desc = input.readString(8, true);
        this.target_desc = input.readString(9, true);
        this.target_num = input.read(this.target_num, 10, true);
        this.medal_lvl_desc = input.readString(11, true);
        this.award_num = input.read(this.award_num, 12, true);
        this.medal_style_img1 = input.readString(13, true);
        this.medal_style_img2 = input.readString(14, true);
        this.medal_style_img3 = input.readString(15, true);
        this.medal_style_img4 = input.readString(16, true);
        // Tags 17 to 22 are optional again. The numeric ones (17, 18, 20) fall back to the current
        // values of medal_lvl_id, target_ex and status.
        this.medal_lvl_id = input.read(this.medal_lvl_id, 17, false);
        this.target_ex = input.read(this.target_ex, 18, false);
        this.proc_desc = input.readString(19, false);
        this.status = input.read(this.status, 20, false);
        // Images five and six match the null-guarded writes in writeTo. Each can be missing from
        // the stream alone without affecting the other.
        this.medal_style_img5 = input.readString(21, false);
        this.medal_style_img6 = input.readString(22, false);
        // The last three tags are required. A record written from an instance where mod_name was
        // null reaches here with tag 23 in whatever form write produced for null.
        this.mod_name = input.readString(23, true);
        this.mod_sort_id = input.read(this.mod_sort_id, 24, true);
        // mod_id is tag 25 and the last field read, so a new field would need tag 26 and a
        // matching write in writeTo.
        this.mod_id = input.read(this.mod_id, 25, true);
    }
}
