package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SSetFeedExposureReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Shared prototype holding one FeedInfo, passed to readFrom for tag 0. Every instance uses
     * this same list.
     */
    static java.util.ArrayList<FeedInfo> cache_feedsIdList = new java.util.ArrayList<>();
    public java.util.ArrayList<FeedInfo> feedsIdList = null;

    // Element prototype telling the reader which list element type to decode
    static {
        cache_feedsIdList.add(new FeedInfo());
    }

    public SSetFeedExposureReq() {
    }

    public SSetFeedExposureReq(java.util.ArrayList<FeedInfo> feedsIdList) {
        this.feedsIdList = feedsIdList;
    }

    /**
     * feedsIdList starts null but is written under tag 0 with no null check, unlike the optional
     * fields elsewhere.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.feedsIdList, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.feedsIdList = (java.util.ArrayList) input.O000000o((Object) cache_feedsIdList, 0, true);
    }
}
