/*
 * Reply to the feeds request: a return code, error text, a list of SFeeds and an optional
 * SAllFeedDetail. Unlike the request, readFrom marks tags 0 to 2 as required, so the reader treats
 * a payload lacking any of them as an error, and writeTo always writes those three. Only comicList
 * under tag 3 is optional and skipped when null. Accessors, equals, hashCode, clone and the
 * display methods follow the same pattern as the request.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

import java.util.ArrayList;

public final class SGetCommunityFeedsListRsp extends JceStruct implements Cloneable {
    static ArrayList<SFeeds> cache_list = new ArrayList<>();

    static {
        SFeeds temp_list = new SFeeds();
        cache_list.add(temp_list);
    }

    public int ret = 0;

    public String errmsg = "";

    public ArrayList<SFeeds> list = null;

    public SAllFeedDetail comicList = null;

    public SGetCommunityFeedsListRsp() {
    }

    public SGetCommunityFeedsListRsp(int ret, String errmsg, ArrayList<SFeeds> list, SAllFeedDetail comicList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.comicList = comicList;
    }

    public String className() {
        return "community.SGetCommunityFeedsListRsp";
    }

    public String fullClassName() {
        return "com.tencent.dorlevel.wns.protocols.community.SGetCommunityFeedsListRsp";
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public ArrayList<SFeeds> getList() {
        return list;
    }

    public void setList(ArrayList<SFeeds> list) {
        this.list = list;
    }

    public SAllFeedDetail getComicList() {
        return comicList;
    }

    public void setComicList(SAllFeedDetail comicList) {
        this.comicList = comicList;
    }

    public boolean equals(Object o) {
        if (!(o instanceof SGetCommunityFeedsListRsp)) {
            return false;
        }
        SGetCommunityFeedsListRsp other = (SGetCommunityFeedsListRsp) o;
        return ((((JceUtil.equals(this.ret, other.ret)) && (JceUtil.equals(this.errmsg, other.errmsg))) && (JceUtil.equals(this.list, other.list))) && (JceUtil.equals(this.comicList, other.comicList)));
    }

    /**
     * Every call prints a stack trace from a caught exception and returns 0, so all instances
     * share one hash value.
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
     * Shallow copy: the clone shares list and comicList with the original.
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
     * ret, errmsg and list are written with no null check, mirroring the required tags in
     * readFrom; comicList alone is conditional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.list, 2);
        if (null != this.comicList) {
            _os.write(this.comicList, 3);
        }
    }

    /**
     * The true flags make tags 0 to 2 mandatory; comicList uses cache_comicList, which, although
     * declared below, is initialised at class load before any instance method can run.
     */
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.list = (ArrayList) _is.read(cache_list, 2, true);
        this.comicList = (SAllFeedDetail) _is.read(cache_comicList, 3, false);
    }

    /**
     * Template that tells the reader which struct type to decode for tag 3.
     */
    static SAllFeedDetail cache_comicList = new SAllFeedDetail();

    /**
     * Labels each field with its name; displaySimple below writes the same fields without labels.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.errmsg, "errmsg");
        _ds.display(this.list, "list");
        _ds.display(this.comicList, "comicList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.ret, true);
        _ds.displaySimple(this.errmsg, true);
        _ds.displaySimple(this.list, true);
        _ds.displaySimple(this.comicList, false);
    }
}
