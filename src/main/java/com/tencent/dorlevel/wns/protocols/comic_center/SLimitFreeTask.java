/*
 * Defines a tagged record for a limited-free task that the JCE library serialises. writeTo emits
 * each field under a fixed tag from 0 to 16, and readFrom reads the same tags back in the same
 * ascending order. Reference fields that are null are left out of the output, while int and long
 * fields are always written. The nested SLimitFreeTime and SLimitFreeSection values and the two
 * lists are encoded through their own JCE handling. The static cache_ objects give readFrom a type
 * sample for each list and struct. Each constructor fills a leading run of fields in tag order and
 * leaves the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Fields are public and mutable, so a decoded instance can be edited in place and encoded again
 * with writeTo.
 */
public final class SLimitFreeTask extends JceStruct {

    private static final long serialVersionUID = 0;

    /**
     * Leaves every field at its initializer value. A later readFrom on such an instance keeps
     * those values for any numeric tag missing from the input.
     */
    public SLimitFreeTask() {
    }

    /**
     * Tag 0. It is written unconditionally, so an id of zero still appears in the output.
     */
    public long task_id = 0;

    /**
     * Tag 1. It defaults to an empty string rather than null, so writeTo emits it unless a caller
     * explicitly sets it to null.
     */
    public String comic_ids = "";

    /**
     * Tag 2. It is null by default, so a task built without a list omits this tag from the output
     * entirely.
     */
    public ArrayList<String> comic_id_list = null;

    /**
     * Tag 3. This nested struct is omitted from the output while it is null.
     */
    public SLimitFreeTime limit_free_time = null;

    /**
     * Tag 4. Like tag 3, this nested struct is omitted while null.
     */
    public SLimitFreeSection limit_free_section = null;

    public int limit_free_user_type = 0;

    public String task_desc = "";

    public int task_stat = 0;

    public String verify_white_list = "";

    /**
     * Tag 9. The decoder builds this list using the Long sample element held in
     * cache_verify_white_uins.
     */
    public ArrayList<Long> verify_white_uins = null;

    public int release_stat = 0;

    public int limit_scope = 0;

    public String uin_package_id = "";

    public String uin_package_name = "";

    public String notes = "";

    /**
     * Tag 15. It is always written and is zero unless a caller sets it.
     */
    public long randomNum = 0;

    /**
     * Tag 16. This is the only field whose default is 1, so an instance made by any constructor
     * except the longest one carries 1 here. readFrom also keeps the current value when this tag
     * is absent.
     */
    public long platformType = 1;

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags are written in ascending order from 0 to 16. A tag number changed here without the
        // matching change in readFrom, and in whatever reads this data, puts values into the wrong
        // field.
        out.write(this.task_id, 0);
        // A null string is skipped rather than written, so a reader sees the tag as absent.
        if (this.comic_ids != null) {
            out.write(this.comic_ids, 1);
        }
        if (this.comic_id_list != null) {
            out.write(this.comic_id_list, 2);
        }
        if (this.limit_free_time != null) {
            out.write(this.limit_free_time, 3);
        }
        if (this.limit_free_section != null) {
            out.write(this.limit_free_section, 4);
        }
        // Ints and longs have no null state, so they are written every time, even when zero.
        out.write(this.limit_free_user_type, 5);
        if (this.task_desc != null) {
            out.write(this.task_desc, 6);
        }
        out.write(this.task_stat, 7);
        if (this.verify_white_list != null) {
            out.write(this.verify_white_list, 8);
        }
        // Skipped when null, like the other list at tag 2, so an empty list and a null list encode
        // differently.
        if (this.verify_white_uins != null) {
            out.write(this.verify_white_uins, 9);
        }
        out.write(this.release_stat, 10);
        out.write(this.limit_scope, 11);
        if (this.uin_package_id != null) {
            out.write(this.uin_package_id, 12);
        }
        if (this.uin_package_name != null) {
            out.write(this.uin_package_name, 13);
        }
        if (this.notes != null) {
            out.write(this.notes, 14);
        }
        out.write(this.randomNum, 15);
        // Written last, matching the final read in readFrom, so appending a new field means using
        // tag 17 in both methods.
        out.write(this.platformType, 16);
    }

    // Prototype values that tell the decoder the element types of list and struct fields.
    static ArrayList<String> cache_comic_id_list = new ArrayList<String>();

    /**
     * Assigned a fresh SLimitFreeTime in the static block. readFrom passes it only as the type
     * sample for tag 3.
     */
    static SLimitFreeTime cache_limit_free_time;

    static SLimitFreeSection cache_limit_free_section;

    static int cache_limit_free_user_type;

    static int cache_task_stat;

    static ArrayList<Long> cache_verify_white_uins;

    static int cache_release_stat;

    static int cache_limit_scope;

    static {
        // One empty string makes the sample list non-empty, giving the decoder a String element to
        // take the element type from for tag 2.
        cache_comic_id_list.add("");

        // Created once when the class loads and shared by every instance's readFrom as a template,
        // not as storage for task data.
        cache_limit_free_time = new SLimitFreeTime();

        cache_limit_free_section = new SLimitFreeSection();

        cache_limit_free_user_type = 0;

        cache_task_stat = 0;

        cache_verify_white_uins = new ArrayList<Long>();
        Long defaultUin = 0L;
        // The boxed zero makes the sample element a Long, so tag 9 elements decode as longs rather
        // than ints.
        cache_verify_white_uins.add(defaultUin);

        cache_release_stat = 0;

        cache_limit_scope = 0;
    }

    /**
     * Sets task_id only. Every other field keeps its initializer default, including platformType
     * at 1 and the empty strings.
     */
    public SLimitFreeTask(long task_id) {
        this.task_id = task_id;
    }

    public SLimitFreeTask(long task_id, String comic_ids) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
    }

    /**
     * Each longer constructor repeats the previous one's assignments and adds the next field in
     * tag order. Passing null for a reference argument means writeTo will omit that tag.
     */
    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
    }

    /**
     * Adds the first int field after the two structs. The int arguments have no null form, so they
     * always reach the output.
     */
    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
    }

    /**
     * Passing an empty list here still writes tag 9, whereas passing null drops it from the
     * output.
     */
    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat, int limit_scope) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
        this.limit_scope = limit_scope;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat, int limit_scope, String uin_package_id) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
        this.limit_scope = limit_scope;
        this.uin_package_id = uin_package_id;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat, int limit_scope, String uin_package_id, String uin_package_name) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
        this.limit_scope = limit_scope;
        this.uin_package_id = uin_package_id;
        this.uin_package_name = uin_package_name;
    }

    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat, int limit_scope, String uin_package_id, String uin_package_name, String notes) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
        this.limit_scope = limit_scope;
        this.uin_package_id = uin_package_id;
        this.uin_package_name = uin_package_name;
        this.notes = notes;
    }

    /**
     * Sets everything except platformType, which stays at its default of 1.
     */
    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat, int limit_scope, String uin_package_id, String uin_package_name, String notes, long randomNum) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
        this.limit_scope = limit_scope;
        this.uin_package_id = uin_package_id;
        this.uin_package_name = uin_package_name;
        this.notes = notes;
        this.randomNum = randomNum;
    }

    /**
     * The only constructor that sets platformType. All shorter ones leave it at 1.
     */
    public SLimitFreeTask(long task_id, String comic_ids, ArrayList<String> comic_id_list, SLimitFreeTime limit_free_time, SLimitFreeSection limit_free_section, int limit_free_user_type, String task_desc, int task_stat, String verify_white_list, ArrayList<Long> verify_white_uins, int release_stat, int limit_scope, String uin_package_id, String uin_package_name, String notes, long randomNum, long platformType) {
        this.task_id = task_id;
        this.comic_ids = comic_ids;
        this.comic_id_list = comic_id_list;
        this.limit_free_time = limit_free_time;
        this.limit_free_section = limit_free_section;
        this.limit_free_user_type = limit_free_user_type;
        this.task_desc = task_desc;
        this.task_stat = task_stat;
        this.verify_white_list = verify_white_list;
        this.verify_white_uins = verify_white_uins;
        this.release_stat = release_stat;
        this.limit_scope = limit_scope;
        this.uin_package_id = uin_package_id;
        this.uin_package_name = uin_package_name;
        this.notes = notes;
        this.randomNum = randomNum;
        this.platformType = platformType;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read passes false as the required flag, so a missing tag does not fail the decode.
        // For numeric tags the current field value is passed as the default, so a missing tag
        // leaves whatever the instance already held. For example, a fresh instance keeps
        // platformType at 1 when tag 16 is absent.
        this.task_id = in.read(this.task_id, 0, false);
        // Strings are read by tag alone, with no current value passed in as numeric fields have.
        this.comic_ids = in.readString(1, false);
        // Casting the sample to Object selects the generic overload, which decodes a list using
        // the element type of the sample. The result is then cast back to the list type.
        this.comic_id_list = (ArrayList<String>) in.read((Object) cache_comic_id_list, 2, false);
        // Struct reads take the cache object as a template and return the decoded struct, which is
        // cast back to SLimitFreeTime.
        this.limit_free_time = (SLimitFreeTime) in.read(cache_limit_free_time, 3, false);
        this.limit_free_section = (SLimitFreeSection) in.read(cache_limit_free_section, 4, false);
        this.limit_free_user_type = in.read(this.limit_free_user_type, 5, false);
        this.task_desc = in.readString(6, false);
        this.task_stat = in.read(this.task_stat, 7, false);
        this.verify_white_list = in.readString(8, false);
        // Same generic path as tag 2, with the Long sample deciding how the elements are read.
        this.verify_white_uins = (ArrayList<Long>) in.read((Object) cache_verify_white_uins, 9, false);
        this.release_stat = in.read(this.release_stat, 10, false);
        this.limit_scope = in.read(this.limit_scope, 11, false);
        this.uin_package_id = in.readString(12, false);
        this.uin_package_name = in.readString(13, false);
        this.notes = in.readString(14, false);
        this.randomNum = in.read(this.randomNum, 15, false);
        // This is the last tag read, so a message carrying only tags 0 to 15 leaves platformType
        // at its prior value.
        this.platformType = in.read(this.platformType, 16, false);
    }

}
