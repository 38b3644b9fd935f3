package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Batch request in which feedsIdList at tag 1 carries Long ids, followed by three int flags at
 * tags 2 to 4. Tag numbers must stay in step between writeTo and readFrom.
 */
public final class SGetCommunityFeedsListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    /**
     * After the static block this list holds one 0L. That element only marks the element type, so
     * it must stay a Long.
     */
    static ArrayList<Long> cache_feedsIdList = new ArrayList<>();
    public SUinSession session = null;
    public ArrayList<Long> feedsIdList = null;
    public int isSimpleMode = 0;
    public int withComicFeed = 0;
    public int onlyRecommend = 0;

    public SGetCommunityFeedsListReq() {
    }

    public SGetCommunityFeedsListReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityFeedsListReq(SUinSession session, ArrayList<Long> feedsIdList) {
        this.session = session;
        this.feedsIdList = feedsIdList;
    }

    public SGetCommunityFeedsListReq(SUinSession session, ArrayList<Long> feedsIdList, int isSimpleMode) {
        this.session = session;
        this.feedsIdList = feedsIdList;
        this.isSimpleMode = isSimpleMode;
    }

    public SGetCommunityFeedsListReq(SUinSession session, ArrayList<Long> feedsIdList, int isSimpleMode, int withComicFeed) {
        this.session = session;
        this.feedsIdList = feedsIdList;
        this.isSimpleMode = isSimpleMode;
        this.withComicFeed = withComicFeed;
    }

    public SGetCommunityFeedsListReq(SUinSession session, ArrayList<Long> feedsIdList, int isSimpleMode, int withComicFeed, int onlyRecommend) {
        this.session = session;
        this.feedsIdList = feedsIdList;
        this.isSimpleMode = isSimpleMode;
        this.withComicFeed = withComicFeed;
        this.onlyRecommend = onlyRecommend;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }
        // A null list writes no tag 1, while an empty, non-null list is still written.
        if (this.feedsIdList != null) {
            out.O000000o(this.feedsIdList, 1);
        }
        // The flags are always written, 0 included, so output from this writer always carries tags
        // 2 to 4.
        out.O000000o(this.isSimpleMode, 2);
        out.O000000o(this.withComicFeed, 3);
        out.O000000o(this.onlyRecommend, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.feedsIdList = (ArrayList) in.O000000o((Object) cache_feedsIdList, 1, false);
        this.isSimpleMode = in.O000000o(this.isSimpleMode, 2, false);
        this.withComicFeed = in.O000000o(this.withComicFeed, 3, false);
        this.onlyRecommend = in.O000000o(this.onlyRecommend, 4, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_feedsIdList.add(0L);
    }
}
