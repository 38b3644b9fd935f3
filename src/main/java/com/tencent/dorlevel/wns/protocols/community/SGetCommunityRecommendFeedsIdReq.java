/*
 * Holds the parameters of a community recommended-feed-id request and converts them to and from
 * the JCE tagged binary format. Callers fill the public fields, either directly or through one of
 * the chained constructors. The JCE runtime then calls writeTo to serialize an instance and
 * readFrom to rebuild one. Each field owns a fixed numeric tag from 0 to 16, and both methods walk
 * those tags in the same ascending order. The static cache_ objects are shared by all instances
 * and serve only as type hints when nested structs and lists are read back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The tag numbers used in writeTo and readFrom make up the encoding, so renumbering or reusing a
 * tag changes the bytes every decoder of this message must understand.
 */
public final class SGetCommunityRecommendFeedsIdReq extends JceStruct {
    /**
     * These are type-hint objects for readFrom; they tell the reader which type to build at tags
     * 0, 1, 10, 11 and 14.
     */
    static SUinSession cache_session;
    static ArrayList<Integer> cache_dataType;
    static ArrayList<String> cache_cachedComicIds;
    static ArrayList<String> cache_cachedTopicIds;
    static ArrayList<SColdStartItemInfo> cache_coldStartItems;
    private static final long serialVersionUID = 0;
    /**
     * Struct and list fields default to null, and writeTo omits a null one entirely, so an unset
     * session or list produces no tag in the output.
     */
    public SUinSession session = null;
    public ArrayList<Integer> dataType = null;
    public int listId = 0;
    public int feedsLength = 0;
    public int idsLength = 0;
    /**
     * String fields default to the empty string rather than null, so they are written as an empty
     * value unless a caller explicitly sets them to null.
     */
    public String lastFeedId = "";
    /**
     * Int flags and counters default to 0 and are always written, even when left at the default.
     */
    public int isSimpleMode = 0;
    public String network_type = "";
    public int withComicFeed = 0;
    public int lastCnt = 0;
    public ArrayList<String> cachedComicIds = null;
    public ArrayList<String> cachedTopicIds = null;
    /**
     * The only long field; it is written and read at tag 12.
     */
    public long seq = 0;
    public int isFirstColdStart = 0;
    public ArrayList<SColdStartItemInfo> coldStartItems = null;
    public int grayMode = 0;
    public int grayModeFeedsStyle = 0;

    /**
     * Leaves every field at its declared default, which is the state readFrom starts from when it
     * fills an instance.
     */
    public SGetCommunityRecommendFeedsIdReq() {

    }

    /**
     * Each constructor in this chain of overloads takes one more parameter, in tag order, than the
     * one before it, and any field past the last argument keeps its default. For example, new
     * SGetCommunityRecommendFeedsIdReq(s, types, 3) leaves feedsLength at 0, lastFeedId at "" and
     * coldStartItems at null.
     */
    public SGetCommunityRecommendFeedsIdReq(SUinSession session) {
        this.session = session;
    }

    /**
     * The lists passed in are stored by reference, not copied, so changes the caller makes to them
     * before writeTo runs appear in the encoded request.
     */
    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType) {
        this.session = session;
        this.dataType = dataType;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds, ArrayList<String> cachedTopicIds) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
        this.cachedTopicIds = cachedTopicIds;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds, ArrayList<String> cachedTopicIds, long seq) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
        this.cachedTopicIds = cachedTopicIds;
        this.seq = seq;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds, ArrayList<String> cachedTopicIds, long seq, int isFirstColdStart) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
        this.cachedTopicIds = cachedTopicIds;
        this.seq = seq;
        this.isFirstColdStart = isFirstColdStart;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds, ArrayList<String> cachedTopicIds, long seq, int isFirstColdStart, ArrayList<SColdStartItemInfo> coldStartItems) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
        this.cachedTopicIds = cachedTopicIds;
        this.seq = seq;
        this.isFirstColdStart = isFirstColdStart;
        this.coldStartItems = coldStartItems;
    }

    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds, ArrayList<String> cachedTopicIds, long seq, int isFirstColdStart, ArrayList<SColdStartItemInfo> coldStartItems, int grayMode) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
        this.cachedTopicIds = cachedTopicIds;
        this.seq = seq;
        this.isFirstColdStart = isFirstColdStart;
        this.coldStartItems = coldStartItems;
        this.grayMode = grayMode;
    }

    /**
     * The full constructor sets all seventeen fields and is the only overload that reaches
     * grayModeFeedsStyle at tag 16.
     */
    public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType, int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode, String network_type, int withComicFeed, int lastCnt, ArrayList<String> cachedComicIds, ArrayList<String> cachedTopicIds, long seq, int isFirstColdStart, ArrayList<SColdStartItemInfo> coldStartItems, int grayMode, int grayModeFeedsStyle) {
        this.session = session;
        this.dataType = dataType;
        this.listId = listId;
        this.feedsLength = feedsLength;
        this.idsLength = idsLength;
        this.lastFeedId = lastFeedId;
        this.isSimpleMode = isSimpleMode;
        this.network_type = network_type;
        this.withComicFeed = withComicFeed;
        this.lastCnt = lastCnt;
        this.cachedComicIds = cachedComicIds;
        this.cachedTopicIds = cachedTopicIds;
        this.seq = seq;
        this.isFirstColdStart = isFirstColdStart;
        this.coldStartItems = coldStartItems;
        this.grayMode = grayMode;
        this.grayModeFeedsStyle = grayModeFeedsStyle;
    }

    /**
     * Writes fields in ascending tag order from 0 through 16. Reference fields are guarded by null
     * checks because they are optional in the encoding. Primitive fields have no null state and
     * are written unconditionally.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping session here leaves tag 0 absent, which readFrom tolerates because every read
        // passes false as the required flag.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.dataType != null) {
            jceOutputStream.write(this.dataType, 1);
        }
        // Tags 2 to 4 are always present; a value of 0 is still encoded rather than dropped.
        jceOutputStream.write(this.listId, 2);
        jceOutputStream.write(this.feedsLength, 3);
        jceOutputStream.write(this.idsLength, 4);
        // A null lastFeedId leaves tag 5 out, while the default "" is written as an empty string.
        if (this.lastFeedId != null) {
            jceOutputStream.write(this.lastFeedId, 5);
        }
        jceOutputStream.write(this.isSimpleMode, 6);
        if (this.network_type != null) {
            jceOutputStream.write(this.network_type, 7);
        }
        jceOutputStream.write(this.withComicFeed, 8);
        jceOutputStream.write(this.lastCnt, 9);
        if (this.cachedComicIds != null) {
            jceOutputStream.write(this.cachedComicIds, 10);
        }
        if (this.cachedTopicIds != null) {
            jceOutputStream.write(this.cachedTopicIds, 11);
        }
        // seq is written through the long overload, so its encoding matches the long read at tag
        // 12.
        jceOutputStream.write(this.seq, 12);
        jceOutputStream.write(this.isFirstColdStart, 13);
        // Like the other lists, coldStartItems at tag 14 is sent only when non-null; an empty list
        // is not null and is still written.
        if (this.coldStartItems != null) {
            jceOutputStream.write(this.coldStartItems, 14);
        }
        jceOutputStream.write(this.grayMode, 15);
        // Tag 16 is the highest tag in use; both writeTo and readFrom end with it.
        jceOutputStream.write(this.grayModeFeedsStyle, 16);
    }

    /**
     * Rebuilds every field from the stream. All reads are optional, so a message that lacks a tag
     * still decodes.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cached object tells the reader which struct class to build for tag 0, and the result
        // is cast back to SUinSession.
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // For lists, the single element of the cached list gives the element type, here Integer;
        // the raw ArrayList cast is unchecked.
        this.dataType = (ArrayList) jceInputStream.read((Object) cache_dataType, 1, false);
        // For primitives, the current field value is passed as the fallback, so an absent tag
        // leaves the default set at construction; for example, listId stays 0.
        this.listId = jceInputStream.read(this.listId, 2, false);
        this.feedsLength = jceInputStream.read(this.feedsLength, 3, false);
        this.idsLength = jceInputStream.read(this.idsLength, 4, false);
        // Strings are read with readString, which takes no fallback argument, unlike the primitive
        // reads.
        this.lastFeedId = jceInputStream.readString(5, false);
        this.isSimpleMode = jceInputStream.read(this.isSimpleMode, 6, false);
        this.network_type = jceInputStream.readString(7, false);
        this.withComicFeed = jceInputStream.read(this.withComicFeed, 8, false);
        this.lastCnt = jceInputStream.read(this.lastCnt, 9, false);
        // Tags 10 and 11 have the same String-list shape but are read with separate cached lists.
        this.cachedComicIds = (ArrayList) jceInputStream.read((Object) cache_cachedComicIds, 10, false);
        this.cachedTopicIds = (ArrayList) jceInputStream.read((Object) cache_cachedTopicIds, 11, false);
        // Reads tag 12 as a long, matching how writeTo encoded seq.
        this.seq = jceInputStream.read(this.seq, 12, false);
        this.isFirstColdStart = jceInputStream.read(this.isFirstColdStart, 13, false);
        // The cached list holds one SColdStartItemInfo, so each element at tag 14 is decoded as
        // that struct.
        this.coldStartItems = (ArrayList) jceInputStream.read((Object) cache_coldStartItems, 14, false);
        this.grayMode = jceInputStream.read(this.grayMode, 15, false);
        // The last read mirrors the last write, keeping both methods aligned on tag 16.
        this.grayModeFeedsStyle = jceInputStream.read(this.grayModeFeedsStyle, 16, false);
    }

    static {

        // Builds the type-hint objects once, when the class is loaded, so they exist before any
        // readFrom call uses them.
        cache_session = new SUinSession();
        cache_dataType = new ArrayList();
        // Each cached list gets exactly one element because the reader takes the element type from
        // it; the element's value, 0 here or "" below, only marks the type.
        cache_dataType.add(Integer.valueOf(0));
        cache_cachedComicIds = new ArrayList();
        cache_cachedComicIds.add("");
        cache_cachedTopicIds = new ArrayList();
        cache_cachedTopicIds.add("");
        cache_coldStartItems = new ArrayList();
        // A default-constructed SColdStartItemInfo, used only as the type hint for tag 14.
        cache_coldStartItems.add(new SColdStartItemInfo());
    }
}
