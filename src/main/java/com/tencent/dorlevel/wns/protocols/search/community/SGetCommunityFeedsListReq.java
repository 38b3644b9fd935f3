/*
 * Request asking for feeds by a list of ids, with two int flags. Beyond encoding through writeTo
 * and readFrom, it offers bean accessors, field-by-field equals through JceUtil, a shallow clone,
 * and labelled and unlabelled text dumps through JceDisplayer. The static cache objects are
 * decoding templates; the id-list template gets its single 0L element from the static block at the
 * end of the class.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SGetCommunityFeedsListReq extends JceStruct implements Cloneable {
    static SUinSession cache_session = new SUinSession();

    static ArrayList<Long> cache_feedsIdList = new ArrayList<Long>();

    public SUinSession session = null;

    public ArrayList<Long> feedsIdList = null;

    public int isSimpleMode = 0;

    public int withComicFeed = 0;

    public SGetCommunityFeedsListReq() {
    }

    public SGetCommunityFeedsListReq(SUinSession session, ArrayList<Long> feedsIdList, int isSimpleMode, int withComicFeed) {
        this.session = session;
        this.feedsIdList = feedsIdList;
        this.isSimpleMode = isSimpleMode;
        this.withComicFeed = withComicFeed;
    }

    /**
     * className and fullClassName return fixed strings, so renaming or moving the class leaves
     * what they report unchanged.
     */
    public String className() {
        return "community.SGetCommunityFeedsListReq";
    }

    public String fullClassName() {
        return "com.tencent.dorlevel.wns.protocols.search.community.SGetCommunityFeedsListReq";
    }

    public SUinSession getSession() {
        return session;
    }

    public void setSession(SUinSession session) {
        this.session = session;
    }

    public ArrayList<Long> getFeedsIdList() {
        return feedsIdList;
    }

    public void setFeedsIdList(ArrayList<Long> feedsIdList) {
        this.feedsIdList = feedsIdList;
    }

    public int getIsSimpleMode() {
        return isSimpleMode;
    }

    public void setIsSimpleMode(int isSimpleMode) {
        this.isSimpleMode = isSimpleMode;
    }

    public int getWithComicFeed() {
        return withComicFeed;
    }

    public void setWithComicFeed(int withComicFeed) {
        this.withComicFeed = withComicFeed;
    }

    /**
     * All four fields are compared with JceUtil.equals; any object that is not this type, null
     * included, gives false because instanceof is false for null.
     */
    public boolean equals(Object o) {
        if (!(o instanceof SGetCommunityFeedsListReq)) {
            return false;
        }
        SGetCommunityFeedsListReq other = (SGetCommunityFeedsListReq) o;
        return ((((JceUtil.equals(this.session, other.session)) && (JceUtil.equals(this.feedsIdList, other.feedsIdList))) && (JceUtil.equals(this.isSimpleMode, other.isSimpleMode))) && (JceUtil.equals(this.withComicFeed, other.withComicFeed)));
    }

    /**
     * Each call creates and catches an exception, prints its stack trace and returns 0, so all
     * instances hash alike, which still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * super.clone copies fields shallowly, so the copy shares session and feedsIdList with the
     * original; the catch cannot fire because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * session and feedsIdList are omitted when null; both flags are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        if (null != this.feedsIdList) {
            _os.write(this.feedsIdList, 1);
        }
        _os.write(this.isSimpleMode, 2);
        _os.write(this.withComicFeed, 3);
    }

    /**
     * All four tags are optional; the int flags keep their current value when their tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.feedsIdList = (ArrayList) _is.read(cache_feedsIdList, 1, false);
        this.isSimpleMode = _is.read(this.isSimpleMode, 2, false);
        this.withComicFeed = _is.read(this.withComicFeed, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.session, "session");
        _ds.display(this.feedsIdList, "feedsIdList");
        _ds.display(this.isSimpleMode, "isSimpleMode");
        _ds.display(this.withComicFeed, "withComicFeed");
    }

    /**
     * Same field order as display but without labels; the second argument is false only for the
     * last field.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.session, true);
        _ds.displaySimple(this.feedsIdList, true);
        _ds.displaySimple(this.isSimpleMode, true);
        _ds.displaySimple(this.withComicFeed, false);
    }

    static {
        // Static blocks run in textual order at class load, so this one still runs before any
        // readFrom call; the 0L element makes the reader decode list entries as Long.
        cache_feedsIdList.add(0L);
    }
}
