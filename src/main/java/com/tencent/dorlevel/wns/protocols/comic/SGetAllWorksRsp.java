/*
 * Response message with thirteen fields under JCE tags 0 through 12. It holds a result code and
 * message; three numbers (total, isEnd, lastSeq); a list of ModuleContentInfo; descriptive strings
 * and ints; a list of SFeeds from the community package; and two more strings. writeTo emits the
 * fields in ascending tag order and skips any null string or list, and readFrom reads the same
 * tags as optional. The static lists filled in the static block at the end give readFrom one
 * sample element per list type. Each constructor first resets every field to its default and then
 * copies its arguments.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

import java.util.ArrayList;

public final class SGetAllWorksRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    public long total;
    public int isEnd;
    public long lastSeq;
    /**
     * Null by default. While it is null, tag 5 is left out of the encoding rather than written as
     * an empty list.
     */
    public ArrayList<ModuleContentInfo> contentList;
    public String name;
    public int type;
    public int busiType;
    /**
     * Also null by default and left out at tag 9 while null. Its element type comes from the
     * community package imported above.
     */
    public ArrayList<SFeeds> feeds;
    public int moduleType;
    public String imgUrl;
    public String jumpUrl;
    /**
     * Sample list for decoding tag 5. It is created here and gets its one default
     * ModuleContentInfo in the static block.
     */
    static ArrayList<ModuleContentInfo> cache_contentList = new ArrayList();
    /**
     * Left null by this declaration and filled in the static block. That block runs after the
     * field initializers above, so the list is ready before any readFrom call.
     */
    static ArrayList<SFeeds> cache_feeds;
    static int cache_moduleType;

    /**
     * Defaults are 0 for the numeric fields, "" for the four strings and null for the two lists.
     * An instance built this way writes eleven tags, because both null lists are skipped.
     */
    public SGetAllWorksRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
    }

    /**
     * Each longer constructor repeats the full default block and then assigns its parameters in
     * declaration order, so it sets a prefix of the field list. For example, SGetAllWorksRsp(1,
     * "err", 5) sets ret, errmsg and total and leaves the other ten fields at their defaults.
     */
    public SGetAllWorksRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
    }

    public SGetAllWorksRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
    }

    /**
     * Stores the caller's list reference as given. A null contentList makes writeTo skip tag 5.
     */
    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name, int type) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
        this.type = type;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name, int type, int busiType) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
        this.type = type;
        this.busiType = busiType;
    }

    /**
     * feeds is also stored by reference, and a null value keeps tag 9 out of the encoding.
     */
    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name, int type, int busiType, ArrayList<SFeeds> feeds) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
        this.type = type;
        this.busiType = busiType;
        this.feeds = feeds;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name, int type, int busiType, ArrayList<SFeeds> feeds, int moduleType) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
        this.type = type;
        this.busiType = busiType;
        this.feeds = feeds;
        this.moduleType = moduleType;
    }

    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name, int type, int busiType, ArrayList<SFeeds> feeds, int moduleType, String imgUrl) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
        this.type = type;
        this.busiType = busiType;
        this.feeds = feeds;
        this.moduleType = moduleType;
        this.imgUrl = imgUrl;
    }

    /**
     * The only constructor that sets every field. Its argument order matches tag order 0 to 12.
     */
    public SGetAllWorksRsp(int ret, String errmsg, long total, int isEnd, long lastSeq, ArrayList<ModuleContentInfo> contentList, String name, int type, int busiType, ArrayList<SFeeds> feeds, int moduleType, String imgUrl, String jumpUrl) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0L;
        this.isEnd = 0;
        this.lastSeq = 0L;
        this.contentList = null;
        this.name = "";
        this.type = 0;
        this.busiType = 0;
        this.feeds = null;
        this.moduleType = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.isEnd = isEnd;
        this.lastSeq = lastSeq;
        this.contentList = contentList;
        this.name = name;
        this.type = type;
        this.busiType = busiType;
        this.feeds = feeds;
        this.moduleType = moduleType;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // readFrom reads these same tag numbers in the same ascending order. Renumbering a field
        // here without matching it there means the other side no longer finds the value under the
        // tag it reads.
        out.write(this.ret, 0);
        // Strings and lists are null-checked because a null is not written. Primitive fields have
        // no such case and are always emitted.
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }

        out.write(this.total, 2);
        out.write(this.isEnd, 3);
        out.write(this.lastSeq, 4);
        if (this.contentList != null) {
            out.write(this.contentList, 5);
        }

        if (this.name != null) {
            out.write(this.name, 6);
        }

        out.write(this.type, 7);
        out.write(this.busiType, 8);
        if (this.feeds != null) {
            out.write(this.feeds, 9);
        }

        // moduleType is always written, even when it is 0.
        out.write(this.moduleType, 10);
        if (this.imgUrl != null) {
            out.write(this.imgUrl, 11);
        }

        if (this.jumpUrl != null) {
            out.write(this.jumpUrl, 12);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read is optional (false). For the primitives the current field value is the
        // fallback, so decoding into a reused instance keeps the old values of any numeric tags
        // the sender left out.
        this.ret = in.read(this.ret, 0, false);
        // readString takes no fallback argument, so errmsg, name, imgUrl and jumpUrl are replaced
        // by whatever the read returns, whether or not their tags are present.
        this.errmsg = in.readString(1, false);
        this.total = in.read(this.total, 2, false);
        this.isEnd = in.read(this.isEnd, 3, false);
        this.lastSeq = in.read(this.lastSeq, 4, false);
        // The sample list tells the decoder to build ModuleContentInfo elements. The cast to the
        // raw ArrayList type is unchecked.
        this.contentList = (ArrayList)in.read((Object)cache_contentList, 5, false);
        this.name = in.readString(6, false);
        this.type = in.read(this.type, 7, false);
        this.busiType = in.read(this.busiType, 8, false);
        // Follows the same pattern for tag 9 with SFeeds elements. cache_feeds is non-null here
        // because the static block has already run.
        this.feeds = (ArrayList)in.read((Object)cache_feeds, 9, false);
        // The tag 10 fallback is the instance's own moduleType, not cache_moduleType.
        this.moduleType = in.read(this.moduleType, 10, false);
        this.imgUrl = in.readString(11, false);
        this.jumpUrl = in.readString(12, false);
    }

    static {
        // Each sample list holds one default element of its element type, which the decoder uses
        // to know what to build for each decoded entry.
        ModuleContentInfo info = new ModuleContentInfo();
        cache_contentList.add(info);
        cache_feeds = new ArrayList();
        SFeeds feed = new SFeeds();
        cache_feeds.add(feed);
        // cache_moduleType is set to 0 here explicitly, although a static int already starts at 0.
        cache_moduleType = 0;
    }
}
