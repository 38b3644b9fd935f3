/*
 * Holds five long values, two string ids and a nested SearchIndexInfo, and serializes them with
 * JCE. The longs use tags 0 to 4, and the strings and the nested struct use tags 6, 7 and 8. Tag 5
 * is not used by either method. SearchContentReq carries one instance of this class as its tag 6
 * field, so this layout is nested inside that request's stream.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchContentIndex extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * The five long fields default to 0 and are always written, so a fresh instance still emits
     * tags 0 to 4 with zeros.
     */
    public long comicVideoIndex = 0L;

    public long topicIndex = 0L;

    public long labelIndex = 0L;

    public long userIndex = 0L;

    public long gameIndex = 0L;

    /**
     * Both string ids start empty rather than null, so they are written unless a caller sets them
     * to null.
     */
    public String pgcFeedId = "";

    public String pgcUserId = "";

    /**
     * Type sample that readFrom passes to decode tag 8 as a SearchIndexInfo. topIndex itself
     * starts null and is omitted from the stream until it is set.
     */
    static SearchIndexInfo cache_topIndex = new SearchIndexInfo();
    public SearchIndexInfo topIndex = null;

    public SearchContentIndex() {
    }

    public SearchContentIndex(long comicVideoIndex) {
        this.comicVideoIndex = comicVideoIndex;
    }

    public SearchContentIndex(long comicVideoIndex, long topicIndex) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
    }

    public SearchContentIndex(long comicVideoIndex, long topicIndex, long labelIndex) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
        this.labelIndex = labelIndex;
    }

    public SearchContentIndex(long comicVideoIndex, long topicIndex, long labelIndex, long userIndex) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
        this.labelIndex = labelIndex;
        this.userIndex = userIndex;
    }

    public SearchContentIndex(long comicVideoIndex, long topicIndex, long labelIndex, long userIndex, long gameIndex) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
        this.labelIndex = labelIndex;
        this.userIndex = userIndex;
        this.gameIndex = gameIndex;
    }

    public SearchContentIndex(long comicVideoIndex, long topicIndex, long labelIndex, long userIndex, long gameIndex, String pgcFeedId) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
        this.labelIndex = labelIndex;
        this.userIndex = userIndex;
        this.gameIndex = gameIndex;
        this.pgcFeedId = pgcFeedId;
    }

    public SearchContentIndex(long comicVideoIndex, long topicIndex, long labelIndex, long userIndex, long gameIndex, String pgcFeedId, String pgcUserId) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
        this.labelIndex = labelIndex;
        this.userIndex = userIndex;
        this.gameIndex = gameIndex;
        this.pgcFeedId = pgcFeedId;
        this.pgcUserId = pgcUserId;
    }

    /**
     * This is the only constructor that sets topIndex. All shorter ones leave it null, so tag 8 is
     * not written.
     */
    public SearchContentIndex(long comicVideoIndex, long topicIndex, long labelIndex, long userIndex, long gameIndex, String pgcFeedId, String pgcUserId, SearchIndexInfo topIndex) {
        this.comicVideoIndex = comicVideoIndex;
        this.topicIndex = topicIndex;
        this.labelIndex = labelIndex;
        this.userIndex = userIndex;
        this.gameIndex = gameIndex;
        this.pgcFeedId = pgcFeedId;
        this.pgcUserId = pgcUserId;
        this.topIndex = topIndex;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The longs go out first in ascending tag order, then tags 6, 7 and 8 follow. The step
        // from 4 to 6 matches readFrom, which also reads no tag 5.
        _os.write(comicVideoIndex, 0);
        _os.write(topicIndex, 1);
        _os.write(labelIndex, 2);
        _os.write(userIndex, 3);
        _os.write(gameIndex, 4);
        if (null != pgcFeedId) {
            _os.write(pgcFeedId, 6);
        }
        if (null != pgcUserId) {
            _os.write(pgcUserId, 7);
        }
        // With every constructor except the eight-argument one, this branch is skipped and the
        // output ends at tag 7.
        if (null != topIndex) {
            _os.write(topIndex, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The long reads pass their current values as fallbacks.
        comicVideoIndex = _is.read(comicVideoIndex, 0, false);
        topicIndex = _is.read(topicIndex, 1, false);
        labelIndex = _is.read(labelIndex, 2, false);
        userIndex = _is.read(userIndex, 3, false);
        gameIndex = _is.read(gameIndex, 4, false);
        pgcFeedId = _is.readString(6, false);
        pgcUserId = _is.readString(7, false);
        // Every field is reassigned on each call, so reading into a reused instance replaces
        // topIndex instead of merging into it.
        topIndex = (SearchIndexInfo) _is.read(cache_topIndex, 8, false);
    }
}
