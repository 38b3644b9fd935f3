/*
 * Request for feeds under a named tag, with paging fields and a list of id strings. writeTo
 * encodes session, tagName, pageIndex, pageSize, lastFeedId and idsFilter as JCE tags 0 to 5,
 * skipping any null reference field, and readFrom reads them back in the same order, all optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBoodoTagFeedsReq extends JceStruct {
    /**
     * Static template whose single String element marks the list's item type for the decoder; its
     * content is never sent.
     */
    static ArrayList<String> cache_idsFilter;
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public String lastFeedId = "";
    public int pageIndex = 0;
    /**
     * Defaults to 10, and pageIndex to 0; for example, new SGetBoodoTagFeedsReq(s, "x") sends page
     * 0 with size 10, an empty lastFeedId and no filter.
     */
    public int pageSize = 10;
    public SUinSession session = null;
    public String tagName = "";
    /**
     * Null by default, so tag 5 is omitted unless the six-argument constructor or a caller sets
     * it.
     */
    public ArrayList<String> idsFilter = null;

    public SGetBoodoTagFeedsReq() {
    }

    public SGetBoodoTagFeedsReq(SUinSession session) {
        this.session = session;
    }

    public SGetBoodoTagFeedsReq(SUinSession session, String tagName) {
        this.session = session;
        this.tagName = tagName;
    }

    public SGetBoodoTagFeedsReq(SUinSession session, String tagName, int pageIndex) {
        this.session = session;
        this.tagName = tagName;
        this.pageIndex = pageIndex;
    }

    public SGetBoodoTagFeedsReq(SUinSession session, String tagName, int pageIndex, int pageSize) {
        this.session = session;
        this.tagName = tagName;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public SGetBoodoTagFeedsReq(SUinSession session, String tagName, int pageIndex, int pageSize, String lastFeedId) {
        this.session = session;
        this.tagName = tagName;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.lastFeedId = lastFeedId;
    }

    public SGetBoodoTagFeedsReq(SUinSession session, String tagName, int pageIndex, int pageSize, String lastFeedId, ArrayList<String> idsFilter) {
        this.session = session;
        this.tagName = tagName;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.lastFeedId = lastFeedId;
        this.idsFilter = idsFilter;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        // A null tag name or last feed id is left out, while the empty-string default is still
        // written.
        String tag = this.tagName;
        if (tag != null) {
            os.write(tag, 1);
        }
        os.write(this.pageIndex, 2);
        os.write(this.pageSize, 3);
        String feedId = this.lastFeedId;
        if (feedId != null) {
            os.write(feedId, 4);
        }
        ArrayList<String> filter = this.idsFilter;
        if (filter != null) {
            os.write(filter, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession) is.read(cache_session, 0, false);
        // Strings come from readString without a fallback, unlike the int fields, which keep their
        // current values when a tag is missing.
        this.tagName = is.readString(1, false);
        this.pageIndex = is.read(this.pageIndex, 2, false);
        this.pageSize = is.read(this.pageSize, 3, false);
        this.lastFeedId = is.readString(4, false);
        this.idsFilter = (ArrayList) is.read((Object) cache_idsFilter, 5, false);
    }

    // Template values that tell the decoder the field and item types
    static {
        cache_session = new SUinSession();
        cache_idsFilter = new ArrayList<>();
        cache_idsFilter.add("");
    }
}
