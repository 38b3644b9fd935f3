/*
 * Wraps one list of FeedInfo records at tag 0 for JCE encoding. writeTo sends the list with no
 * null check and readFrom requires it, decoding its elements through the shared static template
 * cache_feedsIdList.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetFeedReadReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static java.util.ArrayList<FeedInfo> cache_feedsIdList = new java.util.ArrayList<>();
    /**
     * Null until set by the one-argument constructor or by readFrom, so the list must be assigned
     * before writeTo for the required tag 0 to carry a value.
     */
    public java.util.ArrayList<FeedInfo> feedsIdList = null;

    // Element prototype telling the reader which list element type to decode
    static {
        cache_feedsIdList.add(new FeedInfo());
    }

    public SSetFeedReadReq() {
    }

    public SSetFeedReadReq(java.util.ArrayList<FeedInfo> feedsIdList) {
        this.feedsIdList = feedsIdList;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Written unconditionally because readFrom treats tag 0 as required.
        output.write(this.feedsIdList, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Decoding fails when tag 0 is absent; the raw list result is cast on the basis of the
        // FeedInfo template element.
        this.feedsIdList = (java.util.ArrayList) input.read((Object) cache_feedsIdList, 0, true);
    }
}
