package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

/**
 * Pair of an optional feed (tag 0) and an optional comment (tag 1). Either may be null, and a null
 * one is not written.
 */
public final class STagFeedItem extends O0000Oo0 {
    /**
     * These shared statics are passed to the reader for tags 0 and 1. They are never written out.
     */
    static STCommentInfo cache_commentData = new STCommentInfo();
    static SFeeds cache_feedsData = new SFeeds();
    private static final long serialVersionUID = 0L;
    public STCommentInfo commentData = null;
    public SFeeds feedsData = null;

    public STagFeedItem() {
    }

    public STagFeedItem(SFeeds feedsData) {
        this.feedsData = feedsData;
    }

    public STagFeedItem(SFeeds feedsData, STCommentInfo commentData) {
        this.feedsData = feedsData;
        this.commentData = commentData;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        if (this.feedsData != null) {
            _os.O000000o(this.feedsData, 0);
        }
        if (this.commentData != null) {
            _os.O000000o(this.commentData, 1);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        this.feedsData = (SFeeds) _is.O000000o(cache_feedsData, 0, false);
        this.commentData = (STCommentInfo) _is.O000000o(cache_commentData, 1, false);
    }
}
