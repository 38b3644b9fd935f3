/*
 * Describes one gray entry as a JCE struct of fourteen fields on tags 0 to 13. The fields are an
 * id, a name, a description, several int and boolean values, two int lists and three maps keyed by
 * long, int and string. writeTo emits primitives unconditionally and skips any null string, list
 * or map, leaving that tag out; readFrom reads every tag with isRequire false in the same order.
 * The static cache_ collections are read-time type templates shared by all instances. Besides the
 * no-arg constructor, fourteen constructors each set one more field, in tag order, from id through
 * EONStr.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGrayInfo extends JceStruct {
    /**
     * Each template holds one zero or empty-string entry so the reader knows the key and element
     * types: a long-to-int map for tag 7, int-to-int for tag 8, int lists for tags 9 and 10, and
     * string-to-int for tag 13.
     */
    static Map<Integer, Integer> cache_EON = new HashMap();
    static ArrayList<Integer> cache_EntranceIdList = new ArrayList();
    static Map<String, Integer> cache_EONStr = new HashMap();
    static ArrayList<Integer> cache_moduleIdList = new ArrayList();
    static Map<Long, Integer> cache_whitelist = new HashMap();
    private static final long serialVersionUID = 0;
    /**
     * common defaults to false and is written on every writeTo call, so tag 12 is emitted even
     * when this side never set it.
     */
    public boolean common = false;
    /**
     * EON and EONStr carry int values keyed by int and by string respectively. Both stay null
     * until they are set or decoded, so a default instance writes neither.
     */
    public Map<Integer, Integer> EON = null;
    public Map<String, Integer> EONStr = null;
    public ArrayList<Integer> EntranceIdList = null;
    public String desc = "";
    public int hasBanner = 0;
    public int hasRedPoint = 0;
    public int hasSpecial = 0;
    public int id = 0;
    public String name = "";
    public ArrayList<Integer> moduleIdList = null;
    /**
     * Held as a 32-bit int, so it is encoded as an int on tag 2, not as a long like the keys of
     * whitelist.
     */
    public int unix_time = 0;
    public int user_type = 0;
    /**
     * whitelist keys are long values; a null map is left off the wire rather than written empty.
     */
    public Map<Long, Integer> whitelist = null;

    static {
        cache_whitelist.put(Long.valueOf(0), Integer.valueOf(0));
        cache_EON.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_EntranceIdList.add(Integer.valueOf(0));
        cache_moduleIdList.add(Integer.valueOf(0));
        cache_EONStr.put("", Integer.valueOf(0));
    }

    public SGrayInfo() {
    }

    public SGrayInfo(int id) {
        this.id = id;
    }

    public SGrayInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SGrayInfo(int id, String name, int unix_time) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> eon) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = eon;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> eon, ArrayList<Integer> entranceIdList) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = eon;
        this.EntranceIdList = entranceIdList;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> eon, ArrayList<Integer> entranceIdList, ArrayList<Integer> moduleIdList) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = eon;
        this.EntranceIdList = entranceIdList;
        this.moduleIdList = moduleIdList;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> eon, ArrayList<Integer> entranceIdList, ArrayList<Integer> moduleIdList, String desc) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = eon;
        this.EntranceIdList = entranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> eon, ArrayList<Integer> entranceIdList, ArrayList<Integer> moduleIdList, String desc, boolean common) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = eon;
        this.EntranceIdList = entranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
        this.common = common;
    }

    /**
     * Full constructor: the arguments run in tag order 0 to 13. The collections are stored by
     * reference, so later changes to a passed map or list show up in this instance and in what
     * writeTo emits.
     */
    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> eon, ArrayList<Integer> entranceIdList, ArrayList<Integer> moduleIdList, String desc, boolean common, Map<String, Integer> eonStr) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = eon;
        this.EntranceIdList = entranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
        this.common = common;
        this.EONStr = eonStr;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 and 2 to 6 hold primitives and are always written. Only references are guarded,
        // so a null name omits tag 1 rather than being written.
        out.write(this.id, 0);
        if (this.name != null) {
            out.write(this.name, 1);
        }
        out.write(this.unix_time, 2);
        out.write(this.hasBanner, 3);
        out.write(this.hasRedPoint, 4);
        out.write(this.hasSpecial, 5);
        out.write(this.user_type, 6);
        // Collections go out under tags 7 to 10 and 13. Each is skipped when null, but an empty
        // non-null collection is still written.
        if (this.whitelist != null) {
            out.write(this.whitelist, 7);
        }
        if (this.EON != null) {
            out.write(this.EON, 8);
        }
        if (this.EntranceIdList != null) {
            out.write(this.EntranceIdList, 9);
        }
        if (this.moduleIdList != null) {
            out.write(this.moduleIdList, 10);
        }
        // desc at tag 11 follows the collections and comes before common at tag 12, so the tags
        // stay in ascending order across the whole method.
        if (this.desc != null) {
            out.write(this.desc, 11);
        }
        // common is a primitive boolean and so needs no null check.
        out.write(this.common, 12);
        if (this.EONStr != null) {
            out.write(this.EONStr, 13);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each primitive read gets the current field value as its fallback, so a message missing a
        // tag keeps whatever this instance already held, such as 0 for a fresh object.
        this.id = in.read(this.id, 0, false);
        this.name = in.readString(1, false);
        this.unix_time = in.read(this.unix_time, 2, false);
        this.hasBanner = in.read(this.hasBanner, 3, false);
        this.hasRedPoint = in.read(this.hasRedPoint, 4, false);
        this.hasSpecial = in.read(this.hasSpecial, 5, false);
        this.user_type = in.read(this.user_type, 6, false);
        // The casts are unchecked; each decoded map's types follow its template. For example, tag
        // 7 yields Long keys and Integer values because cache_whitelist holds 0L mapped to 0.
        this.whitelist = (Map) in.read((Object) cache_whitelist, 7, false);
        this.EON = (Map) in.read((Object) cache_EON, 8, false);
        this.EntranceIdList = (ArrayList) in.read((Object) cache_EntranceIdList, 9, false);
        this.moduleIdList = (ArrayList) in.read((Object) cache_moduleIdList, 10, false);
        this.desc = in.readString(11, false);
        this.common = in.read(this.common, 12, false);
        // EONStr is read last from tag 13, the highest tag, matching its place at the end of
        // writeTo.
        this.EONStr = (Map) in.read((Object) cache_EONStr, 13, false);
    }
}
