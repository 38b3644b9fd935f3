/*
 * Encodes a request for feeds of followed users under tags 0 to 5: an optional session, an
 * optional list of Integer codes, feedsLength, lastFeedId, isSimpleMode and withFriendsFeeds.
 * writeTo skips session, dataType and lastFeedId when they are null and always emits the three
 * ints. readFrom reads every tag as optional in the same ascending order. The static session and
 * one-element Integer list are built once at class load and shared by all decodes as templates.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityMyFollowUserFeedsListReq extends JceStruct {
    static SUinSession sessionDefault;
    static ArrayList<Integer> dataTypeDefault;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    /**
     * Null by default, so tag 1 is left out unless a caller supplies a list; an empty list is
     * non-null and is still written.
     */
    public ArrayList<Integer> dataType;
    public int feedsLength;
    /**
     * Defaults to "", and is therefore written as an empty string unless set to null.
     */
    public String lastFeedId;
    public int isSimpleMode;
    public int withFriendsFeeds;

    public SGetCommunityMyFollowUserFeedsListReq() {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
    }

    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session) {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
        this.session = session;
    }

    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session, ArrayList<Integer> dataType) {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
        this.session = session;
        this.dataType = dataType;
    }

    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session, ArrayList<Integer> dataType, int feedsLength) {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
        this.session = session;
        this.dataType = dataType;
        this.feedsLength = feedsLength;
    }

    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session, ArrayList<Integer> dataType, int feedsLength, String lastFeedId) {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
        this.session = session;
        this.dataType = dataType;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
    }

    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session, ArrayList<Integer> dataType, int feedsLength, String lastFeedId, int isSimpleMode) {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
        this.session = session;
        this.dataType = dataType;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
    }

    /**
     * All six fields are reset before the arguments are copied, so each shorter overload leaves
     * the rest at their defaults. For example, (session, types, 20) still sends lastFeedId as ""
     * and isSimpleMode and withFriendsFeeds as 0.
     */
    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session, ArrayList<Integer> dataType, int feedsLength, String lastFeedId, int isSimpleMode, int withFriendsFeeds) {
        this.session = null;
        this.dataType = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.isSimpleMode = 0;
        this.withFriendsFeeds = 0;
        this.session = session;
        this.dataType = dataType;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.withFriendsFeeds = withFriendsFeeds;
    }

    // Prototype values that tell the decoder which element types to read.
    static {
        sessionDefault = new SUinSession();
        dataTypeDefault = new ArrayList<Integer>();
        // The boxed 0 only fixes the element type as Integer for the list read at tag 1.
        final Integer value = 0;
        SGetCommunityMyFollowUserFeedsListReq.dataTypeDefault.add(value);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // Skipping null keeps tag 1 absent, which readFrom accepts because every read is optional.
        if (this.dataType != null) {
            jceOutputStream.write(this.dataType, 1);
        }
        jceOutputStream.write(this.feedsLength, 2);
        if (this.lastFeedId != null) {
            jceOutputStream.write(this.lastFeedId, 3);
        }
        jceOutputStream.write(this.isSimpleMode, 4);
        jceOutputStream.write(this.withFriendsFeeds, 5);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.session = (SUinSession)jceInputStream.read(SGetCommunityMyFollowUserFeedsListReq.sessionDefault, 0, false);
        // The cast is unchecked; it relies on the Integer element in dataTypeDefault to describe
        // what tag 1 holds.
        this.dataType = (ArrayList<Integer>)jceInputStream.read((Object) SGetCommunityMyFollowUserFeedsListReq.dataTypeDefault, 1, false);
        // feedsLength falls back to its current value when tag 2 is missing.
        this.feedsLength = jceInputStream.read(this.feedsLength, 2, false);
        this.lastFeedId = jceInputStream.readString(3, false);
        this.isSimpleMode = jceInputStream.read(this.isSimpleMode, 4, false);
        // This is the last tag read, so any higher tag in the stream is not read by this method.
        this.withFriendsFeeds = jceInputStream.read(this.withFriendsFeeds, 5, false);
    }
}
