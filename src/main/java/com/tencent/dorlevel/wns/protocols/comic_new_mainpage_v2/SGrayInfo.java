/*
 * Describes one entry in the JCE wire format with fifteen fields under tags 0 to 14: ints,
 * strings, a boolean, three maps and two integer lists. writeTo emits them in ascending tag order,
 * always for primitives and only when non-null for strings, maps and lists. readFrom reads every
 * tag as optional and uses the static cache maps and lists as type templates. The static block
 * builds those templates once, each with one sample entry. The constructors form a chain of
 * prefixes of the field list, so a constructor can set a field only together with every field
 * before it.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGrayInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * The defaults are 0, empty strings, false and null. A default-built SGrayInfo therefore still
     * encodes tags 0 to 6, 11, 12 and 14, and leaves out tags 7, 8, 9, 10 and 13 because those
     * maps and lists are null.
     */
    public int id = 0;
    public String name = "";
    public int unix_time = 0;
    public int hasBanner = 0;
    public int hasRedPoint = 0;
    public int hasSpecial = 0;
    public int user_type = 0;
    /**
     * Long keys and Integer values, encoded as a map at tag 7. Null by default, so nothing is
     * written for it until it is assigned.
     */
    public Map<Long, Integer> whitelist = null;
    /**
     * Integer-to-Integer map at tag 8, written only when non-null.
     */
    public Map<Integer, Integer> EON = null;
    public ArrayList<Integer> EntranceIdList = null;
    public ArrayList<Integer> moduleIdList = null;
    public String desc = "";
    /**
     * The only boolean field. It is written with the boolean overload at tag 12 and read back with
     * its current value as the fallback.
     */
    public boolean common = false;
    /**
     * String-keyed map with Integer values at tag 13, written only when non-null.
     */
    public Map<String, Integer> EONStr = null;
    /**
     * Highest tag in use, 14. A new field needs a tag number not used here, added to both writeTo
     * and readFrom.
     */
    public int platId = 0;

    public SGrayInfo() {
    }

    /**
     * Each longer constructor repeats the previous one's assignments and adds the next field. With
     * fifteen fields this gives fifteen argument-taking overloads plus the no-arg one.
     */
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

    /**
     * Map and list arguments are assigned by reference. Later changes the caller makes to them
     * show up in this object and in what writeTo encodes.
     */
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

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON, ArrayList<Integer> EntranceIdList) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
        this.EntranceIdList = EntranceIdList;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON, ArrayList<Integer> EntranceIdList, ArrayList<Integer> moduleIdList) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
        this.EntranceIdList = EntranceIdList;
        this.moduleIdList = moduleIdList;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON, ArrayList<Integer> EntranceIdList, ArrayList<Integer> moduleIdList, String desc) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
        this.EntranceIdList = EntranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON, ArrayList<Integer> EntranceIdList, ArrayList<Integer> moduleIdList, String desc, boolean common) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
        this.EntranceIdList = EntranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
        this.common = common;
    }

    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON, ArrayList<Integer> EntranceIdList, ArrayList<Integer> moduleIdList, String desc, boolean common, Map<String, Integer> EONStr) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
        this.EntranceIdList = EntranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
        this.common = common;
        this.EONStr = EONStr;
    }

    /**
     * The full form, with its argument order following tag order 0 to 14.
     */
    public SGrayInfo(int id, String name, int unix_time, int hasBanner, int hasRedPoint, int hasSpecial, int user_type, Map<Long, Integer> whitelist, Map<Integer, Integer> EON, ArrayList<Integer> EntranceIdList, ArrayList<Integer> moduleIdList, String desc, boolean common, Map<String, Integer> EONStr, int platId) {
        this.id = id;
        this.name = name;
        this.unix_time = unix_time;
        this.hasBanner = hasBanner;
        this.hasRedPoint = hasRedPoint;
        this.hasSpecial = hasSpecial;
        this.user_type = user_type;
        this.whitelist = whitelist;
        this.EON = EON;
        this.EntranceIdList = EntranceIdList;
        this.moduleIdList = moduleIdList;
        this.desc = desc;
        this.common = common;
        this.EONStr = EONStr;
        this.platId = platId;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Tags 0 to 14 are written in ascending order, matching readFrom. Ints and the boolean are
        // always written, even when they are 0 or false.
        writer.write(this.id, 0);
        if (this.name != null) {
            writer.write(this.name, 1);
        }

        writer.write(this.unix_time, 2);
        writer.write(this.hasBanner, 3);
        writer.write(this.hasRedPoint, 4);
        writer.write(this.hasSpecial, 5);
        writer.write(this.user_type, 6);
        // A null map is left out entirely, while an assigned empty map is still written under tag
        // 7.
        if (this.whitelist != null) {
            writer.write(this.whitelist, 7);
        }

        if (this.EON != null) {
            writer.write(this.EON, 8);
        }

        if (this.EntranceIdList != null) {
            writer.write(this.EntranceIdList, 9);
        }

        if (this.moduleIdList != null) {
            writer.write(this.moduleIdList, 10);
        }

        if (this.desc != null) {
            writer.write(this.desc, 11);
        }

        writer.write(this.common, 12);
        if (this.EONStr != null) {
            writer.write(this.EONStr, 13);
        }

        writer.write(this.platId, 14);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // With required=false, a missing tag does not throw. An int or boolean field keeps its
        // current value as the fallback.
        this.id = reader.read(this.id, 0, false);
        this.name = reader.readString(1, false);
        this.unix_time = reader.read(this.unix_time, 2, false);
        this.hasBanner = reader.read(this.hasBanner, 3, false);
        this.hasRedPoint = reader.read(this.hasRedPoint, 4, false);
        this.hasSpecial = reader.read(this.hasSpecial, 5, false);
        this.user_type = reader.read(this.user_type, 6, false);
        // cache_whitelist only tells the reader the key and value types. The cast back to Map is
        // unchecked, so the entry types depend on the template matching the declared field type.
        this.whitelist = (Map)reader.read((Object) cache_whitelist, 7, false);
        this.EON = (Map)reader.read((Object) cache_EON, 8, false);
        // Both integer lists use templates of the same shape, one sample Integer each, but each
        // has its own cache.
        this.EntranceIdList = (ArrayList)reader.read((Object) cache_EntranceIdList, 9, false);
        this.moduleIdList = (ArrayList)reader.read((Object) cache_moduleIdList, 10, false);
        this.desc = reader.readString(11, false);
        this.common = reader.read(this.common, 12, false);
        this.EONStr = (Map)reader.read((Object) cache_EONStr, 13, false);
        this.platId = reader.read(this.platId, 14, false);
    }

    /**
     * Built once when the class loads. readFrom passes them only as type templates for tags 7, 8,
     * 9, 10 and 13.
     */
    static Map<Long, Integer> cache_whitelist = new HashMap();
    static Map<Integer, Integer> cache_EON;
    static ArrayList<Integer> cache_EntranceIdList;
    static ArrayList<Integer> cache_moduleIdList;
    static Map<String, Integer> cache_EONStr;

    static {
        // One sample key and value per map, and one sample element per list, give the reader the
        // types to decode. The sample values carry no meaning.
        cache_whitelist.put(Long.valueOf(0L), Integer.valueOf(0));
        cache_EON = new HashMap();
        cache_EON.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_EntranceIdList = new ArrayList();
        cache_EntranceIdList.add(Integer.valueOf(0));
        cache_moduleIdList = new ArrayList();
        cache_moduleIdList.add(Integer.valueOf(0));
        cache_EONStr = new HashMap();
        // The String-keyed template needs a String sample key so that the reader decodes the keys
        // at tag 13 as strings.
        cache_EONStr.put("", Integer.valueOf(0));
    }
}
