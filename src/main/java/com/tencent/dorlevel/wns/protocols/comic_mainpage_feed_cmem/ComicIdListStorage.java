/*
 * Holds several integer-list maps, some String and Integer lookup maps and one Integer list as a
 * JCE struct, and turns them to and from the tagged JCE binary form. Callers fill the public
 * fields directly or through the constructors. writeTo then emits each non-null field under its
 * own tag, from 0 to 10. readFrom does the reverse: it reads each tag into the matching field,
 * using the static sample maps and list, built once at class load, as type templates for the
 * decoder. Tag numbers are the only link between the two methods, so they must stay paired field
 * by field.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ComicIdListStorage extends JceStruct {

    /**
     * These templates are shared by every instance and are only passed to readFrom here. They are
     * filled once in the static block below.
     */
    static Map<String, ArrayList<Integer>> cache_mapIdList;
    /**
     * This template maps String to a single Integer, not a list, so tag 1 decodes to one integer
     * per key.
     */
    static Map<String, Integer> cache_mapWeight;
    static Map<String, ArrayList<Integer>> cache_mapBoostList;
    static Map<Integer, String> cache_mapFeedId2Section;
    static Map<Integer, Integer> cache_mapFeedsType;
    static Map<String, ArrayList<Integer>> cache_mapVideoIdList;
    static Map<String, ArrayList<Integer>> cache_mapAppIdList;
    static Map<String, String> cache_mapPostId;
    static Map<Integer, Integer> cache_mapFeedsStatus;
    static Map<String, ArrayList<Integer>> cache_mapPushComicIdList;
    static ArrayList<Integer> cache_vecExposeFeed;
    private static final long serialVersionUID = 0;
    /**
     * Every payload field starts null. writeTo leaves a null field out of the encoded output, so a
     * reader sees it as absent rather than as empty.
     */
    public Map<String, ArrayList<Integer>> mapIdList = null;
    public Map<String, Integer> mapWeight = null;
    public Map<String, ArrayList<Integer>> mapBoostList = null;
    public Map<Integer, String> mapFeedId2Section = null;
    public Map<Integer, Integer> mapFeedsType = null;
    public Map<String, ArrayList<Integer>> mapVideoIdList = null;
    public Map<String, ArrayList<Integer>> mapAppIdList = null;
    public Map<String, String> mapPostId = null;
    public Map<Integer, Integer> mapFeedsStatus = null;
    public Map<String, ArrayList<Integer>> mapPushComicIdList = null;
    public ArrayList<Integer> vecExposeFeed = null;

    /**
     * Leaves all eleven fields null, so calling writeTo on a fresh instance writes no fields at
     * all.
     */
    public ComicIdListStorage() {
    }

    /**
     * Each constructor in this chain sets the first n fields in declaration order, from one up to
     * eleven, and leaves the rest null. The arguments are stored by reference, so later changes to
     * a passed map show up in this object and in what writeTo emits.
     */
    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList) {
        this.mapIdList = mapIdList;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType, Map<String, ArrayList<Integer>> mapVideoIdList) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
        this.mapVideoIdList = mapVideoIdList;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType, Map<String, ArrayList<Integer>> mapVideoIdList, Map<String, ArrayList<Integer>> mapAppIdList) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
        this.mapVideoIdList = mapVideoIdList;
        this.mapAppIdList = mapAppIdList;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType, Map<String, ArrayList<Integer>> mapVideoIdList, Map<String, ArrayList<Integer>> mapAppIdList, Map<String, String> mapPostId) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
        this.mapVideoIdList = mapVideoIdList;
        this.mapAppIdList = mapAppIdList;
        this.mapPostId = mapPostId;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType, Map<String, ArrayList<Integer>> mapVideoIdList, Map<String, ArrayList<Integer>> mapAppIdList, Map<String, String> mapPostId, Map<Integer, Integer> mapFeedsStatus) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
        this.mapVideoIdList = mapVideoIdList;
        this.mapAppIdList = mapAppIdList;
        this.mapPostId = mapPostId;
        this.mapFeedsStatus = mapFeedsStatus;
    }

    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType, Map<String, ArrayList<Integer>> mapVideoIdList, Map<String, ArrayList<Integer>> mapAppIdList, Map<String, String> mapPostId, Map<Integer, Integer> mapFeedsStatus, Map<String, ArrayList<Integer>> mapPushComicIdList) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
        this.mapVideoIdList = mapVideoIdList;
        this.mapAppIdList = mapAppIdList;
        this.mapPostId = mapPostId;
        this.mapFeedsStatus = mapFeedsStatus;
        this.mapPushComicIdList = mapPushComicIdList;
    }

    /**
     * This is the only constructor that sets all eleven fields, including the plain list
     * vecExposeFeed.
     */
    public ComicIdListStorage(Map<String, ArrayList<Integer>> mapIdList, Map<String, Integer> mapWeight, Map<String, ArrayList<Integer>> mapBoostList, Map<Integer, String> mapFeedId2Section, Map<Integer, Integer> mapFeedsType, Map<String, ArrayList<Integer>> mapVideoIdList, Map<String, ArrayList<Integer>> mapAppIdList, Map<String, String> mapPostId, Map<Integer, Integer> mapFeedsStatus, Map<String, ArrayList<Integer>> mapPushComicIdList, ArrayList<Integer> vecExposeFeed) {
        this.mapIdList = mapIdList;
        this.mapWeight = mapWeight;
        this.mapBoostList = mapBoostList;
        this.mapFeedId2Section = mapFeedId2Section;
        this.mapFeedsType = mapFeedsType;
        this.mapVideoIdList = mapVideoIdList;
        this.mapAppIdList = mapAppIdList;
        this.mapPostId = mapPostId;
        this.mapFeedsStatus = mapFeedsStatus;
        this.mapPushComicIdList = mapPushComicIdList;
        this.vecExposeFeed = vecExposeFeed;
    }

    /**
     * Writes fields in ascending tag order from 0 to 10. An empty map or list is not null, so it
     * is still written under its tag; only a null field is skipped. For example, with just
     * mapWeight and vecExposeFeed set, the output holds tags 1 and 10 and nothing else.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag used for each field here must equal the one in readFrom. Changing only one side
        // moves that field's data into a different field, or loses it, for any peer using the
        // other numbering.
        if (this.mapIdList != null) {
            jceOutputStream.write(this.mapIdList, 0);
        }
        if (this.mapWeight != null) {
            jceOutputStream.write(this.mapWeight, 1);
        }
        if (this.mapBoostList != null) {
            jceOutputStream.write(this.mapBoostList, 2);
        }
        if (this.mapFeedId2Section != null) {
            jceOutputStream.write(this.mapFeedId2Section, 3);
        }
        if (this.mapFeedsType != null) {
            jceOutputStream.write(this.mapFeedsType, 4);
        }
        if (this.mapVideoIdList != null) {
            jceOutputStream.write(this.mapVideoIdList, 5);
        }
        if (this.mapAppIdList != null) {
            jceOutputStream.write(this.mapAppIdList, 6);
        }
        if (this.mapPostId != null) {
            jceOutputStream.write(this.mapPostId, 7);
        }
        if (this.mapFeedsStatus != null) {
            jceOutputStream.write(this.mapFeedsStatus, 8);
        }
        if (this.mapPushComicIdList != null) {
            jceOutputStream.write(this.mapPushComicIdList, 9);
        }
        if (this.vecExposeFeed != null) {
            jceOutputStream.write(this.vecExposeFeed, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the matching template and tag, and the false argument marks the field
        // optional, so an absent tag does not raise an error. Reads run in the same ascending tag
        // order that writeTo uses. The raw casts are unchecked; the element types actually
        // produced follow the templates, so tag 0, for example, decodes as String keys mapped to
        // lists of Integer.
        this.mapIdList = (Map) jceInputStream.read((Object) cache_mapIdList, 0, false);
        this.mapWeight = (Map) jceInputStream.read((Object) cache_mapWeight, 1, false);
        this.mapBoostList = (Map) jceInputStream.read((Object) cache_mapBoostList, 2, false);
        // Tags 3, 4 and 8 are keyed by Integer rather than String, matching the templates
        // cache_mapFeedId2Section, cache_mapFeedsType and cache_mapFeedsStatus.
        this.mapFeedId2Section = (Map) jceInputStream.read((Object) cache_mapFeedId2Section, 3, false);
        this.mapFeedsType = (Map) jceInputStream.read((Object) cache_mapFeedsType, 4, false);
        this.mapVideoIdList = (Map) jceInputStream.read((Object) cache_mapVideoIdList, 5, false);
        this.mapAppIdList = (Map) jceInputStream.read((Object) cache_mapAppIdList, 6, false);
        // Tag 7 is the only String-to-String map, so its decoded values are single strings rather
        // than integers or lists.
        this.mapPostId = (Map) jceInputStream.read((Object) cache_mapPostId, 7, false);
        this.mapFeedsStatus = (Map) jceInputStream.read((Object) cache_mapFeedsStatus, 8, false);
        this.mapPushComicIdList = (Map) jceInputStream.read((Object) cache_mapPushComicIdList, 9, false);
        // This is the only field that is a plain list rather than a map. Its template is
        // cache_vecExposeFeed, so it decodes as a list of Integer.
        this.vecExposeFeed = (ArrayList) jceInputStream.read((Object) cache_vecExposeFeed, 10, false);
    }

    // Sample values that tell the decoder the key and element types of each field.
    static {
        // One list sample is made per map that needs one. arrayList is reassigned to a new
        // ArrayList before each later put, so no two templates share a list instance. Each list
        // holds one Integer so that it has an element whose type can be taken.
        ArrayList arrayList = new ArrayList();
        arrayList.add(0);
        cache_mapIdList = new HashMap();
        cache_mapIdList.put("", arrayList);
        cache_mapWeight = new HashMap();
        cache_mapWeight.put("", 0);
        cache_mapBoostList = new HashMap();
        arrayList = new ArrayList();
        arrayList.add(0);
        cache_mapBoostList.put("", arrayList);
        cache_mapFeedId2Section = new HashMap();
        cache_mapFeedId2Section.put(0, "");
        cache_mapFeedsType = new HashMap();
        cache_mapFeedsType.put(0, 0);
        cache_mapVideoIdList = new HashMap();
        arrayList = new ArrayList();
        arrayList.add(0);
        cache_mapVideoIdList.put("", arrayList);
        cache_mapAppIdList = new HashMap();
        arrayList = new ArrayList();
        arrayList.add(0);
        cache_mapAppIdList.put("", arrayList);
        cache_mapPostId = new HashMap();
        cache_mapPostId.put("", "");
        cache_mapFeedsStatus = new HashMap();
        cache_mapFeedsStatus.put(0, 0);
        cache_mapPushComicIdList = new HashMap();
        arrayList = new ArrayList();
        arrayList.add(0);
        cache_mapPushComicIdList.put("", arrayList);
        // Integer.valueOf and the autoboxed add calls above both store an Integer, so every list
        // template carries the same element type.
        cache_vecExposeFeed = new ArrayList();
        cache_vecExposeFeed.add(Integer.valueOf(0));
    }
}
