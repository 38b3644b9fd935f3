/*
 * Request for several community feeds at once. It carries a session, a list of Long feed ids and
 * three int options as JCE tags 0 through 4. The references are written only when non-null, and
 * the three ints are always written. Every tag is optional on read, and the ints fall back to
 * their current values. The static templates supply the SUinSession type for tag 0 and the Long
 * element type for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityFeedsListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    /**
     * The element type is fixed by the single 0L sample added in the static block, so tag 1
     * decodes as a list of Long.
     */
    static ArrayList<Long> cache_feedsIdList = new ArrayList<>();
    public SUinSession session = null;
    /**
     * Ids travel as Long here, not as strings. A null list sends no tag 1.
     */
    public ArrayList<Long> feedsIdList = null;
    /**
     * The three options are ints on the wire. Nothing here limits their values.
     */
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
    public void writeTo(JceOutputStream out) {
        // Tags 0 and 1 are skipped when null. Tags 2, 3 and 4 are always written, so a request
        // from the two-argument constructor sends 0 for each option.
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.feedsIdList != null) {
            out.write(this.feedsIdList, 1);
        }
        out.write(this.isSimpleMode, 2);
        out.write(this.withComicFeed, 3);
        out.write(this.onlyRecommend, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        // The cast to ArrayList is unchecked. The cast relies on the stream building Long elements
        // from the sample in cache_feedsIdList.
        this.feedsIdList = (ArrayList) in.read((Object) cache_feedsIdList, 1, false);
        // Each option keeps its current value when its tag is absent, so a fresh instance keeps 0.
        this.isSimpleMode = in.read(this.isSimpleMode, 2, false);
        this.withComicFeed = in.read(this.withComicFeed, 3, false);
        this.onlyRecommend = in.read(this.onlyRecommend, 4, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_feedsIdList.add(0L);
    }
}
