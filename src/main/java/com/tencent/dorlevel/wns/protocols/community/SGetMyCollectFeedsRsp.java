/*
 * Carries a reply as a JCE struct: an int status, a message, a long count, a boolean and two
 * optional lists, under tags 0 to 5. writeTo emits them in ascending tag order and readFrom
 * decodes them in the same order. Only tags 0 and 1 are mandatory when reading. The static
 * prototypes are shared by all instances and exist so the decoder knows the element types of the
 * two lists.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyCollectFeedsRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SFeeds> cache_feeds;
    static ArrayList<Long> cache_idList;
    public int ret;
    public String errmsg;
    public long total;
    public boolean isEnd;
    public ArrayList<SFeeds> feeds;
    public ArrayList<Long> idList;

    /**
     * Defaults are ret 0, errmsg empty, total 0, isEnd true and both lists null. Note that isEnd
     * starts true, not false.
     */
    public SGetMyCollectFeedsRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
    }

    /**
     * Each longer constructor resets all six fields to the defaults first, then assigns its
     * arguments left to right, so any trailing fields it omits keep those defaults.
     */
    public SGetMyCollectFeedsRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
        this.ret = ret;
    }

    public SGetMyCollectFeedsRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetMyCollectFeedsRsp(int ret, String errmsg, long total) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    public SGetMyCollectFeedsRsp(int ret, String errmsg, long total, boolean isEnd) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
    }

    public SGetMyCollectFeedsRsp(int ret, String errmsg, long total, boolean isEnd, ArrayList<SFeeds> feeds) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.feeds = feeds;
    }

    public SGetMyCollectFeedsRsp(int ret, String errmsg, long total, boolean isEnd, ArrayList<SFeeds> feeds, ArrayList<Long> idList) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.isEnd = true;
        this.feeds = null;
        this.idList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.feeds = feeds;
        this.idList = idList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // errmsg has no null check here, unlike the lists below, so tag 1 is written on every call
        // that completes.
        _os.write(this.errmsg, 1);
        _os.write(this.total, 2);
        _os.write(this.isEnd, 3);
        // Null lists are left out of the stream entirely, so a reader sees no tag 4 or 5 rather
        // than an empty list.
        if (this.feeds != null) {
            _os.write(this.feeds, 4);
        }
        if (this.idList != null) {
            _os.write(this.idList, 5);
        }
    }

    static {
        // One SFeeds and one zero Long act as element-type templates for the list reads in
        // readFrom.
        cache_feeds = new ArrayList<>();
        cache_feeds.add(new SFeeds());
        cache_idList = new ArrayList<>();
        cache_idList.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // ret and errmsg are read as required, so a stream lacking tag 0 or tag 1 makes the
        // decoder throw instead of falling back.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        // The remaining tags are optional. A missing total or isEnd keeps the value the instance
        // already holds; for example, isEnd stays true when decoding into a freshly constructed
        // object.
        this.total = _is.read(this.total, 2, false);
        this.isEnd = _is.read(this.isEnd, 3, false);
        this.feeds = (ArrayList) _is.read((Object) cache_feeds, 4, false);
        this.idList = (ArrayList) _is.read((Object) cache_idList, 5, false);
    }

}
