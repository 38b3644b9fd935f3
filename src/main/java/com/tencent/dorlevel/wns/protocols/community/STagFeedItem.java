/*
 * Pairs a feed entry with an optional comment record and maps them onto JCE tags 0 and 1, skipping
 * whichever one is null on write.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

public final class STagFeedItem extends JceStruct {
    /**
     * Static samples give the reader the struct types to decode into, and both are built when the
     * class loads.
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
    public final void writeTo(JceOutputStream _os) {
        if (this.feedsData != null) {
            _os.write(this.feedsData, 0);
        }
        if (this.commentData != null) {
            _os.write(this.commentData, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so an absent part does not make readFrom throw.
        this.feedsData = (SFeeds) _is.read(cache_feedsData, 0, false);
        this.commentData = (STCommentInfo) _is.read(cache_commentData, 1, false);
    }
}
