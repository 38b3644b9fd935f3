/*
 * Builds a request for a feed list of followed users: a session, data types, a page length, a last
 * feed id for paging and two int flags, encoded as JCE tags 0 to 5. The static cache fields are
 * type templates that readFrom passes to the decoder for the struct and list fields. The static
 * block fills the list template before any decode runs.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityMyFollowUserFeedsListReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    /**
     * This is the template for decoding tag 1, and its single element tells the decoder the
     * element type.
     */
    static ArrayList<Integer> cache_dataType = new ArrayList<>();

    public SUinSession session = null;
    public ArrayList<Integer> dataType = null;
    public int feedsLength = 0;
    public String lastFeedId = "";
    public int isSimpleMode = 0;
    public int withFriendsFeeds = 0;

    public SGetCommunityMyFollowUserFeedsListReq() {
    }

    public SGetCommunityMyFollowUserFeedsListReq(SUinSession session, ArrayList<Integer> dataType,
        int feedsLength, String lastFeedId, int isSimpleMode, int withFriendsFeeds) {
        this.session = session;
        this.dataType = dataType;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.withFriendsFeeds = withFriendsFeeds;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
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
    public void readFrom(JceInputStream jceInputStream) {
        // The cast restores the field type from the generic object the decoder returns.
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.dataType = (ArrayList<Integer>) jceInputStream.read(cache_dataType, 1, false);
        this.feedsLength = jceInputStream.read(this.feedsLength, 2, false);
        this.lastFeedId = jceInputStream.readString(3, false);
        this.isSimpleMode = jceInputStream.read(this.isSimpleMode, 4, false);
        this.withFriendsFeeds = jceInputStream.read(this.withFriendsFeeds, 5, false);
    }

    static {
        // Adds one zero Integer so the template list names Integer as its element type.
        cache_dataType.add(0);
    }
}
