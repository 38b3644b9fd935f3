/*
 * Holds the feed request as a JCE struct: counts, user id and type, two feed id lists and two
 * flags. writeTo always emits the four numeric and two boolean fields and skips either list when
 * it is null, covering tags 0 to 7. readFrom reads every tag as optional, in the same ascending
 * order. The constructors fill fields in one fixed prefix order (num, uid, userType, recommFeeds,
 * videoFeedNum, needFilter, autoExposure, boostFeeds), so any field past the chosen overload keeps
 * its initializer value.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBoodoFeedReq extends JceStruct {

    static ArrayList<String> cache_boostFeeds;
    static ArrayList<String> cache_recommFeeds;
    private static final long serialVersionUID = 0L;
    /**
     * Defaults to true, unlike needFilter. Every constructor with fewer than seven arguments
     * leaves it true, so turning it off needs the seven- or eight-argument constructor or a direct
     * field write.
     */
    public boolean autoExposure = true;
    public ArrayList<String> boostFeeds = null;
    public int num = 0;
    public boolean needFilter = false;
    public ArrayList<String> recommFeeds = null;
    public long uid = 0;
    public int userType = 0;
    public int videoFeedNum = 0;

    public SGetBoodoFeedReq() {
    }

    public SGetBoodoFeedReq(int num) {
        this.num = num;
    }

    public SGetBoodoFeedReq(int num, long uid) {
        this.num = num;
        this.uid = uid;
    }

    public SGetBoodoFeedReq(int num, long uid, int userType) {
        this.num = num;
        this.uid = uid;
        this.userType = userType;
    }

    public SGetBoodoFeedReq(int num, long uid, int userType, ArrayList<String> recommFeeds) {
        this.num = num;
        this.uid = uid;
        this.userType = userType;
        this.recommFeeds = recommFeeds;
    }

    public SGetBoodoFeedReq(int num, long uid, int userType, ArrayList<String> recommFeeds, int videoFeedNum) {
        this.num = num;
        this.uid = uid;
        this.userType = userType;
        this.recommFeeds = recommFeeds;
        this.videoFeedNum = videoFeedNum;
    }

    public SGetBoodoFeedReq(int num, long uid, int userType, ArrayList<String> recommFeeds, int videoFeedNum, boolean needFilter) {
        this.num = num;
        this.uid = uid;
        this.userType = userType;
        this.recommFeeds = recommFeeds;
        this.videoFeedNum = videoFeedNum;
        this.needFilter = needFilter;
    }

    public SGetBoodoFeedReq(int num, long uid, int userType, ArrayList<String> recommFeeds, int videoFeedNum, boolean needFilter, boolean autoExposure) {
        this.num = num;
        this.uid = uid;
        this.userType = userType;
        this.recommFeeds = recommFeeds;
        this.videoFeedNum = videoFeedNum;
        this.needFilter = needFilter;
        this.autoExposure = autoExposure;
    }

    public SGetBoodoFeedReq(int num, long uid, int userType, ArrayList<String> recommFeeds, int videoFeedNum, boolean needFilter, boolean autoExposure, ArrayList<String> boostFeeds) {
        this.num = num;
        this.uid = uid;
        this.userType = userType;
        this.recommFeeds = recommFeeds;
        this.videoFeedNum = videoFeedNum;
        this.needFilter = needFilter;
        this.autoExposure = autoExposure;
        this.boostFeeds = boostFeeds;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Primitives are written unconditionally, so zero values such as num = 0 still appear on
        // the wire under their tags. Only the two lists can be left out.
        output.write(this.num, 0);
        output.write(this.uid, 1);
        output.write(this.userType, 2);
        if (this.recommFeeds != null) {
            output.write(this.recommFeeds, 3);
        }
        output.write(this.videoFeedNum, 4);
        output.write(this.needFilter, 5);
        output.write(this.autoExposure, 6);
        if (this.boostFeeds != null) {
            output.write(this.boostFeeds, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each primitive read passes the field's current value as the fallback for an absent tag.
        // Decoding into a fresh instance therefore leaves num at 0 and autoExposure at true when
        // those tags are missing.
        this.num = input.read(this.num, 0, false);
        this.uid = input.read(this.uid, 1, false);
        this.userType = input.read(this.userType, 2, false);
        // Lists are read against the static templates, whose single empty string marks the element
        // type as String. A missing tag is allowed because the flag is false.
        this.recommFeeds = (ArrayList) input.read((Object) cache_recommFeeds, 3, false);
        this.videoFeedNum = input.read(this.videoFeedNum, 4, false);
        this.needFilter = input.read(this.needFilter, 5, false);
        this.autoExposure = input.read(this.autoExposure, 6, false);
        this.boostFeeds = (ArrayList) input.read((Object) cache_boostFeeds, 7, false);
    }

    static {
        cache_recommFeeds = new ArrayList();
        cache_recommFeeds.add("");
        cache_boostFeeds = new ArrayList();
        cache_boostFeeds.add("");
    }
}
